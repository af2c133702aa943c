/*
 * A settings row with a switch bound to a Boolean through ItemGetSet, built through a Builder
 * whose create() copies its fields into the item. On each bind the view holder restores the stored
 * state with the change listener detached, then reattaches a listener that writes every change
 * back and forwards it to an optional checkChangeListener. An optional SettingInterceptor puts a
 * mask over the switch, so a tap has to pass the interceptor before the switch toggles. Once it
 * passes, the interceptor is dropped and the mask stays hidden on later binds.
 */
package com.selveto.hapay.uikit.fragment.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.StringRes;

import com.selveto.hapay.uikit.databinding.UikitItemSettingSwitchBinding;
import com.selveto.hapay.uikit.fragment.item.interceptor.SettingInterceptor;
import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.TerminalRepository;

import java.util.Objects;

public class SettingSwitchItem extends SettingItem {

    private final String title;
    private String subtitle;
    private ItemGetSet<Boolean> getSet;
    private CompoundButton.OnCheckedChangeListener checkChangeListener;
    //是否可用，true表示可用，false表示禁用，默认表示可用
    private boolean enable = true;
    private SettingInterceptor interceptor;

    /**
     * A null or empty title leaves id at its inherited default.
     */
    private SettingSwitchItem(String title) {
        if (!TextUtils.isEmpty(title)) {
            id = title.hashCode();
        }
        this.title = title;
    }

    /**
     * The checked state is not compared; it lives behind getSet and is read again on every bind.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SettingSwitchItem)) return false;
        SettingSwitchItem other = (SettingSwitchItem) obj;
        if (!Objects.equals(this.title, other.title)) return false;
        if (!Objects.equals(this.subtitle, other.subtitle)) return false;
        if (this.enable != other.enable) return false;
        return true;
    }

    public static class SwitchViewHolder extends SettingViewHolder {

        private final UikitItemSettingSwitchBinding binding;

        public SwitchViewHolder(UikitItemSettingSwitchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(SettingItem settingItem) {
            SettingSwitchItem item = (SettingSwitchItem) settingItem;
            binding.tvTitle.setText(item.title);
            if (TextUtils.isEmpty(item.subtitle)) {
                binding.tvSubtitle.setVisibility(View.GONE);
            } else {
                binding.tvSubtitle.setText(item.subtitle);
                binding.tvSubtitle.setVisibility(View.VISIBLE);
            }
            binding.switchButton.setEnabled(item.enable);
            binding.llSwitch.setEnabled(item.enable);

            // Detached first so the setChecked below neither writes the restored value back nor
            // fires a listener left by a previously bound item.
            binding.switchButton.setOnCheckedChangeListener(null);
            if (item.getSet != null) {
                // getValue returns a Boolean that is unboxed here, so a null result would throw a
                // NullPointerException.
                boolean value = item.getSet.getValue();
                if (value != binding.switchButton.isChecked()) {
                    binding.switchButton.setChecked(value);
                }
            }
            binding.llSwitch.setOnClickListener(v -> {
                // Tapping the container mirrors a tap on the switch, but only while the switch is
                // enabled from item.enable.
                if (!binding.switchButton.isEnabled()) return;
                binding.switchButton.toggle();
            });
            // Attached only after the restore above, so only later toggles, by the user or by the
            // interceptor's success path, persist and notify.
            binding.switchButton.setOnCheckedChangeListener((buttonView, isCheck) -> {
                if (item.getSet != null) {
                    item.getSet.setValue(isCheck);
                }
                if (item.checkChangeListener != null) {
                    item.checkChangeListener.onCheckedChanged(buttonView, isCheck);
                }
            });
            // While an interceptor is set, the mask takes taps meant for the switch. A failed
            // intercept leaves everything unchanged. A successful one clears the interceptor,
            // hides the mask and toggles the switch, which runs the listener above and saves the
            // new state.
            if (item.interceptor != null) {
                binding.mask.setVisibility(View.VISIBLE);
                binding.mask.setOnClickListener(v -> {
                    item.interceptor.intercept(success -> {
                        if (!success) return;
                        item.interceptor = null;
                        binding.mask.setVisibility(View.GONE);
                        binding.switchButton.toggle();
                    });
                });
            } else {
                binding.mask.setVisibility(View.GONE);
            }
        }
    }

    public static class Builder {
        private String title;
        private String subtitle;
        private ItemGetSet<Boolean> getSet;
        private CompoundButton.OnCheckedChangeListener checkChangeListener;
        private boolean enable = true;
        private SettingInterceptor interceptor;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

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

        /**
         * Stores a reader and writer tied to paramKey; each call replaces any getSet set earlier.
         */
        public Builder setParamKey(final String paramKey) {
            this.getSet = new ItemGetSet<Boolean>() {
                @Override
                public Boolean getValue() {
                    return TerminalRepository.getBoolean(paramKey);
                }

                @Override
                public void setValue(Boolean value) {
                    TerminalRepository.setBoolean(paramKey, value);
                }
            };
            return this;
        }

        public Builder setGetSet(ItemGetSet<Boolean> getSet) {
            this.getSet = getSet;
            return this;
        }

        /**
         * Same as the single-argument form, except reads pass defaultValue to TerminalRepository
         * for use when paramKey is not stored.
         */
        public Builder setParamKey(final String paramKey, final boolean defaultValue) {
            this.getSet = new ItemGetSet<Boolean>() {
                @Override
                public Boolean getValue() {
                    return TerminalRepository.getBoolean(paramKey, defaultValue);
                }

                @Override
                public void setValue(Boolean value) {
                    TerminalRepository.setBoolean(paramKey, value);
                }
            };
            return this;
        }


        public Builder setCheckChangeListener(CompoundButton.OnCheckedChangeListener checkChangeListener) {
            this.checkChangeListener = checkChangeListener;
            return this;
        }

        public Builder setEnable(boolean enable) {
            this.enable = enable;
            return this;
        }

        /**
         * Holds a single interceptor; a later call replaces it.
         */
        public final Builder setInterceptors(SettingInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        /**
         * Unset builder fields carry over as their defaults, so enable stays true and the other
         * fields stay null.
         */
        public SettingSwitchItem create() {
            SettingSwitchItem item = new SettingSwitchItem(title);
            item.subtitle = subtitle;
            item.getSet = getSet;
            item.checkChangeListener = checkChangeListener;
            item.enable = enable;
            item.interceptor = interceptor;
            return item;
        }
    }
}
