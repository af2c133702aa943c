/*
 * Binds the app_item_report_picker_week layout, a MaterialCardView root that carries labels for
 * the week, its day range and an amount. Both inflate overloads end in bind, which treats the root
 * as the card and then resolves tv_amount, tv_day_range and tv_week in that order, throwing on the
 * first one it cannot find.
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

public final class AppItemReportPickerWeekBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the root card itself, so it and getRoot() return the same view.
   */
  @NonNull
  public final MaterialCardView cvContainer;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDayRange;

  @NonNull
  public final TextView tvWeek;

  private AppItemReportPickerWeekBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvContainer, @NonNull TextView tvAmount,
      @NonNull TextView tvDayRange, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.tvAmount = tvAmount;
    this.tvDayRange = tvDayRange;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemReportPickerWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemReportPickerWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; addView below attaches when asked.
    View root = inflater.inflate(R.layout.app_item_report_picker_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemReportPickerWeekBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before the lookups, so a root of any other type fails with ClassCastException rather
      // than the missing-view message.
      MaterialCardView cvContainer = (MaterialCardView) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_day_range;
      TextView tvDayRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDayRange == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new AppItemReportPickerWeekBinding((MaterialCardView) rootView, cvContainer, tvAmount,
          tvDayRange, tvWeek);
    }
    // For example, if tv_day_range is absent, tv_amount was already found, id holds
    // R.id.tv_day_range and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
