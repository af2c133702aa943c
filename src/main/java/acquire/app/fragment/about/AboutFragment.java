/*
 * Shows a list of label/value pairs with app, SDK, firmware, build and core versions. The fixed
 * entries are built synchronously. Two ThreadPool tasks then fetch the external device details and
 * the installed channels, and append them to the same list on the UI thread. Both tasks notify the
 * adapter of the inserted range. The two later groups appear in whichever order their tasks
 * finish.
 */
package acquire.app.fragment.about;

import acquire.app.R;
import acquire.app.databinding.AppFragmentAboutBinding;

import android.icu.util.TimeZone;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.newland.HiPayApi;
import com.newland.channel.base.bean.ChannelEntity;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.AppUtils;
import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.thread.ThreadPool;
import com.selveto.hipay.hal.ExtServiceHelper;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.device.BExtDevice;

import java.util.ArrayList;
import java.util.List;

public class AboutFragment extends BaseFragment {
    private AppFragmentAboutBinding binding;

    @Override
    public int[] getPopAnimation() {
        return new int[]{R.anim.slide_in_from_right, 0, 0, R.anim.slide_out_to_right};
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        // This screen returns no result, so it has no callback.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentAboutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<AboutAdapter.AboutItem> items = new ArrayList<>();
        items.add(new AboutAdapter.AboutItem(mActivity.getString(R.string.app_about_app_name), AppUtils.getAppName(mActivity)));
        items.add(new AboutAdapter.AboutItem(mActivity.getString(R.string.app_about_app_version), AppUtils.getAppVersionName(mActivity)));
        items.add(new AboutAdapter.AboutItem(mActivity.getString(R.string.app_about_nsdk_version), BDevice.getSdkVersion()));
        items.add(new AboutAdapter.AboutItem(mActivity.getString(R.string.app_about_firmware_version), BDevice.getFirmwareVersion()));
        // The creation time is a fixed millisecond timestamp. It is shown with the device's
        // default time zone name on a second line.
        String creationTime = DateUtils.formatTimeStamp(1783569327624L);
        items.add(new AboutAdapter.AboutItem(mActivity.getString(R.string.app_about_app_creation_time), creationTime + "\n" + TimeZone.getDefault().getDisplayName()));
        items.add(new AboutAdapter.AboutItem(mActivity.getString(R.string.app_about_app_hi_pos_version), "beta-4.6.05.022-SNAPSHOT"));
        items.add(new AboutAdapter.AboutItem(mActivity.getString(R.string.app_about_app_hi_hicore_version), HiPayApi.getInstance().getHiCoreVersion()));
        AboutAdapter deviceAdapter = new AboutAdapter(items);
        // The external device rows are only added when the external service reports it is
        // initialised. Otherwise the list simply lacks them.
        if (ExtServiceHelper.getInstance().isInit()) {
            ThreadPool.execute(() -> {
                String extVersion = BExtDevice.getVersion();
                String extBaudRate = BExtDevice.getBaudRateMode();
                mActivity.runOnUiThread(() -> {
                    // The start index is read inside the UI runnable, not earlier, because the
                    // channel task may already have appended rows. For example, with 7 fixed rows
                    // and 2 channel rows already added, start is 9 and the range inserted is (9,
                    // 2).
                    int start = items.size();
                    items.add(new AboutAdapter.AboutItem(mActivity.getString(R.string.app_about_external_device_version), extVersion));
                    items.add(new AboutAdapter.AboutItem(mActivity.getString(R.string.app_about_external_device_baud_rate), extBaudRate));
                    deviceAdapter.notifyItemRangeInserted(start, items.size() - start);
                });

            });
        }

        ThreadPool.execute(() -> {
            List<ChannelEntity> channelEntities = HiPayApi.getInstance().getInstalledChannels();
            List<AboutAdapter.AboutItem> channelItems = new ArrayList<>();
            // If there are no installed channels, nothing is appended and the adapter is never
            // notified.
            if (channelEntities == null || channelEntities.isEmpty()) {
                return;
            }
            for (ChannelEntity itemChannel : channelEntities) {
                String channelVersion = itemChannel.getVersion();
                // Each channel gets its own row, titled with its channel name through a format
                // string.
                String channelTitle = mActivity.getString(R.string.app_about_app_hi_channel_version, itemChannel.getChannelName());
                channelItems.add(new AboutAdapter.AboutItem(channelTitle, channelVersion));
            }
            mActivity.runOnUiThread(() -> {
                // All changes to the list run on the UI thread, so the adapter never sees it
                // change while it is rendering.
                int start = items.size();
                items.addAll(channelItems);
                deviceAdapter.notifyItemRangeInserted(start, channelItems.size());
            });
        });

        // The adapter is attached here, after the tasks start. Their inserts are posted from
        // worker threads, so they run only after this main-thread method returns.
        binding.rvVersion.setAdapter(deviceAdapter);
        // The confirm button and the toolbar back arrow both leave through the back-press
        // dispatcher.
        binding.btnConfirm.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
    }
}
