/*
 * Binds one merchant row in settings, a LinearLayout holding a delete ImageView and TextViews for
 * mid, tid and type, to typed fields. inflate builds the row from
 * R.layout.app_settings_merchant_item and passes it to bind; bind looks up iv_delete, tv_mid,
 * tv_tid and tv_type in that order. It builds the binding only when all four are found, and
 * otherwise throws a NullPointerException naming the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppSettingsMerchantItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvTid;

  @NonNull
  public final TextView tvType;

  private AppSettingsMerchantItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvMid, @NonNull TextView tvTid,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvMid = tvMid;
    this.tvTid = tvTid;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingsMerchantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingsMerchantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root the parent's layout params without
    // adding it; true adds it through addView.
    View root = inflater.inflate(R.layout.app_settings_merchant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingsMerchantItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each of the four lookups so the error path knows which one failed.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      TextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_tid;
      TextView tvTid = ViewBindings.findChildViewById(rootView, id);
      if (tvTid == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires a LinearLayout root.
      return new AppSettingsMerchantItemBinding((LinearLayout) rootView, ivDelete, tvMid, tvTid,
          tvType);
    }
    // Example: if tv_tid is missing, iv_delete and tv_mid were found, id holds R.id.tv_tid, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
