/*
 * Holds typed references into the inflated uikit_item_setting_text layout: a LinearLayout root
 * with an ImageView and five TextViews. inflate loads the layout and passes its root to bind,
 * which checks the six children one by one. It returns a binding only when all six are present;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.selveto.hapay.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveto.hapay.uikit.R;

public final class UikitItemSettingTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSuffix;

  @NonNull
  public final TextView tvTitle;

  private UikitItemSettingTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvMessage, @NonNull TextView tvPrefix, @NonNull TextView tvSubtitle,
      @NonNull TextView tvSuffix, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvMessage = tvMessage;
    this.tvPrefix = tvPrefix;
    this.tvSubtitle = tvSubtitle;
    this.tvSuffix = tvSuffix;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitItemSettingTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitItemSettingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. A non-null
    // parent still supplies layout params, and a true attachToParent needs one for the addView
    // call below.
    View root = inflater.inflate(R.layout.uikit_item_setting_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitItemSettingTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_prefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      // For example, if the first three views exist but tv_subtitle and tv_title are both absent,
      // id holds R.id.tv_subtitle when the block exits, so the error names that resource.
      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_suffix;
      TextView tvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check bind makes on the root's type; the six children
      // were found by id alone.
      return new UikitItemSettingTextBinding((LinearLayout) rootView, ivArrow, tvMessage, tvPrefix,
          tvSubtitle, tvSuffix, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
