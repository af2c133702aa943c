/*
 * Gives typed, final references to the twelve views of the app_fragment_edit_category layout.
 * inflate builds the tree from that layout and passes its root to bind, which looks up each id in
 * a fixed order. Every one of the twelve is required. A successful bind therefore guarantees that
 * all public fields are non-null; otherwise it throws a NullPointerException naming the first id
 * it could not find. The root may be any View type.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selveto.hapay.uikit.widget.PrimaryToolbar;

/**
 * Instances exist only through bind, because the constructor is private, and the fields are final
 * and never reassigned.
 */
public final class AppFragmentEditCategoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextInputEditText etCategoryCode;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView rvTaxMenu;

  @NonNull
  public final TextInputLayout tilCategoryCode;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final PrimaryToolbar toolbar;

  @NonNull
  public final TextView tvAddTax;

  @NonNull
  public final View vColor;

  @NonNull
  public final LinearLayout vColorSelect;

  /**
   * Only bind calls this, after finding every view, so each argument is non-null.
   */
  private AppFragmentEditCategoryBinding(@NonNull View rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnConfirm, @NonNull TextInputEditText etCategoryCode,
      @NonNull TextInputEditText etName, @NonNull ImageView ivArrow,
      @NonNull RecyclerView rvTaxMenu, @NonNull TextInputLayout tilCategoryCode,
      @NonNull TextInputLayout tilName, @NonNull PrimaryToolbar toolbar, @NonNull TextView tvAddTax,
      @NonNull View vColor, @NonNull LinearLayout vColorSelect) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etCategoryCode = etCategoryCode;
    this.etName = etName;
    this.ivArrow = ivArrow;
    this.rvTaxMenu = rvTaxMenu;
    this.tilCategoryCode = tilCategoryCode;
    this.tilName = tilName;
    this.toolbar = toolbar;
    this.tvAddTax = tvAddTax;
    this.vColor = vColor;
    this.vColorSelect = vColorSelect;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returned as a plain View, so this binding places no type demand on the layout's root
    // element.
    return rootView;
  }

  @NonNull
  public static AppFragmentEditCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentEditCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, if any, is used only for the root's
    // layout params.
    View root = inflater.inflate(R.layout.app_fragment_edit_category, parent, false);
    // attachToParent true with a null parent fails here, because addView is called on the parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view throws after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static AppFragmentEditCategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path when a required view is missing.
    int id;
    // Labeled block: each failed lookup jumps past the return with id set to the view that was
    // missing, and later ids are never looked up.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_category_code;
      TextInputEditText etCategoryCode = ViewBindings.findChildViewById(rootView, id);
      if (etCategoryCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rv_tax_menu;
      RecyclerView rvTaxMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvTaxMenu == null) {
        break missingId;
      }

      id = R.id.til_category_code;
      TextInputLayout tilCategoryCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCategoryCode == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_tax;
      TextView tvAddTax = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTax == null) {
        break missingId;
      }

      id = R.id.v_color;
      View vColor = ViewBindings.findChildViewById(rootView, id);
      if (vColor == null) {
        break missingId;
      }

      id = R.id.v_color_select;
      LinearLayout vColorSelect = ViewBindings.findChildViewById(rootView, id);
      if (vColorSelect == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView is stored as-is, with no cast.
      return new AppFragmentEditCategoryBinding(rootView, btnCancel, btnConfirm, etCategoryCode,
          etName, ivArrow, rvTaxMenu, tilCategoryCode, tilName, toolbar, tvAddTax, vColor,
          vColorSelect);
    }
    // For example, if btn_cancel is present but btn_confirm is not, the second check breaks with
    // id equal to R.id.btn_confirm, so the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
