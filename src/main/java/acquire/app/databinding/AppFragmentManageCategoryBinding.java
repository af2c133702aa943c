/*
 * Wraps the app_fragment_manage_category layout (a toolbar, two RecyclerViews, three TextViews and
 * a plain View) in a ViewBinding whose fields point at those children. inflate builds the tree and
 * delegates to bind. bind resolves seven ids one after another and constructs the holder only once
 * every lookup has succeeded, so a returned instance never carries a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveto.hapay.uikit.widget.PrimaryToolbar;

public final class AppFragmentManageCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProductMenu;

  @NonNull
  public final RecyclerView rvTax;

  @NonNull
  public final PrimaryToolbar toolbar;

  @NonNull
  public final TextView tvAddNewProduct;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final View vColor;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private AppFragmentManageCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProductMenu, @NonNull RecyclerView rvTax,
      @NonNull PrimaryToolbar toolbar, @NonNull TextView tvAddNewProduct, @NonNull TextView tvCode,
      @NonNull TextView tvTax, @NonNull View vColor) {
    this.rootView = rootView;
    this.rvProductMenu = rvProductMenu;
    this.rvTax = rvTax;
    this.toolbar = toolbar;
    this.tvAddNewProduct = tvAddNewProduct;
    this.tvCode = tvCode;
    this.tvTax = tvTax;
    this.vColor = vColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentManageCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentManageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The tree is attached by hand below, so the view
    // passed to bind is always the layout root.
    View root = inflater.inflate(R.layout.app_fragment_manage_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentManageCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // If a view with one of these ids exists but has another type, the failure is a
    // ClassCastException at its assignment, not this NullPointerException. findChildViewById casts
    // its result to the declared type.
    missingId: {
      id = R.id.rv_product_menu;
      RecyclerView rvProductMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvProductMenu == null) {
        break missingId;
      }

      id = R.id.rv_tax;
      RecyclerView rvTax = ViewBindings.findChildViewById(rootView, id);
      if (rvTax == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_new_product;
      TextView tvAddNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewProduct == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.v_color;
      // Typed as plain View, so any widget carrying the v_color id passes this lookup.
      View vColor = ViewBindings.findChildViewById(rootView, id);
      if (vColor == null) {
        break missingId;
      }

      return new AppFragmentManageCategoryBinding((LinearLayout) rootView, rvProductMenu, rvTax,
          toolbar, tvAddNewProduct, tvCode, tvTax, vColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException even though nothing was dereferenced. Code that wants to
    // handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
