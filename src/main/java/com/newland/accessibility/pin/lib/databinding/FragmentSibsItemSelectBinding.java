/*
 * Binds the fragment_sibs_item_select layout to its ConstraintLayout root, a nested keyboard
 * binding, an item RecyclerView, a title and a touch view. inflate inflates detached, attaches on
 * request and calls bind. bind looks up each child in order, stops at the first missing ID and
 * throws, naming it. It hands the keyboard child to ViewSibsPinBinding.bind so that its own views
 * are bound as well.
 */
package com.newland.accessibility.pin.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newland.accessibility.pin.lib.R;

public final class FragmentSibsItemSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A nested binding rather than a view: it wraps the ll_keyboard child of this layout.
   */
  @NonNull
  public final ViewSibsPinBinding llKeyboard;

  @NonNull
  public final RecyclerView rvSelectItem;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vTouch;

  private FragmentSibsItemSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ViewSibsPinBinding llKeyboard,
      @NonNull RecyclerView rvSelectItem, @NonNull AppCompatTextView tvTitle,
      @NonNull View vTouch) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llKeyboard = llKeyboard;
    this.rvSelectItem = rvSelectItem;
    this.tvTitle = tvTitle;
    this.vTouch = vTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSibsItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSibsItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sibs_item_select, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSibsItemSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ll_keyboard;
      // Fetched as a plain View because it only serves as the root for the nested binding below.
      View llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }
      // Called before the remaining lookups, so anything it throws surfaces before the checks for
      // rv_select_item, tv_title and v_touch run.
      ViewSibsPinBinding binding_llKeyboard = ViewSibsPinBinding.bind(llKeyboard);

      id = R.id.rv_select_item;
      RecyclerView rvSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_touch;
      View vTouch = ViewBindings.findChildViewById(rootView, id);
      if (vTouch == null) {
        break missingId;
      }

      return new FragmentSibsItemSelectBinding((ConstraintLayout) rootView, clRoot,
          binding_llKeyboard, rvSelectItem, tvTitle, vTouch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
