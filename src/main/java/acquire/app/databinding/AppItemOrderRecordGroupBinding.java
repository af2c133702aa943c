/*
 * Gives typed, ready-made references to the views of one card layout: two image views, a linear
 * layout, a RecyclerView and a text view under a MaterialCardView root. Both inflate methods end
 * in bind. bind checks that every required child exists before it builds the object, so callers
 * never have to repeat findViewById calls. The fields are final and the constructor is private,
 * which makes bind the only way to create an instance.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class AppItemOrderRecordGroupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgChannelApp;

  @NonNull
  public final ImageView ivTender;

  @NonNull
  public final LinearLayout llPaymentMethod;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCard;

  private AppItemOrderRecordGroupBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgChannelApp, @NonNull ImageView ivTender,
      @NonNull LinearLayout llPaymentMethod, @NonNull RecyclerView rvContent,
      @NonNull TextView tvCard) {
    this.rootView = rootView;
    this.imgChannelApp = imgChannelApp;
    this.ivTender = ivTender;
    this.llPaymentMethod = llPaymentMethod;
    this.rvContent = rvContent;
    this.tvCard = tvCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemOrderRecordGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemOrderRecordGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root and not the
    // parent, which is the view bind needs. Attaching is then done by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_item_order_record_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemOrderRecordGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labelled block skips the constructor and goes to the error path. At that
    // point id still holds the ID whose lookup returned null.
    missingId: {
      id = R.id.img_channel_app;
      ImageView imgChannelApp = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelApp == null) {
        break missingId;
      }

      id = R.id.iv_tender;
      ImageView ivTender = ViewBindings.findChildViewById(rootView, id);
      if (ivTender == null) {
        break missingId;
      }

      id = R.id.ll_payment_method;
      LinearLayout llPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethod == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a MaterialCardView.
      return new AppItemOrderRecordGroupBinding((MaterialCardView) rootView, imgChannelApp,
          ivTender, llPaymentMethod, rvContent, tvCard);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing tv_card is
    // reported by name and not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
