/*
 * Binds the app_fragment_inventory layout, whose root must be a LinearLayout, to six typed fields:
 * a ChipGroup, an EditText, two ImageViews, a RecyclerView and a HorizontalScrollView. bind looks
 * all six up beneath the root and throws naming the first absent one, so every field of a built
 * binding is non-null. Here iv_back is required, unlike in AppFragmentInputOperatorBinding, where
 * the same id may be missing.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

public final class AppFragmentInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView rvInventory;

  @NonNull
  public final HorizontalScrollView svGroup;

  private AppFragmentInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull RecyclerView rvInventory,
      @NonNull HorizontalScrollView svGroup) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.rvInventory = rvInventory;
    this.svGroup = svGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached; attaching is a separate step below, so the method always binds
    // the layout root rather than parent.
    View root = inflater.inflate(R.layout.app_fragment_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentInventoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.chip_group;
      // If more than one child subtree of the root contains chip_group, the match under the
      // earliest child is returned.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // A missing iv_back throws here, whereas the lookup of the same id in
      // AppFragmentInputOperatorBinding just yields null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rv_inventory;
      RecyclerView rvInventory = ViewBindings.findChildViewById(rootView, id);
      if (rvInventory == null) {
        break missingId;
      }

      id = R.id.sv_group;
      HorizontalScrollView svGroup = ViewBindings.findChildViewById(rootView, id);
      if (svGroup == null) {
        break missingId;
      }

      // Runs only after all six checks pass; since the cast comes last, a wrong root type that
      // also lacks a view reports the missing view rather than a ClassCastException.
      return new AppFragmentInventoryBinding((LinearLayout) rootView, chipGroup, etSearch, ivBack,
          ivRight, rvInventory, svGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
