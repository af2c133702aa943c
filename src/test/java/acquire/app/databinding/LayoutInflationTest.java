package acquire.app.databinding;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import acquire.app.R;

/**
 * The resource table built by aapt and the generated R classes agree with the binding classes: a screen's
 * layout inflates and binds every view it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutInflationTest {
    @Test
    public void moreScreenLayoutBindsAllItsViews() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        AppFragmentMoreBinding binding = AppFragmentMoreBinding.inflate(inflater);
        assertNotNull(binding.viewpager);
        assertNotNull(binding.tabLayout);
    }
}
