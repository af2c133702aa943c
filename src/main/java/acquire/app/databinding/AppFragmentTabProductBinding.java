/*
 * Holds typed references to the two children of the app_fragment_tab_product layout, the llNothing
 * container and the rvProducts RecyclerView, under a RelativeLayout root. inflate loads the layout
 * and passes its root to bind, and bind also accepts a view inflated elsewhere. Both children are
 * required, and bind throws a NullPointerException naming the first one missing.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppFragmentTabProductBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other bindings here; bind casts the
   * given view to it.
   */
  private final RelativeLayout rootView;

  public final LinearLayout llNothing;

  public final RecyclerView rvProducts;

  private AppFragmentTabProductBinding(RelativeLayout rootView, LinearLayout llNothing,
      RecyclerView rvProducts) {
    this.rootView = rootView;
    this.llNothing = llNothing;
    this.rvProducts = rvProducts;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentTabProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentTabProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_fragment_tab_product, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentTabProductBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_nothing;
      // Checked before rv_products, so when both are missing the message names ll_nothing.
      LinearLayout llNothing = ViewBindings.findChildViewById(rootView, id);
      if (llNothing == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      return new AppFragmentTabProductBinding((RelativeLayout) rootView, llNothing, rvProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
