/*
 * Binds the date spinner layout: a LinearLayout root containing three RelativeLayouts and three
 * WheelPickers named for day, month and year. inflate builds the tree and delegates to bind. bind
 * searches all three RelativeLayouts first, then all three pickers, and returns a binding only
 * when every one is found, otherwise throwing with the first missing id's name. Callers configure
 * the pickers and containers through the public fields.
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

public final class UikitSpinnerDateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three RelativeLayout fields are found by their own ids, separately from the pickers, and
   * each must exist for bind to succeed.
   */
  @NonNull
  public final RelativeLayout rlDay;

  @NonNull
  public final RelativeLayout rlMonth;

  @NonNull
  public final RelativeLayout rlYear;

  /**
   * Typed as this module's WheelPicker; a view under wp_day of an incompatible class would fail
   * with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final WheelPicker wpDay;

  @NonNull
  public final WheelPicker wpMonth;

  @NonNull
  public final WheelPicker wpYear;

  private UikitSpinnerDateBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlDay,
      @NonNull RelativeLayout rlMonth, @NonNull RelativeLayout rlYear, @NonNull WheelPicker wpDay,
      @NonNull WheelPicker wpMonth, @NonNull WheelPicker wpYear) {
    this.rootView = rootView;
    this.rlDay = rlDay;
    this.rlMonth = rlMonth;
    this.rlYear = rlYear;
    this.wpDay = wpDay;
    this.wpMonth = wpMonth;
    this.wpYear = wpYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitSpinnerDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitSpinnerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than the parent is why attachToRoot is false here; parent,
    // when given, only supplies layout params during inflation.
    View root = inflater.inflate(R.layout.uikit_spinner_date, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitSpinnerDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Search order is rl_day, rl_month, rl_year, wp_day, wp_month, wp_year. If rl_month is
    // missing, the block is left with id R.id.rl_month, and none of the pickers is looked up.
    missingId: {
      id = R.id.rl_day;
      RelativeLayout rlDay = ViewBindings.findChildViewById(rootView, id);
      if (rlDay == null) {
        break missingId;
      }

      id = R.id.rl_month;
      RelativeLayout rlMonth = ViewBindings.findChildViewById(rootView, id);
      if (rlMonth == null) {
        break missingId;
      }

      id = R.id.rl_year;
      RelativeLayout rlYear = ViewBindings.findChildViewById(rootView, id);
      if (rlYear == null) {
        break missingId;
      }

      id = R.id.wp_day;
      WheelPicker wpDay = ViewBindings.findChildViewById(rootView, id);
      if (wpDay == null) {
        break missingId;
      }

      id = R.id.wp_month;
      WheelPicker wpMonth = ViewBindings.findChildViewById(rootView, id);
      if (wpMonth == null) {
        break missingId;
      }

      id = R.id.wp_year;
      WheelPicker wpYear = ViewBindings.findChildViewById(rootView, id);
      if (wpYear == null) {
        break missingId;
      }

      // Only reached once all six views were found, so every field of the new binding is non-null.
      return new UikitSpinnerDateBinding((LinearLayout) rootView, rlDay, rlMonth, rlYear, wpDay,
          wpMonth, wpYear);
    }
    // Turns the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
