/*
 * Binds the report screen layout to typed view references. inflate builds
 * R.layout.app_fragment_report into a view tree and hands its root to bind. bind looks up nineteen
 * child views by id and passes them, with the root LinearLayout, to the private constructor.
 * Callers then reach each view through a public final field and the root through getRoot. The
 * fields are set once, so a binding always points at the tree it was built from; inflating again
 * gives a new tree and a new binding.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class AppFragmentReportBinding implements ViewBinding {
  /**
   * This is the top view of the inflated layout. It is private, so callers reach it only through
   * getRoot. It is typed LinearLayout because bind casts the root to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout llCustomContainer;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llNothing;

  @NonNull
  public final LinearLayout llOperators;

  @NonNull
  public final RelativeLayout rlCustomFrom;

  @NonNull
  public final RelativeLayout rlCustomTo;

  @NonNull
  public final RecyclerView rvBarChart;

  @NonNull
  public final RecyclerView rvOperators;

  @NonNull
  public final RecyclerView rvTenders;

  @NonNull
  public final NestedScrollView svReport;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCustomFrom;

  @NonNull
  public final TextView tvCustomTo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNetTotal;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   * That is why no field here ever holds null, despite the plain assignments.
   */
  private AppFragmentReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrevious,
      @NonNull LinearLayout llCustomContainer, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llDateContainer, @NonNull LinearLayout llNothing,
      @NonNull LinearLayout llOperators, @NonNull RelativeLayout rlCustomFrom,
      @NonNull RelativeLayout rlCustomTo, @NonNull RecyclerView rvBarChart,
      @NonNull RecyclerView rvOperators, @NonNull RecyclerView rvTenders,
      @NonNull NestedScrollView svReport, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCustomFrom, @NonNull TextView tvCustomTo, @NonNull TextView tvDate,
      @NonNull TextView tvNetTotal) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.llCustomContainer = llCustomContainer;
    this.llDate = llDate;
    this.llDateContainer = llDateContainer;
    this.llNothing = llNothing;
    this.llOperators = llOperators;
    this.rlCustomFrom = rlCustomFrom;
    this.rlCustomTo = rlCustomTo;
    this.rvBarChart = rvBarChart;
    this.rvOperators = rvOperators;
    this.rvTenders = rvTenders;
    this.svReport = svReport;
    this.tabLayout = tabLayout;
    this.tvCustomFrom = tvCustomFrom;
    this.tvCustomTo = tvCustomTo;
    this.tvDate = tvDate;
    this.tvNetTotal = tvNetTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout parameters from a container and is
    // not attached anywhere. The caller must add getRoot to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below, so bind receives the layout's own
    // root rather than the parent. A non-null parent still supplies layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.app_fragment_report, parent, false);
    // If attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentReportBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id whose lookup failed.
    int id;
    // Every failed lookup breaks out of this labelled block straight to the error code after it.
    // The block itself ends in a return, so control reaches that error code only through a break.
    missingId: {
      // Lookups run in field-name order and stop at the first null. For example, if both iv_next
      // and tv_date are absent, id still holds iv_next when the break fires, the later views are
      // never searched, and the message names iv_next.
      id = R.id.iv_back;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself. A
      // view whose id is on the root therefore would not be found here.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ll_custom_container;
      LinearLayout llCustomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomContainer == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_date_container;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_nothing;
      LinearLayout llNothing = ViewBindings.findChildViewById(rootView, id);
      if (llNothing == null) {
        break missingId;
      }

      id = R.id.ll_operators;
      LinearLayout llOperators = ViewBindings.findChildViewById(rootView, id);
      if (llOperators == null) {
        break missingId;
      }

      id = R.id.rl_custom_from;
      RelativeLayout rlCustomFrom = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomFrom == null) {
        break missingId;
      }

      id = R.id.rl_custom_to;
      RelativeLayout rlCustomTo = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomTo == null) {
        break missingId;
      }

      id = R.id.rv_bar_chart;
      RecyclerView rvBarChart = ViewBindings.findChildViewById(rootView, id);
      if (rvBarChart == null) {
        break missingId;
      }

      id = R.id.rv_operators;
      RecyclerView rvOperators = ViewBindings.findChildViewById(rootView, id);
      if (rvOperators == null) {
        break missingId;
      }

      id = R.id.rv_tenders;
      RecyclerView rvTenders = ViewBindings.findChildViewById(rootView, id);
      if (rvTenders == null) {
        break missingId;
      }

      id = R.id.sv_report;
      NestedScrollView svReport = ViewBindings.findChildViewById(rootView, id);
      if (svReport == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_custom_from;
      TextView tvCustomFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomFrom == null) {
        break missingId;
      }

      id = R.id.tv_custom_to;
      TextView tvCustomTo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_net_total;
      TextView tvNetTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTotal == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a LinearLayout. That happens when
      // bind is handed some view other than this layout's root.
      return new AppFragmentReportBinding((LinearLayout) rootView, ivBack, ivNext, ivPrevious,
          llCustomContainer, llDate, llDateContainer, llNothing, llOperators, rlCustomFrom,
          rlCustomTo, rvBarChart, rvOperators, rvTenders, svReport, tabLayout, tvCustomFrom,
          tvCustomTo, tvDate, tvNetTotal);
    }
    // getResourceName turns the numeric id that failed into its full resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
