/*
 * Gives typed access to the views of the core_fragment_nfc layout: a cancel view, two text views,
 * and a card and an image that may be absent. Both inflate overloads end in bind. bind looks up
 * each id under the root in a fixed order and builds the object only when btn_cancel, tv_amount
 * and tv_content are all found. The root is kept as a plain View, so any root element type is
 * accepted.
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

public final class CoreFragmentNfcBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so callers get no button-specific methods here without a cast.
   */
  @NonNull
  public final View btnCancel;

  /**
   * May be null: bind stores whatever the lookup returns for cv_container without checking it, so
   * callers must test it before use.
   */
  @Nullable
  public final MaterialCardView cvContainer;

  /**
   * Also unchecked by bind, so it is null when the layout has no iv_nfc under the root.
   */
  @Nullable
  public final ImageView ivNfc;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so instances come only from bind, after its null checks on the required views.
   */
  private CoreFragmentNfcBinding(@NonNull View rootView, @NonNull View btnCancel,
      @Nullable MaterialCardView cvContainer, @Nullable ImageView ivNfc,
      @NonNull TextView tvAmount, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cvContainer = cvContainer;
    this.ivNfc = ivNfc;
    this.tvAmount = tvAmount;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentNfcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards; the parent
    // is still passed so the root's layout params come from it. When attachToParent is true,
    // parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.core_fragment_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentNfcBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id tried last, so a break out of this labeled block lets the code after
    // it name the first required view that was absent; for example, a missing tv_amount leaves
    // here with id set to R.id.tv_amount.
    missingId: {
      id = R.id.btn_cancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cv_container;
      MaterialCardView cvContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_nfc;
      ImageView ivNfc = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new CoreFragmentNfcBinding(rootView, btnCancel, cvContainer, ivNfc, tvAmount,
          tvContent);
    }
    // getResourceName returns the package:type/entry form, so the message ends with id/ and the
    // entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
