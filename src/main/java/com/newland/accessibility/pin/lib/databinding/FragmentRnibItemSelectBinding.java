/*
 * Binds the fragment_rnib_item_select layout to typed fields: a title, a RecyclerView of
 * selectable items, a GridLayout, ten text views v0 to v9, cancel and enter rows with their icons,
 * and a touch view. The root ConstraintLayout is exposed twice, as rootView through getRoot and as
 * clRoot. inflate inflates the layout detached, attaches it when asked and passes it to bind. bind
 * looks up eighteen children in a fixed order and throws on the first one it cannot find.
 */
package com.newland.accessibility.pin.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newland.accessibility.pin.lib.R;

public final class FragmentRnibItemSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind uses the layout root itself for this field.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final GridLayout glKeyboard;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivEnter;

  @NonNull
  public final RecyclerView rvSelectItem;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * v0 to v9 are bound one to one from IDs v_0 to v_9, in ascending order.
   */
  @NonNull
  public final TextView v0;

  @NonNull
  public final TextView v1;

  @NonNull
  public final TextView v2;

  @NonNull
  public final TextView v3;

  @NonNull
  public final TextView v4;

  @NonNull
  public final TextView v5;

  @NonNull
  public final TextView v6;

  @NonNull
  public final TextView v7;

  @NonNull
  public final TextView v8;

  @NonNull
  public final TextView v9;

  @NonNull
  public final LinearLayoutCompat vCancel;

  @NonNull
  public final LinearLayoutCompat vEnter;

  /**
   * Looked up as a plain View, so any view type under v_touch is accepted.
   */
  @NonNull
  public final View vTouch;

  /**
   * Parameters follow the field order, which is also the order bind resolves them in, with the
   * root passed first.
   */
  private FragmentRnibItemSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull GridLayout glKeyboard,
      @NonNull AppCompatImageView ivCancel, @NonNull AppCompatImageView ivEnter,
      @NonNull RecyclerView rvSelectItem, @NonNull AppCompatTextView tvTitle, @NonNull TextView v0,
      @NonNull TextView v1, @NonNull TextView v2, @NonNull TextView v3, @NonNull TextView v4,
      @NonNull TextView v5, @NonNull TextView v6, @NonNull TextView v7, @NonNull TextView v8,
      @NonNull TextView v9, @NonNull LinearLayoutCompat vCancel,
      @NonNull LinearLayoutCompat vEnter, @NonNull View vTouch) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.glKeyboard = glKeyboard;
    this.ivCancel = ivCancel;
    this.ivEnter = ivEnter;
    this.rvSelectItem = rvSelectItem;
    this.tvTitle = tvTitle;
    this.v0 = v0;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.v6 = v6;
    this.v7 = v7;
    this.v8 = v8;
    this.v9 = v9;
    this.vCancel = vCancel;
    this.vEnter = vEnter;
    this.vTouch = vTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRnibItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRnibItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rnib_item_select, parent, false);
    // Requires parent to be non-null when attachToParent is true; inflation above never attaches,
    // so this is the only add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRnibItemSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it at the ID that failed; e.g. if v_0 to
    // v_4 resolve but v_5 does not, the exception names v_5 and no binding is built.
    missingId: {
      // Taken by casting the root rather than by lookup, so no ID check applies to it; the root
      // must be a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.gl_keyboard;
      // Each lookup searches the root's descendants by ID and returns null when none matches,
      // which triggers the break.
      GridLayout glKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (glKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      AppCompatImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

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

      // The ten text views are fetched in ascending order; any gap stops binding at that view.
      id = R.id.v_0;
      TextView v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v_1;
      TextView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_2;
      TextView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_3;
      TextView v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v_4;
      TextView v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v_5;
      TextView v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.v_6;
      TextView v6 = ViewBindings.findChildViewById(rootView, id);
      if (v6 == null) {
        break missingId;
      }

      id = R.id.v_7;
      TextView v7 = ViewBindings.findChildViewById(rootView, id);
      if (v7 == null) {
        break missingId;
      }

      id = R.id.v_8;
      TextView v8 = ViewBindings.findChildViewById(rootView, id);
      if (v8 == null) {
        break missingId;
      }

      id = R.id.v_9;
      TextView v9 = ViewBindings.findChildViewById(rootView, id);
      if (v9 == null) {
        break missingId;
      }

      id = R.id.v_cancel;
      LinearLayoutCompat vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      id = R.id.v_enter;
      LinearLayoutCompat vEnter = ViewBindings.findChildViewById(rootView, id);
      if (vEnter == null) {
        break missingId;
      }

      id = R.id.v_touch;
      // This is the last lookup; reaching the return means all eighteen children were found.
      View vTouch = ViewBindings.findChildViewById(rootView, id);
      if (vTouch == null) {
        break missingId;
      }

      return new FragmentRnibItemSelectBinding((ConstraintLayout) rootView, clRoot, glKeyboard,
          ivCancel, ivEnter, rvSelectItem, tvTitle, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, vCancel,
          vEnter, vTouch);
    }
    // getResourceName turns the saved ID into its full resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
