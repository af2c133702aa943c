/*
 * Binds the app_fragment_more layout to thirteen typed child fields plus its LinearLayout root.
 * The two inflate overloads differ only in whether a parent container is involved, and both end in
 * bind. bind looks up each id in a fixed order and breaks out to report the first absent one.
 * Otherwise it passes every found view to the private constructor. The fields are final and set
 * once, so the holder keeps the references found at bind time.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class AppFragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnReport;

  @NonNull
  public final MaterialCardView cvPager;

  /**
   * findChildViewById searches only below the root, so ll_top must be a descendant. A root that
   * carried that id itself would not be found here.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvAmountDetails;

  @NonNull
  public final SwipeRefreshLayout srlUpdate;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalCurrency;

  @NonNull
  public final ViewPager2 viewpager;

  private AppFragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnReport,
      @NonNull MaterialCardView cvPager, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvAmountDetails, @NonNull SwipeRefreshLayout srlUpdate,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDate, @NonNull TextView tvMerchant,
      @NonNull TextView tvReport, @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalCurrency, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.cvPager = cvPager;
    this.llTop = llTop;
    this.rvAmountDetails = rvAmountDetails;
    this.srlUpdate = srlUpdate;
    this.tabLayout = tabLayout;
    this.tvDate = tvDate;
    this.tvMerchant = tvMerchant;
    this.tvReport = tvReport;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalCurrency = tvTotalCurrency;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root. Attaching, when asked,
    // happens separately, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Example: if btn_report, cv_pager, ll_top, rv_amount_details and srl_update are present but
    // tab_layout is missing, five lookups succeed. id is left at R.id.tab_layout, and the
    // remaining seven lookups are skipped.
    missingId: {
      id = R.id.btn_report;
      RelativeLayout btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.cv_pager;
      MaterialCardView cvPager = ViewBindings.findChildViewById(rootView, id);
      if (cvPager == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_amount_details;
      RecyclerView rvAmountDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvAmountDetails == null) {
        break missingId;
      }

      id = R.id.srl_update;
      SwipeRefreshLayout srlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (srlUpdate == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_merchant;
      TextView tvMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_currency;
      TextView tvTotalCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCurrency == null) {
        break missingId;
      }

      // This layout uses the all-lowercase id viewpager, a different resource from viewPager and
      // view_pager, so the layout must spell it exactly this way.
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout. Argument order must
      // match the constructor's parameter order, because several of the arguments share the
      // TextView type.
      return new AppFragmentMoreBinding((LinearLayout) rootView, btnReport, cvPager, llTop,
          rvAmountDetails, srlUpdate, tabLayout, tvDate, tvMerchant, tvReport, tvTotalAmount,
          tvTotalCount, tvTotalCurrency, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full package:id/name form, so the message identifies the view
    // even across modules.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
