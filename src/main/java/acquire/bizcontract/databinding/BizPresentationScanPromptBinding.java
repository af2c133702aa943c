/*
 * Wraps the biz_presentation_scan_prompt layout, whose RelativeLayout root has no child views
 * referenced here. inflate builds the tree and passes it to bind, which only checks and casts the
 * root.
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

public final class BizPresentationScanPromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private BizPresentationScanPromptBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizPresentationScanPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizPresentationScanPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not parent.
    View root = inflater.inflate(R.layout.biz_presentation_scan_prompt, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizPresentationScanPromptBinding bind(@NonNull View rootView) {
    // The cast below would let null through, so the null check is what keeps rootView non-null
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than a RelativeLayout throws ClassCastException.
    return new BizPresentationScanPromptBinding((RelativeLayout) rootView);
  }
}
