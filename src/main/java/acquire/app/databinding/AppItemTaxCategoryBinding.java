/*
 * Binds the app_item_tax_category layout, a LinearLayout root holding a MaterialCheckBox and a
 * name TextView. inflate builds the view and passes it to bind, which finds item_check and then
 * item_name by id, throwing on the first one missing, and treats the root itself as itemRoot.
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

public final class AppItemTaxCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox itemCheck;

  @NonNull
  public final TextView itemName;

  /**
   * Same object as rootView; bind casts the root rather than searching for a child view.
   */
  @NonNull
  public final LinearLayout itemRoot;

  private AppItemTaxCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox itemCheck, @NonNull TextView itemName,
      @NonNull LinearLayout itemRoot) {
    this.rootView = rootView;
    this.itemCheck = itemCheck;
    this.itemName = itemName;
    this.itemRoot = itemRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemTaxCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemTaxCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.app_item_tax_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemTaxCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_check;
      MaterialCheckBox itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Taken after both lookups succeed, so a missing child is reported before any cast of the
      // root; a root of another type then fails with ClassCastException.
      LinearLayout itemRoot = (LinearLayout) rootView;

      return new AppItemTaxCategoryBinding((LinearLayout) rootView, itemCheck, itemName, itemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
