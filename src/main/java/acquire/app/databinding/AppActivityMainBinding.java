/*
 * Binds the main activity layout: inflate builds the view tree and then calls bind, which looks up
 * the required fragment_layout child. It returns a holder for the LinearLayout root and that
 * FrameLayout, so a layout lacking the child fails at inflation time.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.app_activity_main: the container that holds the home screen fragment.
 */
public final class AppActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  private AppActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attaching is done by hand
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump out with id still holding the absent view's id,
    // so the exception can name it.
    missingId: {
      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      return new AppActivityMainBinding((LinearLayout) rootView, fragmentLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
