/*
 * Holds a card-reading customer-display layout that exposes only its RelativeLayout root and no
 * child views. Both inflate overloads inflate the layout unattached, add it to the parent only on
 * request, and then hand it to bind, which checks for null and casts the root.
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

/**
 * 布局 core_customer_display_card_reading.xml 封装类
 */
public final class CoreCustomerDisplayCardReadingBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;

  private CoreCustomerDisplayCardReadingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreCustomerDisplayCardReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreCustomerDisplayCardReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout parameters but leaves adding the
    // view to the explicit addView step below.
    View root = inflater.inflate(R.layout.core_customer_display_card_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreCustomerDisplayCardReadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new CoreCustomerDisplayCardReadingBinding((RelativeLayout) rootView);
  }
}
