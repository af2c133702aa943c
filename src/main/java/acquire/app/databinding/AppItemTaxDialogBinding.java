/*
 * Binds the app_item_tax_dialog layout, a LinearLayout root holding a MaterialCheckBox cb_enable
 * and a TextView tv_content. The inflate overloads create the view and delegate to bind, which
 * finds cb_enable and then tv_content and throws on the first one absent, so an instance exists
 * only with both views present.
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

import com.google.android.material.checkbox.MaterialCheckBox;

public final class AppItemTaxDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox cbEnable;

  @NonNull
  public final TextView tvContent;

  private AppItemTaxDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox cbEnable, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cbEnable = cbEnable;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemTaxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemTaxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_tax_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemTaxDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // cb_enable is checked first, so a layout missing both views reports cb_enable; tv_content
      // is searched only after the checkbox is found.
      id = R.id.cb_enable;
      MaterialCheckBox cbEnable = ViewBindings.findChildViewById(rootView, id);
      if (cbEnable == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new AppItemTaxDialogBinding((LinearLayout) rootView, cbEnable, tvContent);
    }
    // The resource name ends in the entry name, e.g. :id/tv_content when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
