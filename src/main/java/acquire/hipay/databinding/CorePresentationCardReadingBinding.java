/*
 * Binds the core_presentation_card_reading layout, whose only exposed view is its RelativeLayout
 * root. There are no child fields to find, so bind only checks the root and wraps it, and both
 * inflate overloads end there.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CorePresentationCardReadingBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  private CorePresentationCardReadingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationCardReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationCardReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_presentation_card_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationCardReadingBinding bind(@NonNull View rootView) {
    // This is the only check. With no child views to look up, a null root is rejected here instead
    // of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast requires the layout's root to be a RelativeLayout; any other type throws
    // ClassCastException.
    return new CorePresentationCardReadingBinding((RelativeLayout) rootView);
  }
}
