/*
 * Binds the time spinner layout: a LinearLayout root containing three RelativeLayouts and three
 * WheelPickers named for hour, minute and second. inflate builds the view tree and hands its root
 * to bind. bind resolves the three RelativeLayouts first, then the three pickers, and returns a
 * complete binding, or throws naming the first view it could not find. The public fields then give
 * callers direct access without further lookups.
 */
package com.selveto.hapay.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveto.hapay.uikit.R;
import com.selveto.hapay.uikit.widget.WheelPicker;

public final class UikitSpinnerTimeBinding implements ViewBinding {
  /**
   * Handed back by getRoot; bind casts the given root to LinearLayout, so another root type fails
   * at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each RelativeLayout field is resolved by its own id apart from the picker it is named with,
   * and bind requires all three to be present.
   */
  @NonNull
  public final RelativeLayout rlHour;

  @NonNull
  public final RelativeLayout rlMinute;

  @NonNull
  public final RelativeLayout rlSecond;

  /**
   * Declared as this module's WheelPicker, so the lookup result for wp_hour is assigned as that
   * type in bind.
   */
  @NonNull
  public final WheelPicker wpHour;

  @NonNull
  public final WheelPicker wpMinute;

  @NonNull
  public final WheelPicker wpSecond;

  private UikitSpinnerTimeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlHour,
      @NonNull RelativeLayout rlMinute, @NonNull RelativeLayout rlSecond,
      @NonNull WheelPicker wpHour, @NonNull WheelPicker wpMinute, @NonNull WheelPicker wpSecond) {
    this.rootView = rootView;
    this.rlHour = rlHour;
    this.rlMinute = rlMinute;
    this.rlSecond = rlSecond;
    this.wpHour = wpHour;
    this.wpMinute = wpMinute;
    this.wpSecond = wpSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitSpinnerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitSpinnerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call yields the layout's own root for bind; any attaching
    // happens below, and parent otherwise only shapes the root's layout params.
    View root = inflater.inflate(R.layout.uikit_spinner_time, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitSpinnerTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run rl_hour, rl_minute, rl_second, wp_hour, wp_minute, wp_second. If all three
    // RelativeLayouts exist but wp_minute does not, id ends as R.id.wp_minute, and wp_second is
    // never searched.
    missingId: {
      id = R.id.rl_hour;
      RelativeLayout rlHour = ViewBindings.findChildViewById(rootView, id);
      if (rlHour == null) {
        break missingId;
      }

      id = R.id.rl_minute;
      RelativeLayout rlMinute = ViewBindings.findChildViewById(rootView, id);
      if (rlMinute == null) {
        break missingId;
      }

      id = R.id.rl_second;
      RelativeLayout rlSecond = ViewBindings.findChildViewById(rootView, id);
      if (rlSecond == null) {
        break missingId;
      }

      id = R.id.wp_hour;
      WheelPicker wpHour = ViewBindings.findChildViewById(rootView, id);
      if (wpHour == null) {
        break missingId;
      }

      id = R.id.wp_minute;
      WheelPicker wpMinute = ViewBindings.findChildViewById(rootView, id);
      if (wpMinute == null) {
        break missingId;
      }

      id = R.id.wp_second;
      WheelPicker wpSecond = ViewBindings.findChildViewById(rootView, id);
      if (wpSecond == null) {
        break missingId;
      }

      // All six lookups succeeded by this point, so the binding never carries a null view.
      return new UikitSpinnerTimeBinding((LinearLayout) rootView, rlHour, rlMinute, rlSecond, wpHour,
          wpMinute, wpSecond);
    }
    // Converts the first missing id into its resource name so that the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
