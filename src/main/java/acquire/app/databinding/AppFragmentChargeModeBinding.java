/*
 * Binds the charge mode screen layout and gives callers its mode RecyclerView and toolbar as
 * fields. Both inflate methods end in bind, which checks rv_mode and then toolbar. bind throws a
 * NullPointerException naming the first absent view, so a returned instance never carries a null
 * view.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveto.hapay.uikit.widget.PrimaryToolbar;

public final class AppFragmentChargeModeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root bind received, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMode;

  @NonNull
  public final PrimaryToolbar toolbar;

  private AppFragmentChargeModeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMode, @NonNull PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.rvMode = rvMode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentChargeModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentChargeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only when asked, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_charge_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentChargeModeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // If rv_mode is found but toolbar is not, id is R.id.toolbar at the break and the message
    // names toolbar.
    missingId: {
      id = R.id.rv_mode;
      RecyclerView rvMode = ViewBindings.findChildViewById(rootView, id);
      if (rvMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppFragmentChargeModeBinding((LinearLayout) rootView, rvMode, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
