/*
 * Holds a RelativeLayout root from core_presentation_menu_icon together with its title text view
 * and RecyclerView, with no buttons or divider. The inflate overloads and a direct call on an
 * existing view all meet in bind. bind resolves rv_menu and then tv_title, and throws
 * NullPointerException naming whichever is missing first.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CorePresentationMenuIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvTitle;

  private CorePresentationMenuIconBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationMenuIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is built without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationMenuIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the binding wraps the layout root rather than the parent.
    // Attachment, if asked for, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.core_presentation_menu_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationMenuIconBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new CorePresentationMenuIconBinding((RelativeLayout) rootView, rvMenu, tvTitle);
    }
    // id holds the last id tried, so if both views are absent the message names rv_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
