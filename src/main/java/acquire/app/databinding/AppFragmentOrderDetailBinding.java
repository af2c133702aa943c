/*
 * Exposes the twelve children of the app_fragment_order_detail layout as typed final fields next
 * to its LinearLayout root. Callers get an instance from one of the inflate overloads, which build
 * the tree and defer to bind, or from bind called directly on an existing tree. bind walks the ids
 * in declaration order. It either returns a complete holder or throws, never a partly filled one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class AppFragmentOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnMain;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNote;

  @NonNull
  public final TextView tvOrderNumber;

  /**
   * Declared as ImageView, so the view with id tv_order_print must be an ImageView or a subclass
   * of it. A view of another type there fails with ClassCastException inside bind.
   */
  @NonNull
  public final ImageView tvOrderPrint;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final ViewPager2 viewPager;

  private AppFragmentOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnMain, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llOrderNumber, @NonNull TabLayout tabLayout,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderName,
      @NonNull TextView tvOrderNote, @NonNull TextView tvOrderNumber,
      @NonNull ImageView tvOrderPrint, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderTime, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.llMore = llMore;
    this.llOrderNumber = llOrderNumber;
    this.tabLayout = tabLayout;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderName = tvOrderName;
    this.tvOrderNote = tvOrderNote;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPrint = tvOrderPrint;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither sized by a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts. parent
    // contributes only layout params. attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Example: if tv_order_note and view_pager are both missing, six lookups pass and the block
    // exits at tv_order_note. view_pager is never checked, so fixing one missing view can reveal
    // the next on a later run.
    missingId: {
      id = R.id.btn_main;
      MaterialButton btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_order_number;
      LinearLayout llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_note;
      TextView tvOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNote == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_print;
      ImageView tvOrderPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrint == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      // Uses the view_pager id rather than viewPager or viewpager, so the layout must declare that
      // exact name.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout. Many arguments share
      // the TextView type, so their order must match the constructor parameters exactly.
      return new AppFragmentOrderDetailBinding((LinearLayout) rootView, btnMain, llMore,
          llOrderNumber, tabLayout, tvOrderAmount, tvOrderName, tvOrderNote, tvOrderNumber,
          tvOrderPrint, tvOrderStatus, tvOrderTime, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in the form package:id/name, of the first view
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
