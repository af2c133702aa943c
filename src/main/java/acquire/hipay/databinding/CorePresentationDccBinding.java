/*
 * Binds the core_presentation_dcc layout, exposing its RecyclerView and the fee and rate text
 * views as final fields on a LinearLayout root. The inflate overloads inflate that layout and pass
 * it to bind, which looks up each child by ID and throws if one is missing.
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

public final class CorePresentationDccBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * The binding only holds this reference; nothing here sets an adapter or layout manager on it.
   */
  @NonNull public final RecyclerView rvDcc;

  @NonNull public final TextView tvFee;

  @NonNull public final TextView tvRate;

  private CorePresentationDccBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDcc,
      @NonNull TextView tvFee, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.rvDcc = rvDcc;
    this.tvFee = tvFee;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationDccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationDccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_presentation_dcc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationDccBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go rv_dcc, tv_fee, tv_rate. For example, with rv_dcc present and tv_fee absent,
      // the break leaves id at R.id.tv_fee and tv_rate is never searched.
      id = R.id.rv_dcc;
      RecyclerView rvDcc = ViewBindings.findChildViewById(rootView, id);
      if (rvDcc == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root.
      return new CorePresentationDccBinding((LinearLayout) rootView, rvDcc, tvFee, tvRate);
    }
    // getResourceName gives the package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
