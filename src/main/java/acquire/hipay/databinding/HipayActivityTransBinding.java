/*
 * Binds the hipay_activity_trans layout, whose root is itself a FragmentContainerView, so no child
 * lookup is needed. bind rejects a null root, casts it, and stores that one object as both
 * rootView and fragmentLayout. The inflate overloads build the tree and pass its root to bind.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class HipayActivityTransBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as rootView, so changes made through either reference affect the same view.
   */
  @NonNull
  public final FragmentContainerView fragmentLayout;

  private HipayActivityTransBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HipayActivityTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HipayActivityTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hipay_activity_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HipayActivityTransBinding bind(@NonNull View rootView) {
    // Without this guard a null would pass both casts and produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    FragmentContainerView fragmentLayout = (FragmentContainerView) rootView;

    return new HipayActivityTransBinding((FragmentContainerView) rootView, fragmentLayout);
  }
}
