/*
 * Binds the settings screen layout, whose root view is itself a FragmentContainerView. inflate
 * creates that view and bind wraps it without any child lookups.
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

@SuppressWarnings("CodeBlock2Expr")
public final class AppActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * The same object as rootView, since the container is the layout's root.
   */
  @NonNull
  public final FragmentContainerView flFragment;

  private AppActivitySettingsBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView flFragment) {
    this.rootView = rootView;
    this.flFragment = flFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root comes back; it is added to the parent only on
    // request.
    View root = inflater.inflate(R.layout.app_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySettingsBinding bind(@NonNull View rootView) {
    // A null root is rejected by name here, before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView flFragment = (FragmentContainerView) rootView;

    return new AppActivitySettingsBinding((FragmentContainerView) rootView, flFragment);
  }
}
