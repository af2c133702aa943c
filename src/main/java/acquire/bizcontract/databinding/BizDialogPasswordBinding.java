/*
 * Holds typed references to the views of the biz_dialog_password layout: a LinearLayout root
 * holding a close icon, a number keyboard, a password RecyclerView and two text views. Both
 * inflate overloads end in bind, and bind can also be called on a root inflated elsewhere. bind
 * resolves all five ids once and throws if any is absent, so every public field is non-null once
 * an instance exists.
 */
package acquire.bizcontract.databinding;

import acquire.bizcontract.R;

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

import com.selveto.hapay.uikit.widget.keyboard.SimpleKeyboard;

public final class BizDialogPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SimpleKeyboard keyboardNumber;

  @NonNull
  public final RecyclerView rvPwd;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  private BizDialogPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull SimpleKeyboard keyboardNumber, @NonNull RecyclerView rvPwd,
      @NonNull TextView tvError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.keyboardNumber = keyboardNumber;
    this.rvPwd = rvPwd;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizDialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizDialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the layout's own root, not parent.
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.biz_dialog_password, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizDialogPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both iv_close and tv_title are missing, the exception
      // names iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.keyboard_number;
      SimpleKeyboard keyboardNumber = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumber == null) {
        break missingId;
      }

      id = R.id.rv_pwd;
      RecyclerView rvPwd = ViewBindings.findChildViewById(rootView, id);
      if (rvPwd == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new BizDialogPasswordBinding((LinearLayout) rootView, ivClose, keyboardNumber, rvPwd,
          tvError, tvTitle);
    }
    // id still holds the id whose lookup failed. If only tv_title is absent, the message ends with
    // that id's full resource name, id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
