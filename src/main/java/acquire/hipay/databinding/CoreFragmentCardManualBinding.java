/*
 * Holds direct references to the views of layout core_fragment_card_manual: three
 * TextInputEditText fields with their TextInputLayout wrappers, a NumberKeyboard, a PrimaryToolbar
 * and two optional views. inflate builds the view tree and passes its root to bind, which looks up
 * every child by id and hands them to the private constructor. Each required view must exist or
 * bind throws; ivBackTop and tvTitleTop may be null.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selveto.hapay.uikit.widget.PrimaryToolbar;
import com.selveto.hapay.uikit.widget.keyboard.NumberKeyboard;

public final class CoreFragmentCardManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etCardNo;

  @NonNull
  public final TextInputEditText etCvv;

  @NonNull
  public final TextInputEditText etExpdate;

  /**
   * Null when the layout has no iv_back_top; bind accepts that, so check before use.
   */
  @Nullable
  public final ImageView ivBackTop;

  @NonNull
  public final NumberKeyboard keyboardNumber;

  @NonNull
  public final TextInputLayout tilCardNo;

  @NonNull
  public final TextInputLayout tilCvv;

  @NonNull
  public final TextInputLayout tilExpdate;

  @NonNull
  public final PrimaryToolbar toolbar;

  /**
   * Optional like ivBackTop; null when tv_title_top is absent.
   */
  @Nullable
  public final TextView tvTitleTop;

  private CoreFragmentCardManualBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etCardNo, @NonNull TextInputEditText etCvv,
      @NonNull TextInputEditText etExpdate, @Nullable ImageView ivBackTop,
      @NonNull NumberKeyboard keyboardNumber, @NonNull TextInputLayout tilCardNo,
      @NonNull TextInputLayout tilCvv, @NonNull TextInputLayout tilExpdate,
      @NonNull PrimaryToolbar toolbar, @Nullable TextView tvTitleTop) {
    this.rootView = rootView;
    this.etCardNo = etCardNo;
    this.etCvv = etCvv;
    this.etExpdate = etExpdate;
    this.ivBackTop = ivBackTop;
    this.keyboardNumber = keyboardNumber;
    this.tilCardNo = tilCardNo;
    this.tilCvv = tilCvv;
    this.tilExpdate = tilExpdate;
    this.toolbar = toolbar;
    this.tvTitleTop = tvTitleTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentCardManualBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentCardManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done by addView below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.core_fragment_card_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentCardManualBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below; optional views may be null.
    int id;
    // id is set before each lookup, so after a break it names the first required view not found:
    // if et_card_no exists but et_cvv does not, the error reports et_cvv.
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

      // No null check here; the lookup result goes into the binding as is, and id moves on to
      // keyboard_number.
      id = R.id.iv_back_top;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);

      // The cast requires a LinearLayout root; any other type throws ClassCastException even when
      // every child was found.
      return new CoreFragmentCardManualBinding((LinearLayout) rootView, etCardNo, etCvv, etExpdate,
          ivBackTop, keyboardNumber, tilCardNo, tilCvv, tilExpdate, toolbar, tvTitleTop);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
