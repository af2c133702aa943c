/*
 * Gives typed access to the three views of the core_fragment_receipt_n560k layout: a back image, a
 * RecyclerView and a title text view. Both inflate overloads end in bind, which requires all three
 * ids and a LinearLayout root. It throws a NullPointerException naming the first id it cannot
 * find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoreFragmentReceiptN560kBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required here, unlike the optional ivBack fields in the PIN and QR code bindings; bind throws
   * if it is absent.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Holds only the RecyclerView reference; its adapter and layout manager are not set by this
   * class.
   */
  @NonNull
  public final RecyclerView rvReceiptsButtons;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; every argument has passed a null check in bind.
   */
  private CoreFragmentReceiptN560kBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvReceiptsButtons,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvReceiptsButtons = rvReceiptsButtons;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the return type to LinearLayout to match the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentReceiptN560kBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentReceiptN560kBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.core_fragment_receipt_n560k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentReceiptN560kBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and the first null breaks out with id still holding that view's id; if
    // iv_back and tv_title were both absent, the message would name only iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_receipts_buttons;
      RecyclerView rvReceiptsButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiptsButtons == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new CoreFragmentReceiptN560kBinding((LinearLayout) rootView, ivBack, rvReceiptsButtons,
          tvTitle);
    }
    // Turns the failed id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
