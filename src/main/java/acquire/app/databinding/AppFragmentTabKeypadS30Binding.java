/*
 * Holds typed references to the views of the app_fragment_tab_keypad_s30 layout: the charge and
 * keyBack buttons, the ivBack image, ten MaterialButtons tv0 through tv9, and the tvAmount and
 * tvSymbol text views. Both inflate overloads load the layout and pass its root to bind, which
 * looks up all fifteen children by ID and builds the holder. Every view is required, so each field
 * of a returned instance is non-null. The first missing view makes bind throw a
 * NullPointerException carrying its resource name.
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

import com.google.android.material.button.MaterialButton;

public final class AppFragmentTabKeypadS30Binding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  private final LinearLayout rootView;

  public final MaterialButton charge;

  public final ImageView ivBack;

  public final MaterialButton keyBack;

  /**
   * tv0 through tv9 are typed as MaterialButton, so MaterialButton methods can be called on them
   * without a cast.
   */
  public final MaterialButton tv0;

  public final MaterialButton tv1;

  public final MaterialButton tv2;

  public final MaterialButton tv3;

  public final MaterialButton tv4;

  public final MaterialButton tv5;

  public final MaterialButton tv6;

  public final MaterialButton tv7;

  public final MaterialButton tv8;

  public final MaterialButton tv9;

  public final TextView tvAmount;

  public final TextView tvSymbol;

  private AppFragmentTabKeypadS30Binding(LinearLayout rootView, MaterialButton charge,
      ImageView ivBack, MaterialButton keyBack, MaterialButton tv0, MaterialButton tv1,
      MaterialButton tv2, MaterialButton tv3, MaterialButton tv4, MaterialButton tv5,
      MaterialButton tv6, MaterialButton tv7, MaterialButton tv8, MaterialButton tv9,
      TextView tvAmount, TextView tvSymbol) {
    this.rootView = rootView;
    this.charge = charge;
    this.ivBack = ivBack;
    this.keyBack = keyBack;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvAmount = tvAmount;
    this.tvSymbol = tvSymbol;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentTabKeypadS30Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentTabKeypadS30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call, and the root is added by hand so that the binding's
    // root is the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_fragment_tab_keypad_s30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentTabKeypadS30Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null ends them. For example, with both tv_3
      // and tv_7 absent, the exception names tv_3.
      id = R.id.charge;
      MaterialButton charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This ID is keyBack in camel case, unlike the snake_case IDs around it, so its R.id
      // constant must keep this spelling for the code to compile.
      id = R.id.keyBack;
      MaterialButton keyBack = ViewBindings.findChildViewById(rootView, id);
      if (keyBack == null) {
        break missingId;
      }

      id = R.id.tv_0;
      MaterialButton tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      MaterialButton tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      MaterialButton tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      MaterialButton tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      MaterialButton tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      MaterialButton tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      MaterialButton tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      MaterialButton tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      MaterialButton tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      MaterialButton tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AppFragmentTabKeypadS30Binding((LinearLayout) rootView, charge, ivBack, keyBack,
          tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvAmount, tvSymbol);
    }
    // Turns the int ID back into its full resource name (package, type and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
