/*
 * Hides the system contactless logo while the observed lifecycle is created or resumed. On stop or
 * destroy it shows the logo again only if the logo was enabled when this observer was built, so a
 * logo that was off stays off.
 */
package acquire.hipay.fragment.card;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.selveto.hipay.hal.system.BSystem;

public class RfidLogoDisplayLife implements DefaultLifecycleObserver {

	private final boolean oldRfidShow;

	public RfidLogoDisplayLife() {
		oldRfidShow = BSystem.isRfidLogoEnabled();
	}

	@Override
	public void onCreate(@NonNull LifecycleOwner owner) {
		BSystem.enableRfidLogo(false);
	}

	@Override
	public void onResume(@NonNull LifecycleOwner owner) {
		BSystem.enableRfidLogo(false);
	}

	@Override
	public void onStop(@NonNull LifecycleOwner owner) {
		if (oldRfidShow) {
			BSystem.enableRfidLogo(true);
		}
	}

	@Override
	public void onDestroy(@NonNull LifecycleOwner owner) {
		if (oldRfidShow) {
			BSystem.enableRfidLogo(true);
		}
	}
}
