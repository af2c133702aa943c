/*
 * Wraps the core_presentation_digital_receipt layout, whose LinearLayout root holds two card
 * views, two image views and a prompt text view. Both inflate overloads end in bind, and bind can
 * also wrap a view inflated elsewhere. bind resolves every child by id and throws
 * NullPointerException naming the first absent id, so a returned binding never holds a null field.
 * After that the instance only hands out these references and changes no view state.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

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

import com.google.android.material.card.MaterialCardView;

public final class CorePresentationDigitalReceiptBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; each public field below is a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvNfc;

  @NonNull
  public final MaterialCardView cvQrCode;

  @NonNull
  public final ImageView ivNfc;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvPrompt;

  private CorePresentationDigitalReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvNfc, @NonNull MaterialCardView cvQrCode,
      @NonNull ImageView ivNfc, @NonNull ImageView ivQrCode, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.cvNfc = cvNfc;
    this.cvQrCode = cvQrCode;
    this.ivNfc = ivNfc;
    this.ivQrCode = ivQrCode;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationDigitalReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationDigitalReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching, so the parent's layout params
    // still apply to the root. inflate with attach set to true would return the parent instead of
    // the root. Passing attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.core_presentation_digital_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationDigitalReceiptBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.cv_nfc;
      MaterialCardView cvNfc = ViewBindings.findChildViewById(rootView, id);
      if (cvNfc == null) {
        break missingId;
      }

      id = R.id.cv_qr_code;
      MaterialCardView cvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cvQrCode == null) {
        break missingId;
      }

      id = R.id.iv_nfc;
      ImageView ivNfc = ViewBindings.findChildViewById(rootView, id);
      if (ivNfc == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException even
      // after all five ids are found.
      return new CorePresentationDigitalReceiptBinding((LinearLayout) rootView, cvNfc, cvQrCode,
          ivNfc, ivQrCode, tvPrompt);
    }
    // id still holds the id tried last. For a layout lacking both cv_qr_code and tv_prompt, the
    // message names cv_qr_code, because its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
