/*
 * Binds the core_fragment_multi_amounts layout, holding a NumberKeyboard, a RecyclerView, a
 * PrimaryToolbar and a total TextView under a LinearLayout root. inflate builds the tree and calls
 * bind. bind resolves the four required ids in that order and throws at the first one absent, so a
 * returned instance has every field set.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveto.hapay.uikit.widget.PrimaryToolbar;
import com.selveto.hapay.uikit.widget.keyboard.NumberKeyboard;

public final class CoreFragmentMultiAmountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberKeyboard keyboardNumber;

  @NonNull
  public final RecyclerView rvAmounts;

  @NonNull
  public final PrimaryToolbar toolbar;

  @NonNull
  public final TextView tvTotalAmount;

  private CoreFragmentMultiAmountsBinding(@NonNull LinearLayout rootView,
      @NonNull NumberKeyboard keyboardNumber, @NonNull RecyclerView rvAmounts,
      @NonNull PrimaryToolbar toolbar, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.keyboardNumber = keyboardNumber;
    this.rvAmounts = rvAmounts;
    this.toolbar = toolbar;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static CoreFragmentMultiAmountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView after inflation, because an attaching inflate returns the parent
   * rather than the new root. A null parent is not allowed when attachToParent is true.
   */
  @NonNull
  public static CoreFragmentMultiAmountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_fragment_multi_amounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because bind casts it when building the binding.
   */
  @NonNull
  public static CoreFragmentMultiAmountsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.keyboard_number;
      NumberKeyboard keyboardNumber = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumber == null) {
        break missingId;
      }

      id = R.id.rv_amounts;
      RecyclerView rvAmounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAmounts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      return new CoreFragmentMultiAmountsBinding((LinearLayout) rootView, keyboardNumber, rvAmounts,
          toolbar, tvTotalAmount);
    }
    // For example, with keyboard_number and rv_amounts found but toolbar missing, id equals
    // R.id.toolbar here, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
