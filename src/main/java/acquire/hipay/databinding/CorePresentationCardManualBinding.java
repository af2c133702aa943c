/*
 * Binds the core_presentation_card_manual layout to typed final fields. That layout is a
 * LinearLayout holding three Material text fields, their TextInputLayout wrappers and a
 * NumberKeyboard. The inflate overloads inflate it and return the result of bind, which looks up
 * all seven children by ID in a fixed order and builds the binding only when every one is present.
 * Each input exposes both its edit text and its wrapping layout, so callers can read text from one
 * and set a hint or error on the other.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selveto.hapay.uikit.widget.keyboard.NumberKeyboard;

public final class CorePresentationCardManualBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextInputEditText etCardNo;

  @NonNull public final TextInputEditText etCvv;

  @NonNull public final TextInputEditText etExpdate;

  /**
   * Typed as the app's NumberKeyboard widget, so the view with ID keyboard_number must be that
   * class or a subclass for the assignment in bind to hold.
   */
  @NonNull public final NumberKeyboard keyboardNumber;

  @NonNull public final TextInputLayout tilCardNo;

  @NonNull public final TextInputLayout tilCvv;

  @NonNull public final TextInputLayout tilExpdate;

  private CorePresentationCardManualBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etCardNo, @NonNull TextInputEditText etCvv,
      @NonNull TextInputEditText etExpdate, @NonNull NumberKeyboard keyboardNumber,
      @NonNull TextInputLayout tilCardNo, @NonNull TextInputLayout tilCvv,
      @NonNull TextInputLayout tilExpdate) {
    this.rootView = rootView;
    this.etCardNo = etCardNo;
    this.etCvv = etCvv;
    this.etExpdate = etExpdate;
    this.keyboardNumber = keyboardNumber;
    this.tilCardNo = tilCardNo;
    this.tilCvv = tilCvv;
    this.tilExpdate = tilExpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationCardManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationCardManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is left to the addView below, which runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.core_presentation_card_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationCardManualBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in declaration order and the first failure breaks out. Because the
    // edit texts are checked before their wrappers, a layout missing both et_cvv and til_cvv
    // reports et_cvv.
    missingId: {
      id = R.id.et_card_no;
      TextInputEditText etCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.et_cvv;
      TextInputEditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.et_expdate;
      TextInputEditText etExpdate = ViewBindings.findChildViewById(rootView, id);
      if (etExpdate == null) {
        break missingId;
      }

      id = R.id.keyboard_number;
      NumberKeyboard keyboardNumber = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumber == null) {
        break missingId;
      }

      id = R.id.til_card_no;
      TextInputLayout tilCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tilCardNo == null) {
        break missingId;
      }

      id = R.id.til_cvv;
      TextInputLayout tilCvv = ViewBindings.findChildViewById(rootView, id);
      if (tilCvv == null) {
        break missingId;
      }

      id = R.id.til_expdate;
      TextInputLayout tilExpdate = ViewBindings.findChildViewById(rootView, id);
      if (tilExpdate == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout.
      return new CorePresentationCardManualBinding((LinearLayout) rootView, etCardNo, etCvv,
          etExpdate, keyboardNumber, tilCardNo, tilCvv, tilExpdate);
    }
    // id holds the ID of the first view that was not found. getResourceName gives its
    // package:type/entry name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
