/*
 * Binds a single progress step layout: a check icon drawn over a circle background beside a step
 * label, all in a LinearLayout. inflate builds the step and bind resolves its three children by
 * id, throwing with the resource name of the first one absent.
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

@SuppressWarnings("CodeBlock2Expr")
public final class AppDialogActivateProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkIcon1;

  /**
   * Typed as a plain View, so only generic View methods such as background or visibility are
   * available on it.
   */
  @NonNull
  public final View circleBg1;

  @NonNull
  public final TextView stepText1;

  private AppDialogActivateProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkIcon1, @NonNull View circleBg1, @NonNull TextView stepText1) {
    this.rootView = rootView;
    this.checkIcon1 = checkIcon1;
    this.circleBg1 = circleBg1;
    this.stepText1 = stepText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogActivateProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogActivateProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the step's own root is returned, then added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_dialog_activate_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogActivateProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // check_icon_1, circle_bg_1 and step_text_1 are looked up in that order; a missing one breaks
    // out with id still holding it.
    missingId: {
      id = R.id.check_icon_1;
      ImageView checkIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon1 == null) {
        break missingId;
      }

      id = R.id.circle_bg_1;
      View circleBg1 = ViewBindings.findChildViewById(rootView, id);
      if (circleBg1 == null) {
        break missingId;
      }

      id = R.id.step_text_1;
      TextView stepText1 = ViewBindings.findChildViewById(rootView, id);
      if (stepText1 == null) {
        break missingId;
      }

      // Built only when all three children were found; the root must be a LinearLayout for the
      // cast to hold.
      return new AppDialogActivateProgressViewBinding((LinearLayout) rootView, checkIcon1,
          circleBg1, stepText1);
    }
    // Resolving the id to its name makes the exception identify the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
