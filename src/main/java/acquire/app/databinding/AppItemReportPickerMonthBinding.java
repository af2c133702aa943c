/*
 * Binds the app_item_report_picker_month layout, whose root is a MaterialCardView carrying a month
 * label and an amount label. Callers reach it through inflate, which builds the view and passes it
 * to bind, or through bind directly on an existing view; bind checks the two labels in order and
 * throws when one is missing.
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

public final class AppItemReportPickerMonthBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvContainer;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMonth;

  private AppItemReportPickerMonthBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvContainer, @NonNull TextView tvAmount,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.tvAmount = tvAmount;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemReportPickerMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemReportPickerMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attachment happens below, and a null
    // parent with attachToParent true ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.app_item_report_picker_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemReportPickerMonthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a MaterialCardView fails here with ClassCastException before any id
      // lookup.
      MaterialCardView cvContainer = (MaterialCardView) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new AppItemReportPickerMonthBinding((MaterialCardView) rootView, cvContainer, tvAmount,
          tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
