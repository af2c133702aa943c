/*
 * Binds the parameter-download screen layout: a result icon and text, a done button, an animation
 * area and a step progress view under a RelativeLayout root. The inflate methods create the view
 * tree and hand it to bind. bind looks up each required child by id and fails with the missing
 * id's resource name if any is absent.
 */
package acquire.app.databinding;

import acquire.app.R;
import acquire.app.widgets.process.ActivateProgressView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("CodeBlock2Expr")
public final class AppActivityParameterDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llAnimation;

  @NonNull
  public final LinearLayout llResult;

  /**
   * Custom ActivateProgressView widget holding the download steps.
   */
  @NonNull
  public final ActivateProgressView stepProgressView;

  @NonNull
  public final TextView tvResult;

  private AppActivityParameterDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull ImageView ivResult,
      @NonNull LinearLayout llAnimation, @NonNull LinearLayout llResult,
      @NonNull ActivateProgressView stepProgressView, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivResult = ivResult;
    this.llAnimation = llAnimation;
    this.llResult = llResult;
    this.stepProgressView = stepProgressView;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityParameterDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_* attributes, so the view gets
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityParameterDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root itself rather than the parent;
    // it is added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_parameter_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityParameterDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in a fixed order; the first one not found breaks out of the block with
    // id still set to it, skipping construction.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ll_animation;
      LinearLayout llAnimation = ViewBindings.findChildViewById(rootView, id);
      if (llAnimation == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.step_progress_view;
      ActivateProgressView stepProgressView = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressView == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout, matching getRoot's return
      // type.
      return new AppActivityParameterDownloadBinding((RelativeLayout) rootView, btnDone, ivResult,
          llAnimation, llResult, stepProgressView, tvResult);
    }
    // The numeric id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
