/*
 * Holds typed references to the views of the app_fragment_tab_keypad layout so a caller can reach
 * them without repeated lookups. Both inflate overloads load the layout and pass its root to bind,
 * which can also be called directly on a view inflated elsewhere. bind looks up each child by ID
 * in a fixed order and stops at the first required view that is missing, throwing a
 * NullPointerException that names it. btnAddToCardPound and centerContainer are the two views it
 * allows to be null. The root must be a LinearLayout, since bind casts it.
 */
package acquire.app.databinding;

import acquire.app.R;
import acquire.app.fragment.main.charge.widgets.ChargeKeyboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class AppFragmentTabKeypadBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Can be null, because bind stores whatever the lookup returned without checking it.
   */
  public final MaterialCardView btnAddToCardPound;

  public final LinearLayout centerContainer;

  public final ChargeKeyboard keyboard;

  public final LinearLayout llTax;

  public final TextView tvAmount;

  public final TextView tvTaxCount;

  public final TextView tvTaxDesc;

  private AppFragmentTabKeypadBinding(LinearLayout rootView,
      MaterialCardView btnAddToCardPound, LinearLayout centerContainer, ChargeKeyboard keyboard,
      LinearLayout llTax, TextView tvAmount, TextView tvTaxCount, TextView tvTaxDesc) {
    this.rootView = rootView;
    this.btnAddToCardPound = btnAddToCardPound;
    this.centerContainer = centerContainer;
    this.keyboard = keyboard;
    this.llTax = llTax;
    this.tvAmount = tvAmount;
    this.tvTaxCount = tvTaxCount;
    this.tvTaxDesc = tvTaxDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentTabKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentTabKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards keeps root pointing at the
    // layout's own view instead of the parent. When attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.app_fragment_tab_keypad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentTabKeypadBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Optional view: may be absent in some layout variants.
      id = R.id.btn_add_to_card_pound;
      MaterialCardView btnAddToCardPound = ViewBindings.findChildViewById(rootView, id);

      // Optional view: may be absent in some layout variants.
      id = R.id.center_container;
      LinearLayout centerContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.keyboard;
      ChargeKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        // id still holds the failing ID here, so the thrown message names keyboard rather than an
        // earlier view.
        break missingId;
      }

      id = R.id.ll_tax;
      LinearLayout llTax = ViewBindings.findChildViewById(rootView, id);
      if (llTax == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_tax_count;
      TextView tvTaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxCount == null) {
        break missingId;
      }

      id = R.id.tv_tax_desc;
      TextView tvTaxDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxDesc == null) {
        break missingId;
      }

      // Reached only when all five required views were found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new AppFragmentTabKeypadBinding((LinearLayout) rootView, btnAddToCardPound,
          centerContainer, keyboard, llTax, tvAmount, tvTaxCount, tvTaxDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
