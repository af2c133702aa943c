/*
 * Binds the password change layout to typed fields. inflate builds
 * R.layout.app_fragment_settings_password_change and hands its root to bind. bind looks up a done
 * button, three text inputs, the three layouts that wrap them, and a toolbar. It then passes all
 * eight with the root LinearLayout to the private constructor. The lookups run in a fixed order,
 * and the first missing view stops binding with a NullPointerException naming its id.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selveto.hapay.uikit.widget.PrimaryToolbar;

public final class AppFragmentSettingsPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  /**
   * Each TextInputEditText field has a matching TextInputLayout field below. Both are found
   * separately by their own ids, and bind needs each of them to be present.
   */
  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etNewPassword2;

  @NonNull
  public final TextInputEditText etOldPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextInputLayout tilNewPassword2;

  @NonNull
  public final TextInputLayout tilOldPassword;

  @NonNull
  public final PrimaryToolbar toolbar;

  /**
   * Reached only from bind once every one of the eight lookups has returned a view, so all fields
   * are non-null.
   */
  private AppFragmentSettingsPasswordChangeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull TextInputEditText etNewPassword,
      @NonNull TextInputEditText etNewPassword2, @NonNull TextInputEditText etOldPassword,
      @NonNull TextInputLayout tilNewPassword, @NonNull TextInputLayout tilNewPassword2,
      @NonNull TextInputLayout tilOldPassword, @NonNull PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etNewPassword = etNewPassword;
    this.etNewPassword2 = etNewPassword2;
    this.etOldPassword = etOldPassword;
    this.tilNewPassword = tilNewPassword;
    this.tilNewPassword2 = tilNewPassword2;
    this.tilOldPassword = tilOldPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentSettingsPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent yields a detached root with no container layout parameters; the
    // caller must add getRoot to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentSettingsPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The root is added below only when requested,
    // so bind always gets the inflated layout root.
    View root = inflater.inflate(R.layout.app_fragment_settings_password_change, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, before any
    // view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentSettingsPasswordChangeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id whose lookup failed.
    int id;
    // Lookups follow field-name order, so the edit texts are checked before their wrapping
    // layouts. For example, if both et_old_password and til_old_password are missing, id stops at
    // R.id.et_old_password, the message names only that id, and the remaining lookups never run.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password2;
      TextInputEditText etNewPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword2 == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      TextInputEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.til_new_password;
      TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassword == null) {
        break missingId;
      }

      id = R.id.til_new_password2;
      TextInputLayout tilNewPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassword2 == null) {
        break missingId;
      }

      id = R.id.til_old_password;
      TextInputLayout tilOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilOldPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other type throws a
      // ClassCastException here.
      return new AppFragmentSettingsPasswordChangeBinding((LinearLayout) rootView, btnDone,
          etNewPassword, etNewPassword2, etOldPassword, tilNewPassword, tilNewPassword2,
          tilOldPassword, toolbar);
    }
    // getResourceName converts the id that failed into its full resource name, so the exception
    // message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
