/*
 * Binds the app_fragment_grid_menu_settings layout, whose root must be a LinearLayout, to a
 * RecyclerView and a PrimaryToolbar. Both inflate overloads create the root and delegate to bind,
 * which looks up rv_menu and then toolbar, throws naming the first absent one, and only then
 * builds the binding.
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

public final class AppFragmentGridMenuSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final PrimaryToolbar toolbar;

  private AppFragmentGridMenuSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMenu, @NonNull PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentGridMenuSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentGridMenuSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the returned view the layout root; a true attachToParent
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.app_fragment_grid_menu_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentGridMenuSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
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

      // The cast throws ClassCastException for any non-LinearLayout root, but only after both
      // lookups succeed, so a root lacking rv_menu reports the missing view instead.
      return new AppFragmentGridMenuSettingsBinding((LinearLayout) rootView, rvMenu, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
