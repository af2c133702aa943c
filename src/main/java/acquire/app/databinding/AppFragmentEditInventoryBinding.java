/*
 * Gives typed, final references to the fifteen views of the app_fragment_edit_inventory layout.
 * These include three text fields with their wrapper layouts, two buttons, a clickable layout, an
 * image, a toolbar, a tax list and three text views. inflate builds the tree from that layout and
 * passes its root to bind, which looks up each id in a fixed order and stores every view it finds.
 * All fifteen are required, so either every field is non-null or bind throws a
 * NullPointerException naming the first missing id. The root may be any View.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
 * Created only by bind through the private constructor, and all fields are final once set.
 */
public final class AppFragmentEditInventoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Typed as RelativeLayout rather than a button class; a view with this id of another class makes
   * bind fail with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnImport;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvTaxMenu;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPrice;

  @NonNull
  public final PrimaryToolbar toolbar;

  @NonNull
  public final TextView tvAddCategory;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTextImage;

  /**
   * Only bind calls this, after confirming all fifteen views exist, so no argument is null.
   */
  private AppFragmentEditInventoryBinding(@NonNull View rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull RelativeLayout btnImport, @NonNull TextInputEditText etCode,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPrice,
      @NonNull ImageView ivIcon, @NonNull RecyclerView rvTaxMenu,
      @NonNull TextInputLayout tilCode, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPrice, @NonNull PrimaryToolbar toolbar,
      @NonNull TextView tvAddCategory, @NonNull TextView tvReport, @NonNull TextView tvTextImage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnImport = btnImport;
    this.etCode = etCode;
    this.etName = etName;
    this.etPrice = etPrice;
    this.ivIcon = ivIcon;
    this.rvTaxMenu = rvTaxMenu;
    this.tilCode = tilCode;
    this.tilName = tilName;
    this.tilPrice = tilPrice;
    this.toolbar = toolbar;
    this.tvAddCategory = tvAddCategory;
    this.tvReport = tvReport;
    this.tvTextImage = tvTextImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returned as a plain View, so the layout's root element may be of any view class.
    return rootView;
  }

  @NonNull
  public static AppFragmentEditInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree stays detached and the root's layout attributes get no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentEditInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a given parent only supplies the root's layout
    // params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.app_fragment_edit_inventory, parent, false);
    // A null parent with attachToParent true fails at this addView call, so callers must pass a
    // parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws with the tree already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static AppFragmentEditInventoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path when a required view is missing.
    int id;
    // Labeled block: any null lookup jumps to the error code after it with id set to that view,
    // and the lookups after it are skipped.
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

      id = R.id.btn_import;
      RelativeLayout btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.et_code;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_price;
      TextInputEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv_tax_menu;
      RecyclerView rvTaxMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvTaxMenu == null) {
        break missingId;
      }

      id = R.id.til_code;
      TextInputLayout tilCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_price;
      TextInputLayout tilPrice = ViewBindings.findChildViewById(rootView, id);
      if (tilPrice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_category;
      TextView tvAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCategory == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // Last required lookup; passing this check means all fifteen views were found.
      id = R.id.tv_textImage;
      TextView tvTextImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTextImage == null) {
        break missingId;
      }

      // rootView is passed through as a plain View, with no cast.
      return new AppFragmentEditInventoryBinding(rootView, btnCancel, btnConfirm, btnImport, etCode,
          etName, etPrice, ivIcon, rvTaxMenu, tilCode, tilName, tilPrice, toolbar, tvAddCategory,
          tvReport, tvTextImage);
    }
    // id names the first missing view in lookup order. For example, if et_price and til_price are
    // both absent, the break happens at et_price, and only et_price appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
