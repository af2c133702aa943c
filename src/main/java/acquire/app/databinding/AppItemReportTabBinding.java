/*
 * Binds the app_item_report_tab layout, a LinearLayout root holding a tab label and a
 * MaterialDivider named line. The inflate overloads create the view and delegate to bind, which
 * finds line and then tv_tab by id, throwing if either is absent, and otherwise returns an
 * instance whose fields are all non-null.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

public final class AppItemReportTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A divider in the tab row; the binding only exposes it and changes none of its properties.
   */
  @NonNull
  public final MaterialDivider line;

  @NonNull
  public final TextView tvTab;

  private AppItemReportTabBinding(@NonNull LinearLayout rootView, @NonNull MaterialDivider line,
      @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.line = line;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemReportTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemReportTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_report_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemReportTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The divider is checked first, so a layout missing both views reports line rather than
      // tv_tab.
      id = R.id.line;
      MaterialDivider line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new AppItemReportTabBinding((LinearLayout) rootView, line, tvTab);
    }
    // getResourceName gives the full package:type/entry name, e.g. a name ending in :id/tv_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
