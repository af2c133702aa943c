/*
 * Gives typed access to the views of the core_fragment_qr_code layout: a card container, an image
 * for the QR code, a PrimaryToolbar, two required text views, and a back image and a title view
 * that may be absent. Both inflate overloads end in bind. bind walks the ids in a fixed order,
 * throws for the first required one that is missing, and passes the two optional ones through as
 * found. The root stays a plain View, so any root element type is accepted.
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
import com.selveto.hapay.uikit.widget.PrimaryToolbar;

public final class CoreFragmentQrCodeBinding implements ViewBinding {
  /**
   * Kept as View, so getRoot needs no cast and bind accepts any root type.
   */
  @NonNull
  private final View rootView;

  /**
   * Required here, unlike the optional cv_container fields of some other bindings; bind throws if
   * it is absent.
   */
  @NonNull
  public final MaterialCardView cvContainer;

  /**
   * Null when iv_back is absent; bind does not check it, so callers must.
   */
  @Nullable
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * A PrimaryToolbar from the uikit widget package; bind looks it up with that type, so a toolbar
   * view of another class fails with a ClassCastException.
   */
  @NonNull
  public final PrimaryToolbar toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvContent;

  /**
   * Null when tv_title is absent; it is the last lookup in bind and is never checked.
   */
  @Nullable
  public final TextView tvTitle;

  /**
   * Private; cvContainer, ivQrcode, toolbar, tvAmount and tvContent arrive here already checked
   * for null.
   */
  private CoreFragmentQrCodeBinding(@NonNull View rootView,
      @NonNull MaterialCardView cvContainer, @Nullable ImageView ivBack,
      @NonNull ImageView ivQrcode, @NonNull PrimaryToolbar toolbar, @NonNull TextView tvAmount,
      @NonNull TextView tvContent, @Nullable TextView tvTitle) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivBack = ivBack;
    this.ivQrcode = ivQrcode;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand; with attachToParent true, parent must
    // not be null or addView fails.
    View root = inflater.inflate(R.layout.core_fragment_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the first missing required
    // view; for example, an absent toolbar breaks here with id set to R.id.toolbar, and tv_amount
    // is never looked up.
    missingId: {
      id = R.id.cv_container;
      MaterialCardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // Not followed by a check, so the absence of iv_back does not stop the binding.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      // Null is accepted here as well; the object is built right after this lookup.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

      return new CoreFragmentQrCodeBinding(rootView, cvContainer, ivBack, ivQrcode, toolbar,
          tvAmount, tvContent, tvTitle);
    }
    // Reached only by a break; getResourceName gives the package:type/entry name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
