/*
 * Inflates or binds the custom theme tab layout, whose root is a LinearLayout, and exposes its
 * color picker, value card, slider and value text as typed final fields. Both inflate overloads
 * lead into bind. bind looks up each required child by id and builds the holder only when all four
 * are found. A missing child makes bind throw a NullPointerException naming that id's resource
 * name, so a caller gets either a complete binding or an exception.
 */
package acquire.app.databinding;

import acquire.app.R;
import acquire.app.widgets.ColorPickerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

public final class AppFragmentThemeCustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final MaterialCardView cvValue;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private AppFragmentThemeCustomTabBinding(@NonNull LinearLayout rootView,
      @NonNull ColorPickerView colorPickerView, @NonNull MaterialCardView cvValue,
      @NonNull Slider slider, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.cvValue = cvValue;
    this.slider = slider;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentThemeCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentThemeCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent without adding it. The add happens below, only when requested.
    View root = inflater.inflate(R.layout.app_fragment_theme_custom_tab, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the one-argument inflate passes null
      // only together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentThemeCustomTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.cv_value;
      MaterialCardView cvValue = ViewBindings.findChildViewById(rootView, id);
      if (cvValue == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here rather than leaving a bad field.
      return new AppFragmentThemeCustomTabBinding((LinearLayout) rootView, colorPickerView, cvValue,
          slider, tvValue);
    }
    // getResourceName turns the numeric id held by id back into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
