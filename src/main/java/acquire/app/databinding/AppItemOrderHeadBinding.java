/*
 * Wraps the date header row of the orders list so its date label is reachable as a field. inflate
 * builds the layout and passes the root to bind. bind requires the date label and throws with its
 * resource name when the label is absent.
 */
package acquire.app.databinding;

import acquire.app.R;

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
 * Binds R.layout.app_item_order_head, the date header above a day of orders.
 */
public final class AppItemOrderHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  private AppItemOrderHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemOrderHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemOrderHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the header itself, not the parent. addView below
    // attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_item_order_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemOrderHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_date;
      // The lookup reassigns id first, so a missing label leaves tv_date's ID for the error
      // message.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Assumes the header's root is a LinearLayout; another root type fails the cast.
      return new AppItemOrderHeadBinding((LinearLayout) rootView, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
