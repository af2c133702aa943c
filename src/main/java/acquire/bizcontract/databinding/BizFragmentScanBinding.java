/*
 * Gives typed access to the scan screen layout, biz_fragment_scan: a RelativeLayout root with a
 * camera PreviewView, a flash checkbox, back, manual and switch-camera icons, and a scan-line
 * image. Callers get an instance from inflate, which inflates the layout and then calls bind. They
 * can also pass an existing root to bind. bind looks up each of the six ids below the root and
 * throws on the first one that is missing, so all fields are non-null afterwards.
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

import com.google.android.material.checkbox.MaterialCheckBox;

public final class BizFragmentScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCheckBox cbFlash;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivManual;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView scanLine;

  private BizFragmentScanBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox cbFlash, @NonNull ImageView ivBack, @NonNull ImageView ivManual,
      @NonNull ImageView ivSwitchCamera, @NonNull PreviewView previewView,
      @NonNull ImageView scanLine) {
    this.rootView = rootView;
    this.cbFlash = cbFlash;
    this.ivBack = ivBack;
    this.ivManual = ivManual;
    this.ivSwitchCamera = ivSwitchCamera;
    this.previewView = previewView;
    this.scanLine = scanLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizFragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The result is detached, and its root layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizFragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root instead of parent, which bind needs.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.biz_fragment_scan, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizFragmentScanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order here decides which id is reported. With cb_flash and scan_line both missing,
      // cb_flash is named.
      id = R.id.cb_flash;
      MaterialCheckBox cbFlash = ViewBindings.findChildViewById(rootView, id);
      if (cbFlash == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_manual;
      ImageView ivManual = ViewBindings.findChildViewById(rootView, id);
      if (ivManual == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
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

      // The cast assumes the layout root is a RelativeLayout. Any other type throws
      // ClassCastException.
      return new BizFragmentScanBinding((RelativeLayout) rootView, cbFlash, ivBack, ivManual,
          ivSwitchCamera, previewView, scanLine);
    }
    // The failing id is turned into its resource name for the message, e.g. ending in
    // id/previewView if only the preview is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
