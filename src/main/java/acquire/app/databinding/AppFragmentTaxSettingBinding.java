/*
 * Holds typed references to the rvTaxes list, the sbEnable MaterialSwitch and the PrimaryToolbar
 * of the app_fragment_tax_setting layout. inflate loads the layout and passes its root to bind,
 * which looks up each child by ID and builds the holder. All three children are required, and the
 * first one missing makes bind throw a NullPointerException naming its resource.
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

import com.google.android.material.materialswitch.MaterialSwitch;
import com.selveto.hapay.uikit.widget.PrimaryToolbar;

public final class AppFragmentTaxSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvTaxes;

  /**
   * Never null in a returned instance, since bind rejects a layout without sb_enable.
   */
  public final MaterialSwitch sbEnable;

  public final PrimaryToolbar toolbar;

  private AppFragmentTaxSettingBinding(LinearLayout rootView, RecyclerView rvTaxes,
      MaterialSwitch sbEnable, PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.rvTaxes = rvTaxes;
    this.sbEnable = sbEnable;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentTaxSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentTaxSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is done by hand below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_fragment_tax_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentTaxSettingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The order decides which ID the error names. With sb_enable and toolbar both missing, id
      // holds sb_enable at the break.
      id = R.id.rv_taxes;
      RecyclerView rvTaxes = ViewBindings.findChildViewById(rootView, id);
      if (rvTaxes == null) {
        break missingId;
      }

      id = R.id.sb_enable;
      MaterialSwitch sbEnable = ViewBindings.findChildViewById(rootView, id);
      if (sbEnable == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppFragmentTaxSettingBinding((LinearLayout) rootView, rvTaxes, sbEnable, toolbar);
    }
    // id keeps the last assigned ID, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
