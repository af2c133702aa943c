/*
 * Wraps a customer-display layout whose root is a single FrameLayout and exposes that frame as
 * both the root and lyContainer. Both inflate overloads end in bind. bind checks for null, casts
 * the root and builds the holder, with no child lookups because the container is the root itself.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 布局 core_customer_display.xml 封装类
 */
public final class CoreCustomerDisplayBinding implements ViewBinding {

  @NonNull private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the one cast root for both
   * constructor arguments.
   */
  @NonNull public final FrameLayout lyContainer;

  private CoreCustomerDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lyContainer) {
    this.rootView = rootView;
    this.lyContainer = lyContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreCustomerDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreCustomerDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can resolve layout parameters, and attaching happens
    // below. Calling with attachToParent true and a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.core_customer_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreCustomerDisplayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout lyContainer = (FrameLayout) rootView;

    return new CoreCustomerDisplayBinding((FrameLayout) rootView, lyContainer);
  }
}
