/*
 * Wraps the core_presentation_progress layout, whose LinearLayout root is the only view this
 * binding exposes; no child is looked up by id. Both inflate overloads pass the inflated root to
 * bind, which only checks for null and casts.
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

public final class CorePresentationProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CorePresentationProgressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_presentation_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is inflated against the parent but attached by addView, so the binding wraps the
    // root rather than the parent.
    return bind(root);
  }

  @NonNull
  public static CorePresentationProgressBinding bind(@NonNull View rootView) {
    // A null root is reported as NullPointerException "rootView" even though the parameter is
    // marked non-null, because the annotation enforces nothing at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new CorePresentationProgressBinding((LinearLayout) rootView);
  }
}
