/*
 * Binds a layout whose MaterialCardView root is also exposed as cvContainer, alongside two text
 * views. bind reuses the root for the container and looks up only the two text views. It builds
 * the binding once both are found, or throws naming the first one that is missing.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class AppItemReportPickerDayBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * cvContainer is the same object as rootView; both are set from the view passed to bind.
   */
  @NonNull
  public final MaterialCardView cvContainer;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDay;

  private AppItemReportPickerDayBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvContainer, @NonNull TextView tvAmount, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.tvAmount = tvAmount;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemReportPickerDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemReportPickerDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_report_picker_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemReportPickerDayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast directly, not looked up. findChildViewById searches only the root's
      // children, so it could never return the root by its own ID. The cast throws
      // ClassCastException if the root is not a MaterialCardView.
      MaterialCardView cvContainer = (MaterialCardView) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      return new AppItemReportPickerDayBinding((MaterialCardView) rootView, cvContainer, tvAmount,
          tvDay);
    }
    // id can only be tv_amount or tv_day here, because the container step has no lookup that can
    // fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
