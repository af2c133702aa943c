/*
 * A settings row that shows a title, an optional subtitle and the name of the current choice;
 * tapping it opens a MenuDialog that lists the option names. The Builder collects the fields and
 * create() copies them into a new item. The view holder reads the stored value through the item's
 * ItemGetSet and matches it, as a string, against each MenuBean value to find the selected index.
 * On confirm it writes the chosen value back as a string and calls the change listener only if the
 * selection moved.
 */
package com.selveto.hapay.uikit.fragment.item;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;

import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hapay.uikit.databinding.UikitItemSettingTextBinding;
import com.selveto.hapay.uikit.dialog.menu.MenuDialog;
import com.selveto.hipay.base.utils.TerminalRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class SettingSelectItem extends SettingItem {

    private final String title;
    private String subtitle;
    private String message;
    private final BaseActivity activity;
    private ItemGetSet<String> getSet;
    private MenuDialog.OnClickMenuListener onChangeListener;
    private List<MenuBean> menuBeans;

    private SettingSelectItem(BaseActivity activity, String title) {
        if (!TextUtils.isEmpty(title)) {
            // A null or empty title leaves id at its inherited default, and items with equal
            // titles get equal ids.
            id = title.hashCode();
        }
        this.title = title;
        this.activity = activity;
    }

    /**
     * Only title, subtitle and message are compared, so two items that differ only in their
     * options, getSet or listener count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SettingSelectItem)) return false;
        SettingSelectItem other = (SettingSelectItem) obj;
        if (!Objects.equals(this.title, other.title)) return false;
        if (!Objects.equals(this.subtitle, other.subtitle)) return false;
        if (!Objects.equals(this.message, other.message)) return false;
        return true;
    }

    public static class MenuViewHolder extends SettingViewHolder {

        private final UikitItemSettingTextBinding binding;

        public MenuViewHolder(UikitItemSettingTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(SettingItem settingItem) {
            SettingSelectItem item = (SettingSelectItem) settingItem;
            binding.tvTitle.setText(item.title);
            if (TextUtils.isEmpty(item.subtitle)) {
                binding.tvSubtitle.setVisibility(View.GONE);
            } else {
                binding.tvSubtitle.setVisibility(View.VISIBLE);
                binding.tvSubtitle.setText(item.subtitle);
            }
            // A set message replaces the option name on every bind, including binds after the user
            // has picked another option.
            if (item.message != null) {
                binding.tvMessage.setText(item.message);
            } else {
                // menuBeans must be non-null and non-empty here, because getCurPosition falls back
                // to index 0 and get(0) throws on an empty list.
                binding.tvMessage.setText(item.menuBeans.get(getCurPosition(item.getSet,
                        item.menuBeans)).getName());
            }

            binding.getRoot().setOnClickListener(v -> {
                if (ViewUtils.isFastClick(300)) return;
                List<String> items = new ArrayList<>();
                for (MenuBean menuBean : item.menuBeans) {
                    items.add(menuBean.getName());
                }
                // Computed at click time rather than bind time, so the dialog preselects whatever
                // is stored now; the confirm callback also captures it to detect a change.
                int curPosition = getCurPosition(item.getSet, item.menuBeans);
                new MenuDialog.Builder(item.activity)
                        .setTitle(item.title)
                        .setDefaultItem(curPosition)
                        .setItems(items)
                        .setCancelButton(view -> {})
                        .setConfirmButton(position -> {
                            // position indexes menuBeans directly, because items was built from
                            // menuBeans in the same order.
                            MenuBean menuBean = item.menuBeans.get(position);
                            binding.tvMessage.setText(menuBean.getName());
                            if (item.getSet != null) {
                                // The value is stored in string form: MenuBean("B", 2) stores "2",
                                // which getCurPosition later matches against String.valueOf(2).
                                item.getSet.setValue(String.valueOf(menuBean.getValue()));
                            }
                            // Confirming the already-selected option still writes storage but does
                            // not notify; the listener receives the index, not the value.
                            if (item.onChangeListener != null && curPosition != position) {
                                item.onChangeListener.onSelect(position);
                            }
                        }).show();
            });
        }

        /**
         * Returns the index of the first bean whose value, in string form, equals the stored
         * value, else 0. With bean values 10, 20, 30, a stored "20" gives 1, and a stored "25", a
         * null value or a missing getSet gives 0.
         */
        private int getCurPosition(ItemGetSet<String> getSet, List<MenuBean> menuBeans) {
            String value = null;
            if (getSet != null) {
                value = getSet.getValue();
            }
            for (int i = 0; i < menuBeans.size(); i++) {
                if (value != null && value.equals(String.valueOf(menuBeans.get(i).getValue()))) {
                    return i;
                }
            }
            return 0;
        }
    }

    /**
     * Pairs a display name with any value; the value is only ever used through String.valueOf, so
     * Integer 5 and String "5" behave alike.
     */
    public static class MenuBean {
        private final String name;
        private final Object value;

        public MenuBean(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public Object getValue() {
            return value;
        }
    }

    public static class Builder {
        private String title;
        private String subtitle;
        private final BaseActivity activity;
        private String message;
        private ItemGetSet<String> getSet;
        private List<MenuBean> menuBeans;
        private MenuDialog.OnClickMenuListener onChangeListener;


        /**
         * The activity is used to resolve string resources and as the dialog's host, so it must be
         * non-null before any int overload or a click.
         */
        public Builder(BaseActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(@StringRes int titleId) {
            this.title = activity.getString(titleId);
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setSubtitle(@StringRes int subtitleId) {
            this.subtitle = activity.getString(subtitleId);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(@StringRes int messageId) {
            this.message = activity.getString(messageId);
            return this;
        }

        /**
         * Each get and set goes to TerminalRepository under paramKey at call time, with nothing
         * cached; this replaces any earlier getSet, so the last call to setParamKey or setGetSet
         * wins.
         */
        public Builder setParamKey(String paramKey) {
            this.getSet = new ItemGetSet<String>() {
                @Override
                public String getValue() {
                    return TerminalRepository.getString(paramKey);
                }

                @Override
                public void setValue(String value) {
                    TerminalRepository.setString(paramKey, value);
                }
            };
            return this;
        }

        public Builder setGetSet(ItemGetSet<String> getSet) {
            this.getSet = getSet;
            return this;
        }

        public Builder setMenuBean(List<MenuBean> paramBeans) {
            this.menuBeans = paramBeans;
            return this;
        }

        public Builder setMenuBean(MenuBean... paramBeans) {
            // Arrays.asList returns a fixed-size list that is backed by the varargs array.
            this.menuBeans = Arrays.asList(paramBeans);
            return this;
        }

        public Builder setOnChangeListener(MenuDialog.OnClickMenuListener onChangeListener) {
            this.onChangeListener = onChangeListener;
            return this;
        }

        /**
         * Fields that were never set stay null; menuBeans must be set before the row is bound.
         */
        public SettingSelectItem create() {
            SettingSelectItem item = new SettingSelectItem(activity, title);
            item.subtitle = subtitle;
            item.message = message;
            item.getSet = getSet;
            item.onChangeListener = onChangeListener;
            item.menuBeans = menuBeans;
            return item;
        }
    }
}
