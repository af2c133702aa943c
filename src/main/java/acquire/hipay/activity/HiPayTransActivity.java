/*
 * Launches a single host activity for an incoming call flow and reports its creation through a
 * static callback. startTransActivity stores the callback and posts the launch to the main thread.
 * onCreate gives attached fragments window insets, initialises ServiceHelper and fires the
 * callback. It then checks a static set of live instances: if another instance is already
 * registered, the new one finishes at once; otherwise it registers its hashCode, which onDestroy
 * removes.
 */
package acquire.hipay.activity;

import acquire.bizcontract.GravitySensorHelper;
import acquire.bizcontract.StatusUtils;
import acquire.bizcontract.scan.ScanFragment;
import acquire.hipay.R;
import acquire.hipay.databinding.HipayActivityTransBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.ServiceHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Activity hosting the third-party call flow
 */

public class HiPayTransActivity extends BaseActivity {

    /**
     * Static, so it outlives any instance; it is never cleared, so any later creation of this
     * activity fires it again until startTransActivity replaces it.
     */
    private static HiPayActivityDisplayCallback callback;
    /**
     * Holds the hashCodes of registered instances; non-empty means one is already running.
     * Duplicate instances are never added to it.
     */
    private static final Set<Integer> THIRD_ACTIVITY_COUNT = Collections.synchronizedSet(new HashSet<>());

    /**
     * Starts this activity on the main thread
     *
     * @param context         App context
     * @param displayCallback notified once the activity is created
     */
    public static void startTransActivity(Context context, HiPayActivityDisplayCallback displayCallback) {
        callback = displayCallback;
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent intent = new Intent(context, HiPayTransActivity.class);
            // Android requires NEW_TASK when an activity is started from a non-Activity context
            // such as the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
        });
    }

    public interface HiPayActivityDisplayCallback {
        void onFinish();
    }

    @Override
    public int attachFragmentResId() {
        return R.id.fragment_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GravitySensorHelper.apply(this);
        StatusUtils.fitStatusNavigation(this);
        super.onCreate(savedInstanceState);
        HipayActivityTransBinding binding = HipayActivityTransBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Each fragment attached after this point, except ScanFragment, gets status and navigation
        // bar inset padding once its view exists.
        getSupportFragmentManager().addFragmentOnAttachListener((fragmentManager, fragment) -> {
            // ScanFragment gets no status/navigation bar insets
            if (fragment instanceof ScanFragment) {
                return;
            }
            fragment.getViewLifecycleOwnerLiveData().observe(this, lifecycleOwner -> {
                // The view lifecycle owner LiveData emits null when the fragment's view is
                // destroyed, so only non-null values have a view to pad.
                if (lifecycleOwner == null) {
                    return;
                }
                View fragmentView = fragment.getView();
                StatusUtils.addNavigationBarInsets(fragmentView);
                StatusUtils.addStatusBarInsets(fragmentView);
            });
        });
        ServiceHelper.getInstance().init(this);
        // Runs before the repeat check, so the callback fires even when this instance is about to
        // finish as a duplicate.
        if (callback != null) {
            callback.onFinish();
        }
        // Example: A is created with an empty set and registers. B is created while A lives, sees
        // one entry, finishes and is never added. B's onDestroy then removes nothing, and A stays
        // counted.
        if (isRepeatInvoke()) {
            LoggerUtils.d("Repeat,close");
            finish();
            return;
        }
        addCount();
    }

    @Override
    protected void onDestroy() {
        removeCount();
        super.onDestroy();
    }

    /**
     * Determine whether this is a repeated call
     */
    private boolean isRepeatInvoke() {
        return !THIRD_ACTIVITY_COUNT.isEmpty();
    }

    private void addCount() {
        if (THIRD_ACTIVITY_COUNT.add(hashCode())) {
            LoggerUtils.d("HiPayTransActivity count +1");
        }
    }

    private void removeCount() {
        if (THIRD_ACTIVITY_COUNT.remove(hashCode())) {
            LoggerUtils.d("HiPayTransActivity count -1");
        }
    }

}
