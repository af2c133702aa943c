/*
 * Binds a layout whose root is itself a FragmentContainerView, so there are no child views to look
 * up. inflate builds the tree from R.layout.app_third_activity_main and passes it to bind, which
 * casts the root and stores it as both the root and fragmentLayout.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class AppThirdActivityMainBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentLayout;

  private AppThirdActivityMainBinding(@NonNull FragmentContainerView rootView,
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
  public static AppThirdActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppThirdActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root is added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.app_third_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppThirdActivityMainBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only null check; the message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragmentLayout is rootView itself, so it and getRoot return the same view; another root type
    // throws ClassCastException.
    FragmentContainerView fragmentLayout = (FragmentContainerView) rootView;

    return new AppThirdActivityMainBinding((FragmentContainerView) rootView, fragmentLayout);
  }
}
