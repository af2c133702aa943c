/*
 * Binds the core_presentation_tip layout to a required RecyclerView and a TextView that may be
 * absent, and keeps the root as a plain View. Both inflate overloads build the tree and hand the
 * root to bind. bind throws only when rv_percent cannot be found. Otherwise it returns an instance
 * whose textView may be null.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CorePresentationTipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvPercent;

  /**
   * bind stores whatever the lookup returns, so callers must null-check this field before using
   * it.
   */
  @Nullable
  public final TextView textView;

  private CorePresentationTipBinding(@NonNull View rootView, @NonNull RecyclerView rvPercent,
      @Nullable TextView textView) {
    this.rootView = rootView;
    this.rvPercent = rvPercent;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind. parent, which must be
    // non-null when attachToParent is true, only supplies layout params until the explicit
    // addView.
    View root = inflater.inflate(R.layout.core_presentation_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only rv_percent has a break path, so the exception below can only ever name rv_percent.
    missingId: {
      id = R.id.rv_percent;
      RecyclerView rvPercent = ViewBindings.findChildViewById(rootView, id);
      if (rvPercent == null) {
        break missingId;
      }

      // Optional view: not present in every layout configuration
      id = R.id.textView;
      // No null check follows, so a missing textView neither breaks out nor throws; the binding is
      // built with null in that field.
      TextView textView = ViewBindings.findChildViewById(rootView, id);

      // rootView is passed without a cast, so any root view type is accepted for this layout.
      return new CorePresentationTipBinding(rootView, rvPercent, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
