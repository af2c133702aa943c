/*
 * Holds typed references to the rvTaxes RecyclerView and the PrimaryToolbar of the
 * app_fragment_tax_management_setting layout. Each inflate overload loads the layout and returns
 * bind applied to its root, and bind can also wrap an existing view. Both children are required,
 * and bind throws a NullPointerException with the resource name of the first one missing.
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

public final class AppFragmentTaxManagementSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvTaxes;

  public final PrimaryToolbar toolbar;

  private AppFragmentTaxManagementSettingBinding(LinearLayout rootView, RecyclerView rvTaxes,
      PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.rvTaxes = rvTaxes;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentTaxManagementSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentTaxManagementSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the root gets layout params from it. Attaching
    // happens in the next step so the returned root stays the layout's own view.
    View root = inflater.inflate(R.layout.app_fragment_tax_management_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentTaxManagementSettingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_taxes;
      RecyclerView rvTaxes = ViewBindings.findChildViewById(rootView, id);
      if (rvTaxes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new AppFragmentTaxManagementSettingBinding((LinearLayout) rootView, rvTaxes, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
