/*
 * Wraps a layout with a LinearLayout root and gives direct access to a nested LinearLayout and
 * four text views. Views created through inflate, and any view passed in directly, all go through
 * bind. bind validates each required child in turn, so a returned binding always holds five
 * non-null references besides the root.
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

public final class AppItemOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvViewMore;

  private AppItemOrderSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShowMore, @NonNull TextView tvItem1, @NonNull TextView tvItem2,
      @NonNull TextView tvName, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.llShowMore = llShowMore;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvName = tvName;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, leaving the root's layout parameters unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the root itself; the manual addView that
    // follows needs a non-null parent.
    View root = inflater.inflate(R.layout.app_item_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemOrderSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order ll_show_more, tv_item1, tv_item2, tv_name, tv_view_more. Only the
    // first absent one is reported, because the break leaves id at that value.
    missingId: {
      id = R.id.ll_show_more;
      LinearLayout llShowMore = ViewBindings.findChildViewById(rootView, id);
      if (llShowMore == null) {
        break missingId;
      }

      id = R.id.tv_item1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new AppItemOrderSummaryBinding((LinearLayout) rootView, llShowMore, tvItem1, tvItem2,
          tvName, tvViewMore);
    }
    // A NullPointerException is thrown here in place of returning null, so callers never receive a
    // partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
