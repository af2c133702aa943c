/*
 * Inflates or wraps the app_fragment_edit_tax layout and exposes sixteen of its descendant views
 * as typed final fields, with the root available through getRoot. Both inflate overloads end in
 * bind, the only place an instance is built, so every path runs the same sixteen lookups. bind
 * either returns a binding whose fields are all non-null or throws before any object exists, so
 * callers never see a partly filled binding. Unlike the other bindings here, the root is held as a
 * plain View, so no cast can fail on the root's type.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selveto.hapay.uikit.widget.PrimaryToolbar;

/**
 * The private constructor means instances come only from bind, and the final fields keep every
 * reference fixed for the binding's lifetime.
 */
public final class AppFragmentEditTaxBinding implements ViewBinding {
  /**
   * The exact view handed to bind, stored without a cast and returned unchanged by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoCompleteTextView actvType;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialSwitch cbEnable;

  @NonNull
  public final MaterialCheckBox cbSelectAll;

  @NonNull
  public final TextInputEditText etFlatFee;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPercent;

  @NonNull
  public final TextInputEditText etTaxCode;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextInputLayout tilFlatFee;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPercent;

  @NonNull
  public final TextInputLayout tilTaxCode;

  @NonNull
  public final PrimaryToolbar toolbar;

  @NonNull
  public final TextView tvCreateCategory;

  /**
   * Only stores its arguments; null checking has already been done by bind, its sole caller.
   */
  private AppFragmentEditTaxBinding(@NonNull View rootView,
      @NonNull AutoCompleteTextView actvType, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialSwitch cbEnable,
      @NonNull MaterialCheckBox cbSelectAll, @NonNull TextInputEditText etFlatFee,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPercent,
      @NonNull TextInputEditText etTaxCode, @NonNull RecyclerView rvMenu,
      @NonNull TextInputLayout tilFlatFee, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPercent, @NonNull TextInputLayout tilTaxCode,
      @NonNull PrimaryToolbar toolbar, @NonNull TextView tvCreateCategory) {
    this.rootView = rootView;
    this.actvType = actvType;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cbEnable = cbEnable;
    this.cbSelectAll = cbSelectAll;
    this.etFlatFee = etFlatFee;
    this.etName = etName;
    this.etPercent = etPercent;
    this.etTaxCode = etTaxCode;
    this.rvMenu = rvMenu;
    this.tilFlatFee = tilFlatFee;
    this.tilName = tilName;
    this.tilPercent = tilPercent;
    this.tilTaxCode = tilTaxCode;
    this.toolbar = toolbar;
    this.tvCreateCategory = tvCreateCategory;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the layout root gets no parent-derived
   * layout params and stays detached.
   */
  @NonNull
  public static AppFragmentEditTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must be false when parent is null, because the true branch calls parent.addView
   * and would throw a NullPointerException.
   */
  @NonNull
  public static AppFragmentEditTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // while passing parent still gives that root layout params suited to it.
    View root = inflater.inflate(R.layout.app_fragment_edit_tax, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing, the root is already
      // inside parent when the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, so the message names whichever absent id is checked first; if
   * both btn_cancel and toolbar are absent, btn_cancel is reported.
   */
  @NonNull
  public static AppFragmentEditTaxBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.actv_type;
      // findChildViewById searches only the children of rootView and their subtrees, returning
      // null when rootView is not a ViewGroup; binding a lone view therefore fails here, naming
      // actv_type.
      AutoCompleteTextView actvType = ViewBindings.findChildViewById(rootView, id);
      if (actvType == null) {
        break missingId;
      }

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

      id = R.id.cb_enable;
      MaterialSwitch cbEnable = ViewBindings.findChildViewById(rootView, id);
      if (cbEnable == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      MaterialCheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.et_flat_fee;
      TextInputEditText etFlatFee = ViewBindings.findChildViewById(rootView, id);
      if (etFlatFee == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_percent;
      TextInputEditText etPercent = ViewBindings.findChildViewById(rootView, id);
      if (etPercent == null) {
        break missingId;
      }

      id = R.id.et_tax_code;
      TextInputEditText etTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (etTaxCode == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.til_flat_fee;
      TextInputLayout tilFlatFee = ViewBindings.findChildViewById(rootView, id);
      if (tilFlatFee == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_percent;
      TextInputLayout tilPercent = ViewBindings.findChildViewById(rootView, id);
      if (tilPercent == null) {
        break missingId;
      }

      id = R.id.til_tax_code;
      TextInputLayout tilTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (tilTaxCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_create_category;
      TextView tvCreateCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateCategory == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass, so every argument is non-null.
      return new AppFragmentEditTaxBinding(rootView, actvType, btnCancel, btnConfirm, cbEnable,
          cbSelectAll, etFlatFee, etName, etPercent, etTaxCode, rvMenu, tilFlatFee, tilName,
          tilPercent, tilTaxCode, toolbar, tvCreateCategory);
    }
    // getResourceName turns the id of the failed lookup into its package:type/entry form, and it
    // throws Resources.NotFoundException itself for an id the resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
