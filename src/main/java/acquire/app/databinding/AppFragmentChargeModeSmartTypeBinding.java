/*
 * Binds the smart-type charge mode screen layout and exposes two images, a menu RecyclerView and a
 * toolbar as fields. Callers obtain an instance from inflate, which inflates and then calls bind,
 * or from bind on an existing root. bind checks iv_smart_bg, iv_smart_tab, rv_menu and toolbar in
 * that order and throws on the first absent one, so every field of a returned instance is
 * non-null.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveto.hapay.uikit.widget.PrimaryToolbar;

public final class AppFragmentChargeModeSmartTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSmartBg;

  @NonNull
  public final ImageView ivSmartTab;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final PrimaryToolbar toolbar;

  /**
   * Private, so the only path to an instance is through bind after its null checks.
   */
  private AppFragmentChargeModeSmartTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSmartBg, @NonNull ImageView ivSmartTab, @NonNull RecyclerView rvMenu,
      @NonNull PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.ivSmartBg = ivSmartBg;
    this.ivSmartTab = ivSmartTab;
    this.rvMenu = rvMenu;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentChargeModeSmartTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentChargeModeSmartTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root's layout attributes become LayoutParams for
    // that parent; the explicit addView then attaches the root once.
    View root = inflater.inflate(R.layout.app_fragment_charge_mode_smart_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentChargeModeSmartTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break exits with id still set to the lookup that failed. For example, with rv_menu absent,
    // the two image lookups succeed, toolbar is never searched for, and the message names rv_menu.
    missingId: {
      id = R.id.iv_smart_bg;
      ImageView ivSmartBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartBg == null) {
        break missingId;
      }

      id = R.id.iv_smart_tab;
      ImageView ivSmartTab = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartTab == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root is not a LinearLayout.
      return new AppFragmentChargeModeSmartTypeBinding((LinearLayout) rootView, ivSmartBg,
          ivSmartTab, rvMenu, toolbar);
    }
    // getResourceName gives the id's full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
