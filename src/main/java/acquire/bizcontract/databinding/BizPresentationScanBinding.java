/*
 * Gives typed access to the biz_presentation_scan layout: a RelativeLayout root with three Lottie
 * animation views, a camera PreviewView and a scan-line image. inflate builds the view tree and
 * calls bind. Existing roots can be passed to bind directly. bind looks up all five ids below the
 * root and throws at the first absent one, so every field is non-null in a constructed instance.
 */
package acquire.bizcontract.databinding;

import acquire.bizcontract.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class BizPresentationScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lavCameraDown;

  @NonNull
  public final LottieAnimationView lavCameraRotate;

  @NonNull
  public final LottieAnimationView lavCameraUp;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView scanLine;

  private BizPresentationScanBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lavCameraDown, @NonNull LottieAnimationView lavCameraRotate,
      @NonNull LottieAnimationView lavCameraUp, @NonNull PreviewView previewView,
      @NonNull ImageView scanLine) {
    this.rootView = rootView;
    this.lavCameraDown = lavCameraDown;
    this.lavCameraRotate = lavCameraRotate;
    this.lavCameraUp = lavCameraUp;
    this.previewView = previewView;
    this.scanLine = scanLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizPresentationScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizPresentationScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root rather than parent. Attaching
    // is handled next.
    View root = inflater.inflate(R.layout.biz_presentation_scan, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizPresentationScanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The three animation ids are checked before the preview and scan line. If lav_camera_down
      // and scan_line are both missing, lav_camera_down is reported.
      id = R.id.lav_camera_down;
      LottieAnimationView lavCameraDown = ViewBindings.findChildViewById(rootView, id);
      if (lavCameraDown == null) {
        break missingId;
      }

      id = R.id.lav_camera_rotate;
      LottieAnimationView lavCameraRotate = ViewBindings.findChildViewById(rootView, id);
      if (lavCameraRotate == null) {
        break missingId;
      }

      id = R.id.lav_camera_up;
      LottieAnimationView lavCameraUp = ViewBindings.findChildViewById(rootView, id);
      if (lavCameraUp == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scan_line;
      ImageView scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException otherwise.
      return new BizPresentationScanBinding((RelativeLayout) rootView, lavCameraDown,
          lavCameraRotate, lavCameraUp, previewView, scanLine);
    }
    // id holds the lookup that failed. If only lav_camera_up is absent, the message ends with
    // id/lav_camera_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
