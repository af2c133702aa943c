/*
 * Binds the core_presentation_signature layout, whose root is a LinearLayout, to two
 * MaterialButtons and a HandWriteView held in final fields. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child by id and returns an instance only when
 * all three are found. If one is missing it throws, so callers get either a complete binding or an
 * exception and never a binding with a null field.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selveto.hapay.uikit.widget.HandWriteView;

public final class CorePresentationSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final HandWriteView handWrite;

  private CorePresentationSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClear, @NonNull MaterialButton btnDone,
      @NonNull HandWriteView handWrite) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnDone = btnDone;
    this.handWrite = handWrite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to take layout params from, so the root's own
    // layout_width and layout_height stay unresolved until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent, which is what bind needs. parent still lets the inflater build the root's layout
    // params, and the addView below is the only attach step. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.core_presentation_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationSignatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last id tried, so breaking out leaves it naming the first view that failed.
    // Lookups run btn_clear, btn_done, hand_write, so if both buttons are absent only btn_clear is
    // reported.
    missingId: {
      id = R.id.btn_clear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.hand_write;
      HandWriteView handWrite = ViewBindings.findChildViewById(rootView, id);
      if (handWrite == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new CorePresentationSignatureBinding((LinearLayout) rootView, btnClear, btnDone,
          handWrite);
    }
    // Reached only through a break; turns the failing id back into its resource name so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
