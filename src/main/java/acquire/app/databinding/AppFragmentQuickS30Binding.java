/*
 * Binds the layout app_fragment_quick_s30, a LinearLayout root holding four TextViews. Both
 * inflate overloads end in bind, which looks up each required ID in order and throws naming the
 * first that is absent.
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

public final class AppFragmentQuickS30Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cvAmt1;

  @NonNull
  public final TextView cvAmt2;

  @NonNull
  public final TextView cvAmt3;

  @NonNull
  public final TextView cvAmtCustomer;

  /**
   * Private, so a binding can exist only after bind has found all four views; the three TextView
   * parameters of one type must stay in field order.
   */
  private AppFragmentQuickS30Binding(@NonNull LinearLayout rootView, @NonNull TextView cvAmt1,
      @NonNull TextView cvAmt2, @NonNull TextView cvAmt3, @NonNull TextView cvAmtCustomer) {
    this.rootView = rootView;
    this.cvAmt1 = cvAmt1;
    this.cvAmt2 = cvAmt2;
    this.cvAmt3 = cvAmt3;
    this.cvAmtCustomer = cvAmtCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentQuickS30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentQuickS30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned view the layout root for bind.
    // Attaching is done by hand below, and with attachToParent true a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.app_fragment_quick_s30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentQuickS30Binding bind(@NonNull View rootView) {
    int id;
    // Each step records id before searching, so after a break id names the view not found; cv_amt1
    // is checked first and wins if several are missing.
    missingId: {
      id = R.id.cv_amt1;
      TextView cvAmt1 = ViewBindings.findChildViewById(rootView, id);
      if (cvAmt1 == null) {
        break missingId;
      }

      id = R.id.cv_amt2;
      TextView cvAmt2 = ViewBindings.findChildViewById(rootView, id);
      if (cvAmt2 == null) {
        break missingId;
      }

      id = R.id.cv_amt3;
      TextView cvAmt3 = ViewBindings.findChildViewById(rootView, id);
      if (cvAmt3 == null) {
        break missingId;
      }

      id = R.id.cv_amt_customer;
      TextView cvAmtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cvAmtCustomer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new AppFragmentQuickS30Binding((LinearLayout) rootView, cvAmt1, cvAmt2, cvAmt3,
          cvAmtCustomer);
    }
    // getResourceName gives the ID as package:type/entry, so a missing cv_amt_customer yields a
    // message ending in id/cv_amt_customer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
