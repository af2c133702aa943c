/*
 * Binds the layout app_fragment_print, a RelativeLayout root with three typed views: a
 * LinearLayout, a ScrollView and a TextView. Every path to an instance runs through bind, which
 * rejects a tree missing any of them.
 */
package acquire.app.databinding;

import acquire.app.R;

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

public final class AppFragmentPrintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvPrinting;

  private AppFragmentPrintBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llImages,
      @NonNull ScrollView scrollView, @NonNull TextView tvPrinting) {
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
  public static AppFragmentPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.app_fragment_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentPrintBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the throw below name the first view that was missing, in
    // this order.
    missingId: {
      id = R.id.ll_images;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if bind gets a root other than a RelativeLayout.
      return new AppFragmentPrintBinding((RelativeLayout) rootView, llImages, scrollView,
          tvPrinting);
    }
    // Only a break reaches here; the ID becomes a package:type/entry name, e.g. one ending in
    // id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
