/*
 * Gives direct access to the icon, name and badge of one menu tile. The inflate overloads create
 * the layout and pass the root to bind. bind resolves the badge first without any check, then
 * requires the icon and name and throws if either is absent. Holders built from layouts without a
 * badge carry a null tvBadge.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.app_item_more_menu, one tile of the More menu grid. tvBadge is optional.
 */
public final class AppItemMoreMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @Nullable
  public final TextView tvBadge;

  @NonNull
  public final TextView tvName;

  private AppItemMoreMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @Nullable TextView tvBadge, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvBadge = tvBadge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemMoreMenuBinding bind(@NonNull View rootView) {
    // The badge is looked up outside the labelled block, so a missing badge never breaks out.
    // Callers must null-check tvBadge before use.
    TextView tvBadge = ViewBindings.findChildViewById(rootView, R.id.tv_badge);
    int id;
    // Only icon and name are required; the first one missing leaves its ID in id for the message
    // below.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with another root type throws ClassCastException
      // here.
      return new AppItemMoreMenuBinding((LinearLayout) rootView, icon, tvBadge, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
