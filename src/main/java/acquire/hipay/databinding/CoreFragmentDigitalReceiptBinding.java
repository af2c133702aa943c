/*
 * Binds the layout core_fragment_digital_receipt: two MaterialCardViews, their images, a prompt
 * and a title text, and a confirm view. inflate builds the tree and bind resolves each child by
 * id, failing on the first required one missing; only ivNfc may end up null. Unlike the
 * LinearLayout-rooted bindings, the root is kept as a plain View, so any root type is accepted.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class CoreFragmentDigitalReceiptBinding implements ViewBinding {
  /**
   * Typed as View, so bind needs no cast and getRoot returns a plain View.
   */
  @NonNull
  private final View rootView;

  /**
   * Held as a plain View, so only View methods are available unless the caller casts it.
   */
  @NonNull
  public final View btnConfirm;

  @NonNull
  public final MaterialCardView cvNfc;

  @NonNull
  public final MaterialCardView cvQrCode;

  /**
   * Null when the layout has no iv_nfc; check before use.
   */
  @Nullable
  public final ImageView ivNfc;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvTitle;

  private CoreFragmentDigitalReceiptBinding(@NonNull View rootView, @NonNull View btnConfirm,
      @NonNull MaterialCardView cvNfc, @NonNull MaterialCardView cvQrCode, @Nullable ImageView ivNfc,
      @NonNull ImageView ivQrCode, @NonNull TextView tvPrompt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cvNfc = cvNfc;
    this.cvQrCode = cvQrCode;
    this.ivNfc = ivNfc;
    this.ivQrCode = ivQrCode;
    this.tvPrompt = tvPrompt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentDigitalReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentDigitalReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because attaching is done below; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.core_fragment_digital_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentDigitalReceiptBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below; optional views may be null.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      View btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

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
      // Not checked, so a missing iv_nfc does not stop the binding; id moves on to iv_qr_code.
      ImageView ivNfc = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed as is, with no cast.
      return new CoreFragmentDigitalReceiptBinding(rootView, btnConfirm, cvNfc, cvQrCode, ivNfc,
          ivQrCode, tvPrompt, tvTitle);
    }
    // id holds the first required view not found: if cv_nfc exists but cv_qr_code does not, the
    // message names cv_qr_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
