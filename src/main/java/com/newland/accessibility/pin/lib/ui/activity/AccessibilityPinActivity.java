/*
 * Hosts the PIN entry flow as a translucent activity and passes its single outcome to a callback
 * given by the caller. launchWithResult parks the callback in a static field and starts the
 * activity. initData reads the "config" extra, builds a FragmentCallback and shows the PIN
 * fragment from FragmentProvider in the fragment_layout container. Whatever outcome the fragment
 * reports, the matching callback method is called through takeCallback and the activity finishes
 * itself.
 */
package com.newland.accessibility.pin.lib.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.newland.accessibility.pin.basic.AccessibilityPinManager;
import com.newland.accessibility.pin.basic.config.AccessibilityPinConfig;
import com.newland.accessibility.pin.lib.R;
import com.newland.accessibility.pin.lib.databinding.ActivityAccessibilityPinBinding;
import com.newland.accessibility.pin.lib.ui.base.BaseActivity;
import com.newland.accessibility.pin.lib.ui.base.FragmentCallback;
import com.newland.accessibility.pin.lib.ui.entity.FailedReason;
import com.newland.accessibility.pin.lib.ui.entity.PinPo;
import com.newland.accessibility.pin.lib.ui.presentation.PresentationManager;
import com.newland.accessibility.pin.lib.ui.provider.FragmentProvider;
import com.newland.accessibility.pin.lib.ui.viewmodel.AccessibilityPinViewModel;

public class AccessibilityPinActivity extends BaseActivity<ActivityAccessibilityPinBinding, AccessibilityPinViewModel> {
    /**
     * Static, so it is shared by every launch: each launch replaces it, and it is cleared when a
     * result is reported.
     */
    private static AccessibilityPinManager.PinResultCallback pinResultCallback;

    /**
     * Reads and clears the stored callback in one step, so the callback is released once a result
     * has been passed on and the next launch starts from an empty slot.
     */
    private static AccessibilityPinManager.PinResultCallback takeCallback() {
        AccessibilityPinManager.PinResultCallback callback = pinResultCallback;
        pinResultCallback = null;
        return callback;
    }

    public static void launchWithResult(Context context, Intent intent, AccessibilityPinManager.PinResultCallback callback) {
        pinResultCallback = callback;
        // The activity is started from the application context, so Android requires the intent to
        // carry FLAG_ACTIVITY_NEW_TASK. The callback is stored first so it is in place before the
        // activity can report anything.
        context.getApplicationContext().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the translucent dark backdrop is already on the window when
        // the base class builds the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#88000000")));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getBaseFragmentManager().init(getSupportFragmentManager(), R.id.fragment_layout);
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initData() {
        // Read as a Parcelable under the key "config". It is null when the intent carries no such
        // extra, and it is passed on unchanged.
        AccessibilityPinConfig config = getIntent().getParcelableExtra("config");
        FragmentCallback<PinPo> fragmentCallback = new FragmentCallback<PinPo>() {
            @Override
            protected void onError(PinPo data) {
                // Each outcome follows the same order: hand the data to the stored callback, then
                // finish this activity.
                FailedReason failedReason = data.getFailReason();
                takeCallback().onError(failedReason.getErrorCode(), failedReason.getErrorMsg());
                AccessibilityPinActivity.this.finish();
            }

            @Override
            protected void onSuccess(PinPo data) {
                takeCallback().onPinResult(data.getPinBlock(), data.getKsn());
                AccessibilityPinActivity.this.finish();
            }

            @Override
            protected void onCancel() {
                takeCallback().onCancel();
                AccessibilityPinActivity.this.finish();
            }

            @Override
            protected void onTimeout() {
                takeCallback().onTimeout();
                AccessibilityPinActivity.this.finish();
            }

            @Override
            protected void onSwitch() {
                takeCallback().onSwitch();
                AccessibilityPinActivity.this.finish();
            }
        };
        getBaseFragmentManager().show(FragmentProvider.getPinFragment(config, fragmentCallback));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and empties the shared PresentationManager with popAll.
        PresentationManager.getInstance().popAll();
    }
}
