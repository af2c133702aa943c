/*
 * Binds one row of a channel selection list: an icon, app and channel names, a checkbox and a
 * divider inside a RelativeLayout. inflate creates the row, optionally adds it to a parent such as
 * a list container, and passes it to bind. bind resolves all five children by id and throws naming
 * the first one missing.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.divider.MaterialDivider;

@SuppressWarnings("CodeBlock2Expr")
public final class AppChannelSelectedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  /**
   * Material checkbox showing whether this channel is selected.
   */
  @NonNull
  public final MaterialCheckBox cbChannel;

  @NonNull
  public final TextView channelName;

  /**
   * Material divider line drawn as part of the row.
   */
  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView ivIcon;

  private AppChannelSelectedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appName, @NonNull MaterialCheckBox cbChannel,
      @NonNull TextView channelName, @NonNull MaterialDivider divider,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.appName = appName;
    this.cbChannel = cbChannel;
    this.channelName = channelName;
    this.divider = divider;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppChannelSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppChannelSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated row as the returned view; attaching is done separately so
    // bind always receives the row's own root.
    View root = inflater.inflate(R.layout.app_channel_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppChannelSelectedItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order app_name, cb_channel, channel_name, divider, iv_icon; the first
    // absent one exits the block with its id kept.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.cb_channel;
      MaterialCheckBox cbChannel = ViewBindings.findChildViewById(rootView, id);
      if (cbChannel == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the root is cast to RelativeLayout.
      return new AppChannelSelectedItemBinding((RelativeLayout) rootView, appName, cbChannel,
          channelName, divider, ivIcon);
    }
    // The id left from the failed lookup is named in the exception, so the message points at the
    // exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
