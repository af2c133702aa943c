/*
 * Inflates or wraps the app_dialog_order_filter layout and exposes thirteen of its child views as
 * typed final fields under a LinearLayout root. Both inflate overloads pass the root to bind,
 * which resolves every field by id before the private constructor runs, so a built binding never
 * holds a null view. A missing view stops construction with a NullPointerException naming the
 * first id that could not be found. The binding only stores references: reading or changing the
 * views' state is left to its callers.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selveto.hapay.uikit.dialog.date.DateSpinner;

public final class AppDialogOrderFilterBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it receives to LinearLayout, so a root
   * of any other type fails at that cast with a ClassCastException, once all lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final DateSpinner endSpinner;

  @NonNull
  public final FrameLayout flSpinnerContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDateDelete;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RelativeLayout rlDateFrom;

  @NonNull
  public final RelativeLayout rlDateTo;

  @NonNull
  public final RecyclerView rvCheckGroup;

  @NonNull
  public final DateSpinner startSpinner;

  @NonNull
  public final TextView tvDateFrom;

  @NonNull
  public final TextView tvDateTo;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null.
   */
  private AppDialogOrderFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull MaterialButton btnReset,
      @NonNull DateSpinner endSpinner, @NonNull FrameLayout flSpinnerContainer,
      @NonNull ImageView ivClose, @NonNull ImageView ivDateDelete,
      @NonNull NestedScrollView nestedScroll, @NonNull RelativeLayout rlDateFrom,
      @NonNull RelativeLayout rlDateTo, @NonNull RecyclerView rvCheckGroup,
      @NonNull DateSpinner startSpinner, @NonNull TextView tvDateFrom,
      @NonNull TextView tvDateTo) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.endSpinner = endSpinner;
    this.flSpinnerContainer = flSpinnerContainer;
    this.ivClose = ivClose;
    this.ivDateDelete = ivDateDelete;
    this.nestedScroll = nestedScroll;
    this.rlDateFrom = rlDateFrom;
    this.rlDateTo = rlDateTo;
    this.rvCheckGroup = rvCheckGroup;
    this.startSpinner = startSpinner;
    this.tvDateFrom = tvDateFrom;
    this.tvDateTo = tvDateTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only lends layout params here. Attaching is done
    // by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.app_dialog_order_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogOrderFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is assigned
    // before each lookup so that, after a break, it still holds the id that was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if btn_apply is
      // found but btn_reset is not, id ends as R.id.btn_reset and the remaining eleven views are
      // never searched.
      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.endSpinner;
      DateSpinner endSpinner = ViewBindings.findChildViewById(rootView, id);
      if (endSpinner == null) {
        break missingId;
      }

      id = R.id.fl_spinner_container;
      FrameLayout flSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_date_delete;
      ImageView ivDateDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDateDelete == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rl_date_from;
      RelativeLayout rlDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (rlDateFrom == null) {
        break missingId;
      }

      id = R.id.rl_date_to;
      RelativeLayout rlDateTo = ViewBindings.findChildViewById(rootView, id);
      if (rlDateTo == null) {
        break missingId;
      }

      id = R.id.rv_check_group;
      RecyclerView rvCheckGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckGroup == null) {
        break missingId;
      }

      id = R.id.startSpinner;
      DateSpinner startSpinner = ViewBindings.findChildViewById(rootView, id);
      if (startSpinner == null) {
        break missingId;
      }

      id = R.id.tv_date_from;
      TextView tvDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFrom == null) {
        break missingId;
      }

      id = R.id.tv_date_to;
      TextView tvDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views; the cast of rootView
      // happens here, after every check.
      return new AppDialogOrderFilterBinding((LinearLayout) rootView, btnApply, btnReset, endSpinner,
          flSpinnerContainer, ivClose, ivDateDelete, nestedScroll, rlDateFrom, rlDateTo, rvCheckGroup,
          startSpinner, tvDateFrom, tvDateTo);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
