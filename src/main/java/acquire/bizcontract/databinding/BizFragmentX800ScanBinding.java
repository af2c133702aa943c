/*
 * Binds the biz_fragment_x800_scan layout, whose RelativeLayout root contains one required view,
 * an exit MaterialButton. inflate builds the tree and calls bind. bind throws if btn_exit cannot
 * be found below the root.
 */
package acquire.bizcontract.databinding;

import acquire.bizcontract.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class BizFragmentX800ScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnExit;

  private BizFragmentX800ScanBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnExit) {
    this.rootView = rootView;
    this.btnExit = btnExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizFragmentX800ScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizFragmentX800ScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root, not parent.
    View root = inflater.inflate(R.layout.biz_fragment_x800_scan, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizFragmentX800ScanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_exit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or this cast throws ClassCastException.
      return new BizFragmentX800ScanBinding((RelativeLayout) rootView, btnExit);
    }
    // Only btn_exit can fail, so the message always names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
