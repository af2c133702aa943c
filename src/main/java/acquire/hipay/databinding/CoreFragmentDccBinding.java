/*
 * Binds the layout core_fragment_dcc: a LinearLayout root with a done button, a RecyclerView, a
 * PrimaryToolbar and two optional views, a back image and a title text. inflate builds the tree
 * and bind collects the children by id; the three required ones must exist, while ivBack and
 * tvTitle stay null when absent.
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

import com.google.android.material.button.MaterialButton;
import com.selveto.hapay.uikit.widget.PrimaryToolbar;

public final class CoreFragmentDccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  /**
   * Null if the bound layout lacks iv_back; callers must check before use.
   */
  @Nullable
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvDcc;

  @NonNull
  public final PrimaryToolbar toolbar;

  /**
   * Also optional; null when tv_title is not in the layout.
   */
  @Nullable
  public final TextView tvTitle;

  private CoreFragmentDccBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDone,
      @Nullable ImageView ivBack, @NonNull RecyclerView rvDcc, @NonNull PrimaryToolbar toolbar,
      @Nullable TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivBack = ivBack;
    this.rvDcc = rvDcc;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentDccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentDccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams; attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.core_fragment_dcc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentDccBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below; optional views may be null.
    int id;
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Optional lookup with no break, so id moves on even when ivBack is null; a later miss on
      // rv_dcc still reports rv_dcc.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rv_dcc;
      RecyclerView rvDcc = ViewBindings.findChildViewById(rootView, id);
      if (rvDcc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new CoreFragmentDccBinding((LinearLayout) rootView, btnDone, ivBack, rvDcc, toolbar,
          tvTitle);
    }
    // Reached only after a break; id names the missing required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
