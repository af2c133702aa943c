/*
 * Binds the app_fragment_input_operator layout, whose root must be a LinearLayout, to eleven typed
 * fields. bind checks nine ids and throws on the first absent one. iv_back and tv_base_amount are
 * looked up without a check, so those two fields may be null and must be tested before use. The
 * inflate overloads only produce the root and pass it to bind, so every instance passes through
 * the same checks.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selveto.hapay.uikit.widget.PrimaryToolbar;

public final class AppFragmentInputOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ChipGroup cgRecent;

  @NonNull
  public final TextInputEditText etOperator;

  /**
   * Null whenever the bound hierarchy has no iv_back view; its absence never makes bind throw.
   */
  @Nullable
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llChips;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextInputLayout tilOperator;

  @NonNull
  public final PrimaryToolbar toolbar;

  /**
   * Null whenever the bound hierarchy has no tv_base_amount view, just as with ivBack.
   */
  @Nullable
  public final TextView tvBaseAmount;

  @NonNull
  public final TextView tvEdit;

  private AppFragmentInputOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull ChipGroup cgRecent,
      @NonNull TextInputEditText etOperator, @Nullable ImageView ivBack, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llChips, @NonNull LinearLayout llEdit,
      @NonNull TextInputLayout tilOperator, @NonNull PrimaryToolbar toolbar,
      @Nullable TextView tvBaseAmount, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cgRecent = cgRecent;
    this.etOperator = etOperator;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.llChips = llChips;
    this.llEdit = llEdit;
    this.tilOperator = tilOperator;
    this.toolbar = toolbar;
    this.tvBaseAmount = tvBaseAmount;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentInputOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentInputOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, root is the layout's own root; addView below runs only on
    // request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_input_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentInputOperatorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    // ivBack and tvBaseAmount are optional and may be null.
    int id;
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cg_recent;
      ChipGroup cgRecent = ViewBindings.findChildViewById(rootView, id);
      if (cgRecent == null) {
        break missingId;
      }

      id = R.id.et_operator;
      TextInputEditText etOperator = ViewBindings.findChildViewById(rootView, id);
      if (etOperator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // id is set to iv_back but overwritten on the next step before any break can run, so the
      // failure message never names iv_back; if iv_edit is also absent, iv_edit is reported.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_chips;
      LinearLayout llChips = ViewBindings.findChildViewById(rootView, id);
      if (llChips == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.til_operator;
      TextInputLayout tilOperator = ViewBindings.findChildViewById(rootView, id);
      if (tilOperator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_base_amount;
      // If tv_edit is the only absent view, id is reassigned before the break, so the message
      // names tv_edit and never tv_base_amount.
      TextView tvBaseAmount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Both optional views are passed on as found, possibly null; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new AppFragmentInputOperatorBinding((LinearLayout) rootView, btnDone, cgRecent,
          etOperator, ivBack, ivEdit, llChips, llEdit, tilOperator, toolbar, tvBaseAmount, tvEdit);
    }
    // At this point id always holds one of the nine checked ids, the one whose lookup just
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
