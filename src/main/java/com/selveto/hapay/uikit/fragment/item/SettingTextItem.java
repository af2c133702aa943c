/*
 * A tappable settings row showing a title, an optional subtitle and an optional message. It is
 * built through a Builder, and the row shows an arrow and takes clicks only when a click listener
 * is set. An optional SettingInterceptor must succeed once before the listener runs; after that,
 * taps go straight through. Each item remembers the binding it was last bound to, so setMessage
 * can update the visible row, and the view holder detaches that reference when it is reused for
 * another item.
 */
package com.selveto.hapay.uikit.fragment.item;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;

import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.databinding.UikitItemSettingTextBinding;
import com.selveto.hapay.uikit.fragment.item.interceptor.SettingInterceptor;
import com.selveto.hipay.base.AppContextProvider;

import java.util.Objects;

public class SettingTextItem extends SettingItem {

    private final String title;
    private String subtitle;
    private String message;
    private OnClickItemListener<UikitItemSettingTextBinding> onClickItemListener;
    private UikitItemSettingTextBinding viewBinding;
    private SettingInterceptor interceptor;

    /**
     * A null or empty title leaves id at its inherited default.
     */
    private SettingTextItem(String title) {
        if (!TextUtils.isEmpty(title)) {
            id = title.hashCode();
        }
        this.title = title;
    }

    /**
     * 设置提示信息内容
     *
     * @param message message
     */
    public void setMessage(String message) {
        // This stores the message for later binds and also writes it to the bound view, if any.
        this.message = message;
        if (viewBinding != null) {
            viewBinding.tvMessage.setText(message);
        }
    }

    /**
     * Null before the first bind, or after this item's holder has been bound to another item.
     */
    public UikitItemSettingTextBinding getViewBinding() {
        return viewBinding;
    }

    /**
     * Only title, subtitle and message are compared; the listener, interceptor and binding are
     * ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SettingTextItem)) return false;
        SettingTextItem other = (SettingTextItem) obj;
        if (!Objects.equals(this.title, other.title)) return false;
        if (!Objects.equals(this.subtitle, other.subtitle)) return false;
        if (!Objects.equals(this.message, other.message)) return false;
        return true;
    }

    public static class OptionViewHolder extends SettingViewHolder {

        private final UikitItemSettingTextBinding binding;
        /**
         * The last item bound to this holder, kept so the next bind can detach that item's
         * viewBinding when the holder is reused.
         */
        private SettingTextItem boundItem;

        public OptionViewHolder(UikitItemSettingTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(SettingItem settingItem) {
            SettingTextItem item = (SettingTextItem) settingItem;
            binding.tvTitle.setText(item.title);
            binding.tvSubtitle.setText(item.subtitle);
            if (TextUtils.isEmpty(item.subtitle)) {
                binding.tvSubtitle.setVisibility(View.GONE);
            } else {
                binding.tvSubtitle.setVisibility(View.VISIBLE);
            }
            // An empty message hides the message view instead of showing blank text.
            if (TextUtils.isEmpty(item.message)) {
                binding.tvMessage.setVisibility(View.GONE);
            } else {
                binding.tvMessage.setText(item.message);
                binding.tvMessage.setVisibility(View.VISIBLE);
            }
            // Both prefix and suffix views are hidden on every bind of this row type.
            binding.tvSuffix.setVisibility(View.GONE);
            binding.tvPrefix.setVisibility(View.GONE);
            if (item.onClickItemListener != null) {
                binding.getRoot().setOnClickListener(v -> {
                    if (ViewUtils.isFastClick(300)) return;
                    // A successful intercept runs the listener and then clears the interceptor, so
                    // later taps skip it; a failed one ignores the tap.
                    if (item.interceptor != null) {
                        item.interceptor.intercept(success -> {
                            if (!success) return;
                            item.onClickItemListener.onClick(binding);
                            item.interceptor = null;
                        });
                    } else {
                        item.onClickItemListener.onClick(binding);
                    }
                });
                binding.ivArrow.setVisibility(View.VISIBLE);
            } else {
                // The listener is cleared because the holder may be recycled from an item that had
                // one, which would otherwise still react to taps.
                binding.getRoot().setOnClickListener(null);
                binding.ivArrow.setVisibility(View.GONE);
            }
            // Stored for setMessage and getViewBinding; it refers to the binding from this item's
            // most recent bind and is cleared when this holder is bound to another item.
            if (boundItem != null && boundItem != item && boundItem.viewBinding == binding) {
                boundItem.viewBinding = null;
            }
            boundItem = item;
            item.viewBinding = binding;
        }
    }

    public static class Builder {

        private String title;
        private String subtitle;
        private String message;
        private OnClickItemListener<UikitItemSettingTextBinding> onClickItemListener;
        private SettingInterceptor interceptor;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Resolved immediately through the application context, so later changes to the locale or
         * configuration do not update the stored title.
         */
        public Builder setTitle(@StringRes int titleId) {
            this.title = AppContextProvider.getAppContext().getString(titleId);
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setSubtitle(@StringRes int subtitleId) {
            this.subtitle = AppContextProvider.getAppContext().getString(subtitleId);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(@StringRes int messageId) {
            this.message = AppContextProvider.getAppContext().getString(messageId);
            return this;
        }

        /**
         * Has no effect unless setOnClickItemListener is also called, because the row takes clicks
         * only when a click listener is set.
         */
        public Builder setInterceptor(SettingInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Builder setOnClickItemListener(OnClickItemListener<UikitItemSettingTextBinding> onClickItemListener) {
            this.onClickItemListener = onClickItemListener;
            return this;
        }

        /**
         * viewBinding is not set here; it stays null until a view holder binds the item.
         */
        public SettingTextItem create() {
            SettingTextItem item = new SettingTextItem(title);
            item.subtitle = subtitle;
            item.message = message;
            item.onClickItemListener = onClickItemListener;
            item.interceptor = interceptor;
            return item;
        }
    }
}
