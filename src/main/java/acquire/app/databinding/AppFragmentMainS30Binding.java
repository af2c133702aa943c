/*
 * Turns the app_fragment_main_s30 layout into a holder of typed view references. Both inflate
 * overloads build the view tree and hand its root to bind. bind finds five child views by id and
 * stores them with the root in final fields. bind can also wrap a tree inflated elsewhere, as long
 * as its root is a LinearLayout that contains every one of those ids.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

public final class AppFragmentMainS30Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCharge;

  @NonNull
  public final ImageView ivBannerLogo;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ViewPager2 viewPager;

  private AppFragmentMainS30Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCharge, @NonNull ImageView ivBannerLogo,
      @NonNull ImageView ivMore, @NonNull ImageView ivOrder, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCharge = btnCharge;
    this.ivBannerLogo = ivBannerLogo;
    this.ivMore = ivMore;
    this.ivOrder = ivOrder;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentMainS30Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentMainS30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, not parent, and bind
    // always receives the root it expects. Here parent only supplies layout params. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_fragment_main_s30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentMainS30Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in field order and stop at the first miss, so id names only that view. For
    // example, if iv_more is absent, the message ends with a resource name of the form
    // package:id/iv_more, and iv_order and viewPager are never looked up.
    missingId: {
      id = R.id.btn_charge;
      MaterialButton btnCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.iv_banner_logo;
      ImageView ivBannerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerLogo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AppFragmentMainS30Binding((LinearLayout) rootView, btnCharge, ivBannerLogo, ivMore,
          ivOrder, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
