/*
 * Holds typed references to the eight views of the app_fragment_theme_custom layout: two
 * MaterialCardViews, two LinearLayouts, a PrimaryToolbar, two TextViews and a ViewPager2. Both
 * inflate overloads load the layout and pass its root to bind, and bind can also wrap an existing
 * view. bind looks up the eight children in a fixed order and requires every one, so all fields of
 * a returned instance are non-null. The first missing view makes it throw a NullPointerException
 * naming its resource. The root must be a LinearLayout because bind casts it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.selveto.hapay.uikit.widget.PrimaryToolbar;

public final class AppFragmentThemeCustomBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialCardView cvPrimaryColor;

  public final MaterialCardView cvSecondary;

  public final LinearLayout llTabPrimary;

  public final LinearLayout llTabSecondary;

  public final PrimaryToolbar toolbar;

  public final TextView tvPrimary;

  public final TextView tvSecondary;

  /**
   * A ViewPager2 shows no pages until an adapter is set on it.
   */
  public final ViewPager2 viewPager;

  private AppFragmentThemeCustomBinding(LinearLayout rootView,
      MaterialCardView cvPrimaryColor, MaterialCardView cvSecondary, LinearLayout llTabPrimary,
      LinearLayout llTabSecondary, PrimaryToolbar toolbar, TextView tvPrimary,
      TextView tvSecondary, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cvPrimaryColor = cvPrimaryColor;
    this.cvSecondary = cvSecondary;
    this.llTabPrimary = llTabPrimary;
    this.llTabSecondary = llTabSecondary;
    this.toolbar = toolbar;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentThemeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentThemeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and the root is added by hand so the binding's root is the
    // layout's view rather than parent. A null parent with attachToParent true throws from
    // addView.
    View root = inflater.inflate(R.layout.app_fragment_theme_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentThemeCustomBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides the reported ID. If cv_secondary and viewPager are both absent, the
      // break happens at cv_secondary and the message names it.
      id = R.id.cv_primary_color;
      MaterialCardView cvPrimaryColor = ViewBindings.findChildViewById(rootView, id);
      if (cvPrimaryColor == null) {
        break missingId;
      }

      id = R.id.cv_secondary;
      MaterialCardView cvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (cvSecondary == null) {
        break missingId;
      }

      id = R.id.ll_tab_primary;
      LinearLayout llTabPrimary = ViewBindings.findChildViewById(rootView, id);
      if (llTabPrimary == null) {
        break missingId;
      }

      id = R.id.ll_tab_secondary;
      LinearLayout llTabSecondary = ViewBindings.findChildViewById(rootView, id);
      if (llTabSecondary == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_primary;
      TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      // This ID is viewPager in camel case, so its R.id constant keeps that spelling.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups return a view; a non-LinearLayout root throws
      // ClassCastException here.
      return new AppFragmentThemeCustomBinding((LinearLayout) rootView, cvPrimaryColor,
          cvSecondary, llTabPrimary, llTabSecondary, toolbar, tvPrimary, tvSecondary, viewPager);
    }
    // Converts the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
