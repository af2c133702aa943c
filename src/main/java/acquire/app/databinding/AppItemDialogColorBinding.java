/*
 * Binds one colour swatch of the colour dialog: inflate builds the layout and passes it to bind.
 * bind requires the card container and the colour view, and returns them with the FrameLayout
 * root. If either is absent, the exception names that view's id.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * Binds R.layout.app_item_dialog_color, one colour swatch of the colour dialog.
 */
public final class AppItemDialogColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvContainer;

  @NonNull
  public final View vColor;

  private AppItemDialogColorBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cvContainer, @NonNull View vColor) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.vColor = vColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemDialogColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemDialogColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens by hand below, so
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.app_item_dialog_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemDialogColorBinding bind(@NonNull View rootView) {
    int id;
    // The break keeps id on the view that failed the lookup, so the message after the block
    // reports that view instead of a generic error.
    missingId: {
      id = R.id.cv_container;
      MaterialCardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.v_color;
      View vColor = ViewBindings.findChildViewById(rootView, id);
      if (vColor == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type fails with a ClassCastException.
      return new AppItemDialogColorBinding((FrameLayout) rootView, cvContainer, vColor);
    }
    // The numeric id is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
