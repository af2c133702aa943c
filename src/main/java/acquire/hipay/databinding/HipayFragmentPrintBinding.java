/*
 * Binds the hipay_fragment_print layout, rooted in a RelativeLayout, to a LinearLayout, a
 * ScrollView and a TextView. inflate creates the tree and passes the root to bind. bind requires
 * all three views and throws with the name of the first one it cannot find.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HipayFragmentPrintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvPrinting;

  private HipayFragmentPrintBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llImages, @NonNull ScrollView scrollView,
      @NonNull TextView tvPrinting) {
    this.rootView = rootView;
    this.llImages = llImages;
    this.scrollView = scrollView;
    this.tvPrinting = tvPrinting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HipayFragmentPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HipayFragmentPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the RelativeLayout root, not parent, because attachToRoot is false. Attaching
    // happens only in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hipay_fragment_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HipayFragmentPrintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checked in the order ll_images, scrollView, tv_printing; if several are missing, only the
    // earliest in this order appears in the exception.
    missingId: {
      id = R.id.ll_images;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      // This id is camel-case, unlike the underscored ids around it, so it has to be referenced as
      // scrollView.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_printing;
      TextView tvPrinting = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinting == null) {
        break missingId;
      }

      // The cast ties this binding to a RelativeLayout root; changing the layout's root type makes
      // it throw ClassCastException.
      return new HipayFragmentPrintBinding((RelativeLayout) rootView, llImages, scrollView,
          tvPrinting);
    }
    // id still holds the id whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
