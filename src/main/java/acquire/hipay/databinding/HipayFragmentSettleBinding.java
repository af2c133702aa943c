/*
 * Binds the hipay_fragment_settle layout, rooted in a LinearLayout, to a MaterialButton, a
 * MaterialCheckBox, a RecyclerView and a PrimaryToolbar. inflate creates the tree and passes its
 * root to bind. bind requires all four children and throws on the first one missing. A binding
 * that is returned therefore has no null fields.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.selveto.hapay.uikit.widget.PrimaryToolbar;

public final class HipayFragmentSettleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSettle;

  @NonNull
  public final MaterialCheckBox cbAll;

  @NonNull
  public final RecyclerView rvMerchants;

  @NonNull
  public final PrimaryToolbar toolbar;

  /**
   * Private; reachable only from bind, which passes arguments in the same order they are declared
   * here.
   */
  private HipayFragmentSettleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSettle, @NonNull MaterialCheckBox cbAll,
      @NonNull RecyclerView rvMerchants, @NonNull PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.btnSettle = btnSettle;
    this.cbAll = cbAll;
    this.rvMerchants = rvMerchants;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HipayFragmentSettleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HipayFragmentSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. With attachToParent
    // true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.hipay_fragment_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HipayFragmentSettleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run btn_settle, cb_all, rv_merchants, toolbar. For example, if only rv_merchants is
    // missing, the first two lookups succeed and the exception names rv_merchants.
    missingId: {
      id = R.id.btn_settle;
      MaterialButton btnSettle = ViewBindings.findChildViewById(rootView, id);
      if (btnSettle == null) {
        break missingId;
      }

      id = R.id.cb_all;
      MaterialCheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.rv_merchants;
      RecyclerView rvMerchants = ViewBindings.findChildViewById(rootView, id);
      if (rvMerchants == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If the view with id toolbar is not a PrimaryToolbar, this assignment throws
      // ClassCastException rather than the missing-view exception.
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HipayFragmentSettleBinding((LinearLayout) rootView, btnSettle, cbAll, rvMerchants,
          toolbar);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
