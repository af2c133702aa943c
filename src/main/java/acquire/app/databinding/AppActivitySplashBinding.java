/*
 * Binds the splash screen layout, a ConstraintLayout holding the animated logo and a version
 * label. inflate builds the views and bind resolves both children by id. If either child is
 * absent, bind throws with the missing view's resource name.
 */
package acquire.app.databinding;

import acquire.app.R;
import acquire.app.widgets.SplashAnimView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("CodeBlock2Expr")
public final class AppActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom SplashAnimView that shows the logo animation.
   */
  @NonNull
  public final SplashAnimView animLogo;

  @NonNull
  public final TextView tvVersion;

  private AppActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplashAnimView animLogo, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.animLogo = animLogo;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout root is returned; addView attaches it only if
    // asked.
    View root = inflater.inflate(R.layout.app_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // anim_logo is checked first, then tv_version; whichever is missing first leaves its id in id
    // and breaks out.
    missingId: {
      id = R.id.anim_logo;
      SplashAnimView animLogo = ViewBindings.findChildViewById(rootView, id);
      if (animLogo == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when both children exist; the root is cast to the ConstraintLayout the layout
      // declares.
      return new AppActivitySplashBinding((ConstraintLayout) rootView, animLogo, tvVersion);
    }
    // getResourceName converts the failing id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
