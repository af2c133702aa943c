/*
 * Binds one charge mode card whose root is a MaterialCardView. bind finds the sample image, radio
 * button, choose area, description and mode label, and every one of them is required. inflate
 * always hands the new tree to bind, which checks the ids in declaration order and throws on the
 * first that is absent.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * Binds R.layout.app_item_charge_mode, one charge mode card.
 */
public final class AppItemChargeModeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivSample;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final RelativeLayout rvChoose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMode;

  private AppItemChargeModeBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivSample, @NonNull RadioButton radio, @NonNull RelativeLayout rvChoose, @NonNull TextView tvDesc, @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.ivSample = ivSample;
    this.radio = radio;
    this.rvChoose = rvChoose;
    this.tvDesc = tvDesc;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemChargeModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemChargeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches there; the manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_item_charge_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemChargeModeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the view that was not found and
    // the exception names exactly that one, for example rv_choose when the choose area is missing.
    missingId: {
      id = R.id.iv_sample;
      ImageView ivSample = ViewBindings.findChildViewById(rootView, id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.rv_choose;
      RelativeLayout rvChoose = ViewBindings.findChildViewById(rootView, id);
      if (rvChoose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so any other root type fails with a
      // ClassCastException.
      return new AppItemChargeModeBinding((MaterialCardView) rootView, ivSample, radio, rvChoose, tvDesc, tvMode);
    }
    // getResourceName converts the numeric id into its full resource name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
