/*
 * Disables the device home and task buttons while a lifecycle owner exists and restores their
 * earlier states when it is destroyed. Both steps run only when ServiceHelper reports it is
 * initialized; otherwise the saved Boolean values stay null and onDestroy leaves the buttons
 * unchanged.
 */
package acquire.app.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.selveto.hipay.hal.ServiceHelper;
import com.selveto.hipay.hal.system.BSystem;

public class SystemButtonLife implements DefaultLifecycleObserver {
    private Boolean oldHome = null, oldTask = null;

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if (ServiceHelper.getInstance().isInit()) {
            // Remember the previous state before disabling the buttons
            oldHome = BSystem.isHomeButtonEnabled();
            oldTask = BSystem.isTaskButtonEnabled();
            BSystem.enableHomeButton(false);
            BSystem.enableTaskButton(false);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (ServiceHelper.getInstance().isInit()) {
            if (oldTask != null) {
                BSystem.enableTaskButton(oldTask);
            }
            if (oldHome != null) {
                BSystem.enableHomeButton(oldHome);
            }
        }
    }
}
