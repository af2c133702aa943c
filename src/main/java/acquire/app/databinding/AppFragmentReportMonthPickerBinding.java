/*
 * Binds the month picker layout, which needs only a months list and a toolbar under a root
 * LinearLayout. inflate builds R.layout.app_fragment_report_month_picker and hands the root to
 * bind. bind looks up both views and passes them to the private constructor. A missing view ends
 * binding with a NullPointerException that names its id.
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

public final class AppFragmentReportMonthPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMonths;

  @NonNull
  public final PrimaryToolbar toolbar;

  /**
   * Called only from bind after both lookups have succeeded, so neither field can be null.
   */
  private AppFragmentReportMonthPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMonths, @NonNull PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.rvMonths = rvMonths;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentReportMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentReportMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; when asked, the view is added to parent below,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.app_fragment_report_month_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentReportMonthPickerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id whose lookup failed.
    int id;
    // If rv_months is missing, the lookup breaks out at once and the toolbar is not searched. The
    // error message then names rv_months even if the toolbar is absent too.
    missingId: {
      id = R.id.rv_months;
      RecyclerView rvMonths = ViewBindings.findChildViewById(rootView, id);
      if (rvMonths == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast throws a ClassCastException when rootView is not a LinearLayout.
      return new AppFragmentReportMonthPickerBinding((LinearLayout) rootView, rvMonths, toolbar);
    }
    // getResourceName maps the id left in id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
