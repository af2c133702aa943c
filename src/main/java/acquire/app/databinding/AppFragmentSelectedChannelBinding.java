/*
 * Binds the channel selection layout to typed fields. inflate builds
 * R.layout.app_fragment_selected_channel and passes its root to bind. bind finds an OK button, a
 * select-all checkbox, the channels list and a toolbar, then hands them with the root LinearLayout
 * to the private constructor. Callers use the public fields to wire up the views. If any of the
 * four lookups returns null, binding fails with a NullPointerException naming that view's id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.selveto.hapay.uikit.widget.PrimaryToolbar;

public final class AppFragmentSelectedChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialCheckBox cbAll;

  @NonNull
  public final RecyclerView rvChannels;

  @NonNull
  public final PrimaryToolbar toolbar;

  /**
   * Only bind calls this constructor, after all four views have been found, so none of the fields
   * is null.
   */
  private AppFragmentSelectedChannelBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull MaterialCheckBox cbAll,
      @NonNull RecyclerView rvChannels, @NonNull PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cbAll = cbAll;
    this.rvChannels = rvChannels;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentSelectedChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentSelectedChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching happens below only on request, so the root
    // passed to bind is always the layout's own top view.
    View root = inflater.inflate(R.layout.app_fragment_selected_channel, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentSelectedChannelBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id whose lookup failed.
    int id;
    // The views are looked up in the order btn_ok, cb_all, rv_channels, toolbar. A null result
    // breaks out with id left at that lookup, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cb_all;
      MaterialCheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.rv_channels;
      RecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvChannels == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here; a root of any other type throws a
      // ClassCastException.
      return new AppFragmentSelectedChannelBinding((LinearLayout) rootView, btnOk, cbAll, rvChannels,
          toolbar);
    }
    // The failing id is resolved to its resource name so the message shows a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
