/*
 * Binds the charge screen layout, whose views include a cart card with a count label, a tab strip,
 * a ViewPager2 and a charge button. Unlike the other bindings here, its root is kept as a plain
 * View, and one field, llCharge, may be null because bind tolerates its absence. Every other field
 * is checked and non-null. Callers get an instance through inflate or bind and must null-check
 * llCharge before using it.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class AppFragmentChargeBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so bind accepts a root of any type without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnCharge;

  @NonNull
  public final MaterialCardView cvCart;

  @NonNull
  public final ImageView ivBannerLogo;

  /**
   * Null when the inflated layout has no ll_charge view, so callers must check it before touching
   * it.
   */
  @Nullable
  public final LinearLayout llCharge;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and called only from bind, which passes llCharge possibly null and every other view
   * already null-checked.
   */
  private AppFragmentChargeBinding(@NonNull View rootView, @NonNull MaterialButton btnCharge,
      @NonNull MaterialCardView cvCart, @NonNull ImageView ivBannerLogo,
      @Nullable LinearLayout llCharge, @NonNull LinearLayout llTop, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCartCount, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCharge = btnCharge;
    this.cvCart = cvCart;
    this.ivBannerLogo = ivBannerLogo;
    this.llCharge = llCharge;
    this.llTop = llTop;
    this.tabLayout = tabLayout;
    this.tvCartCount = tvCartCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentChargeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Because id is reassigned before each lookup, a break leaves the failing id in place. For
    // example, if iv_banner_logo is missing, btn_charge and cv_cart have already resolved and the
    // message names iv_banner_logo.
    missingId: {
      id = R.id.btn_charge;
      MaterialButton btnCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.cv_cart;
      MaterialCardView cvCart = ViewBindings.findChildViewById(rootView, id);
      if (cvCart == null) {
        break missingId;
      }

      id = R.id.iv_banner_logo;
      ImageView ivBannerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerLogo == null) {
        break missingId;
      }

      // ll_charge is optional and may be absent from this layout.
      id = R.id.ll_charge;
      LinearLayout llCharge = ViewBindings.findChildViewById(rootView, id);

      // id is overwritten here, so a null llCharge above is never reported; only ll_top and the
      // required views after it can still break out.
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // No cast is needed because the root field is a View, so any root type binds as long as the
      // required views exist.
      return new AppFragmentChargeBinding(rootView, btnCharge, cvCart, ivBannerLogo, llCharge,
          llTop, tabLayout, tvCartCount, viewPager);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
