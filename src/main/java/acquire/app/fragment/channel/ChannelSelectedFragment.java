/*
 * Lists the supplied channels so the user can pick one, or several in multi-select mode. Each row
 * shows the app icon, the package name, the channel name and a checkbox. The selection lives in
 * the adapter's selects list. Row checkboxes and the select-all box edit that list, and OK passes
 * it to the callback. The fragment must be built through newInstance so that the callback, mode
 * and channel list are set before the view is created.
 */
package acquire.app.fragment.channel;

import acquire.app.R;
import acquire.app.databinding.AppChannelSelectedItemBinding;
import acquire.app.databinding.AppFragmentSelectedChannelBinding;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;

import com.newland.channel.base.bean.ChannelEntity;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.ArrayList;
import java.util.List;

public class ChannelSelectedFragment extends BaseFragment {
    private FragmentCallback<List<ChannelEntity>> callback;
    private List<ChannelEntity> channelEntities;
    private AppFragmentSelectedChannelBinding binding;
    private boolean isMultiSelectMode = false;

    public static ChannelSelectedFragment newInstance(boolean isMultiSelectMode, List<ChannelEntity> channelEntities, FragmentCallback<List<ChannelEntity>> callback) {
        ChannelSelectedFragment fragment = new ChannelSelectedFragment();
        fragment.callback = callback;
        fragment.isMultiSelectMode = isMultiSelectMode;
        fragment.channelEntities = channelEntities;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentSelectedChannelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setTitle(mActivity.getTitle());
        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        SelectedChannelAdapter channelAdapter = new SelectedChannelAdapter(isMultiSelectMode, channelEntities);
        binding.rvChannels.setAdapter(channelAdapter);
        binding.btnOk.setOnClickListener(v -> {
            // Pressing OK with nothing selected does nothing. Otherwise the callback gets the
            // adapter's own selects list, not a copy.
            if (channelAdapter.selects.isEmpty()) {
                return;
            }
            callback.onSuccess(channelAdapter.getSelectors());
        });

        // INVISIBLE rather than GONE keeps the select-all box's layout space in single-select
        // mode.
        binding.cbAll.setVisibility(isMultiSelectMode ? View.VISIBLE : View.INVISIBLE);
        // By the time the click listener runs, the checkbox has already toggled, so isChecked
        // reports the new state.
        binding.cbAll.setOnClickListener(v -> channelAdapter.setAll(binding.cbAll.isChecked()));
    }

    @Override
    public FragmentCallback<List<ChannelEntity>> getCallback() {
        return callback;
    }

    class SelectedChannelAdapter extends BaseBindingRecyclerAdapter<AppChannelSelectedItemBinding> {
        /**
         * Membership tests and removals here rely on ChannelEntity equality, because entities are
         * looked up by object rather than by position.
         */
        private final List<ChannelEntity> selects = new ArrayList<>();
        /**
         * In single-select mode, this is the adapter position of the currently checked row, or -1
         * when none is checked.
         */
        private int lastIndex = -1;
        private final List<ChannelEntity> channelEntities;
        private final boolean isMultiSelectMode;

        public SelectedChannelAdapter(boolean isMultiSelectMode, List<ChannelEntity> channelEntities) {
            this.channelEntities = channelEntities;
            this.isMultiSelectMode = isMultiSelectMode;
        }

        /**
         * Replaces the whole selection with every channel or with none, then rebinds every row so
         * the checkboxes match. In single-select mode it does nothing.
         */
        public void setAll(boolean checked) {
            if (!isMultiSelectMode) {
                return;
            }

            selects.clear();
            if (checked) {
                selects.addAll(channelEntities);
            }
            notifyDataSetChanged();
        }

        public List<ChannelEntity> getSelectors() {
            return selects;
        }

        @Override
        protected void bindItemData(AppChannelSelectedItemBinding itemBinding, int position) {
            ChannelEntity channelEntity = channelEntities.get(position);
            // The channel's app value is used as a package name to look up the icon.
            Drawable drawable = getAppIconByPackageName(channelEntity.getApp());
            itemBinding.ivIcon.setImageDrawable(drawable);
            itemBinding.appName.setText(channelEntity.getApp());
            itemBinding.channelName.setText(channelEntity.getChannelName());

            // The listener is cleared before setChecked so that rebinding a recycled row does not
            // change the selection.
            itemBinding.cbChannel.setOnCheckedChangeListener(null);
            itemBinding.cbChannel.setChecked(selects.contains(channelEntity));
            itemBinding.cbChannel.setOnCheckedChangeListener((buttonView, isChecked) -> {
                List<ChannelEntity> selects = this.selects;
                if (isChecked) {
                    if (!selects.contains(channelEntity)) {
                        if (!isMultiSelectMode) {
                            // Single select: refresh the previously checked item and drop its selection
                            if (lastIndex != -1) {
                                notifyItemChanged(lastIndex);
                            }
                            // For example, with row 2 checked, checking row 5 refreshes row 2,
                            // sets lastIndex to 5 and clears the list, so only row 5's channel
                            // stays selected. Row 2 then rebinds as unchecked.
                            lastIndex = position;
                            this.selects.clear();
                        }

                        this.selects.add(channelEntity);
                        // Checking the last unchecked row by hand also ticks select-all.
                        // setChecked does not fire the box's click listener, so setAll is not
                        // called.
                        if (isMultiSelectMode && this.selects.size() == channelEntities.size()) {
                            binding.cbAll.setChecked(true);
                        }
                    }

                } else {
                    // Unchecking a row in single-select mode leaves nothing selected. In
                    // multi-select mode it clears the select-all box.
                    selects.remove(channelEntity);
                    if (isMultiSelectMode) {
                        binding.cbAll.setChecked(false);
                    } else {
                        lastIndex = -1;
                    }
                }

                // Rebinding this row makes its checkbox reflect the updated list.
                notifyItemChanged(position);
            });
        }

        /**
         * If the package is not installed, a default drawable is returned instead of an icon.
         */
        public Drawable getAppIconByPackageName(String packageName) {
            try {
                PackageManager pm = mActivity.getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
                return pm.getApplicationIcon(appInfo);
            } catch (PackageManager.NameNotFoundException e) {
                LoggerUtils.d("Couldn't found the ICON,use default.");
            }

            return AppCompatResources.getDrawable(mActivity, R.drawable.core_scheme_unknow);
        }

        @Override
        public int getItemCount() {
            return channelEntities.size();
        }
    }

}
