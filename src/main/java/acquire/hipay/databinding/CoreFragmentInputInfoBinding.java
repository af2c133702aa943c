/*
 * Holds typed references to the children of the core_fragment_input_info layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and hand its root to bind. bind looks
 * each child up by id and throws at the first required one that is absent; otherwise it builds the
 * immutable instance. Five children are required, while ivBack and tvTitle are stored without a
 * check.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selveto.hapay.uikit.widget.PrimaryToolbar;
import com.selveto.hapay.uikit.widget.keyboard.NumberKeyboard;

public final class CoreFragmentInputInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etInputInfo;

  /**
   * Stored without a null check, so this is null when the inflated layout has no iv_back child.
   * The same holds for tvTitle, so check both before use.
   */
  @Nullable
  public final ImageView ivBack;

  @NonNull
  public final NumberKeyboard keyboardNumber;

  @NonNull
  public final TextInputLayout tilInputInfo;

  @NonNull
  public final PrimaryToolbar toolbar;

  @NonNull
  public final MaterialButton tvDone;

  @Nullable
  public final TextView tvTitle;

  private CoreFragmentInputInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etInputInfo, @Nullable ImageView ivBack,
      @NonNull NumberKeyboard keyboardNumber, @NonNull TextInputLayout tilInputInfo,
      @NonNull PrimaryToolbar toolbar, @NonNull MaterialButton tvDone, @Nullable TextView tvTitle) {
    this.rootView = rootView;
    this.etInputInfo = etInputInfo;
    this.ivBack = ivBack;
    this.keyboardNumber = keyboardNumber;
    this.tilInputInfo = tilInputInfo;
    this.toolbar = toolbar;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root by hand. With true, LayoutInflater
   * returns the parent rather than the new root, and bind would receive the wrong view. When
   * attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static CoreFragmentInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_fragment_input_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout when the binding is built, so any other root type fails with
   * a ClassCastException after the lookups succeed.
   */
  @NonNull
  public static CoreFragmentInputInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.et_input_info;
      TextInputEditText etInputInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInputInfo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.keyboard_number;
      NumberKeyboard keyboardNumber = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumber == null) {
        break missingId;
      }

      id = R.id.til_input_info;
      TextInputLayout tilInputInfo = ViewBindings.findChildViewById(rootView, id);
      if (tilInputInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_done;
      MaterialButton tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

      return new CoreFragmentInputInfoBinding((LinearLayout) rootView, etInputInfo, ivBack,
          keyboardNumber, tilInputInfo, toolbar, tvDone, tvTitle);
    }
    // id still holds the last id tried. For example, if et_input_info is found but keyboard_number
    // is not, the message ends with the resource name of keyboard_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
