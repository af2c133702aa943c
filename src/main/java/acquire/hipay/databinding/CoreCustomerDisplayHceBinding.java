/*
 * Binds an HCE customer-display layout to its LinearLayout root and its two message TextViews. The
 * inflate overloads inflate the layout and optionally attach it before delegating to bind. bind
 * resolves both text views below the root and fails with the resource name of whichever one is
 * absent, so a holder exists only when both views were found.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 布局 core_customer_display_hce.xml 封装类
 */
public final class CoreCustomerDisplayHceBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  /**
   * It is never null once bind returns, because bind throws instead of building a holder when this
   * view is missing.
   */
  @NonNull public final TextView tvMessage;

  @NonNull public final TextView tvMessage2;

  private CoreCustomerDisplayHceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessage, @NonNull TextView tvMessage2) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvMessage2 = tvMessage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreCustomerDisplayHceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreCustomerDisplayHceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_customer_display_hce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreCustomerDisplayHceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so when the block is left early it still holds the ID
    // that was not found. Reaching the return means both views exist.
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      return new CoreCustomerDisplayHceBinding((LinearLayout) rootView, tvMessage, tvMessage2);
    }
    // For example, if tv_message is present but tv_message2 is not, id is R.id.tv_message2 here,
    // and the message ends with a name of the form package:id/tv_message2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
