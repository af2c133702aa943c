/*
 * Binds the week picker layout to typed fields. inflate builds
 * R.layout.app_fragment_report_week_picker and passes its root to bind. bind fetches a list named
 * rvMonths, a swipe-refresh container and a toolbar. It then builds the binding around the root
 * LinearLayout. Lookups happen in a fixed order, and the first one that returns null aborts
 * binding with a NullPointerException naming that id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveto.hapay.uikit.widget.PrimaryToolbar;

public final class AppFragmentReportWeekPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMonths;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final PrimaryToolbar toolbar;

  /**
   * bind invokes this constructor only after every view was found, so all three fields are
   * non-null for the binding's lifetime.
   */
  private AppFragmentReportWeekPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMonths, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.rvMonths = rvMonths;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentReportWeekPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent gives a detached root without container layout parameters; the caller must
    // attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentReportWeekPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so bind always receives the inflated layout root and
    // never the parent.
    View root = inflater.inflate(R.layout.app_fragment_report_week_picker, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentReportWeekPickerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id whose lookup failed.
    int id;
    // Each failed lookup breaks here with id still set to that lookup. For example, a missing
    // swipe_refresh ends the search with id equal to R.id.swipe_refresh, and the toolbar is never
    // searched.
    missingId: {
      id = R.id.rv_months;
      RecyclerView rvMonths = ViewBindings.findChildViewById(rootView, id);
      if (rvMonths == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new AppFragmentReportWeekPickerBinding((LinearLayout) rootView, rvMonths, swipeRefresh,
          toolbar);
    }
    // The failing numeric id is turned into its resource name before it goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
