/*
 * Opens More → Settings → Display → Theme colour from the main screen and checks the sample
 * screen's layout, the stored theme colour and the Custom entry. After a layout pass, the toolbar
 * must end at or above the top of the sample list and must show the screen's title. Tapping the
 * red sample must store a primaryColor that parses to the red sample's primary colour. Tapping
 * Custom must open a screen that shows both the primary and the secondary colour labels.
 */
package acquire.app.fragment.settings;

import static acquire.app.fragment.transactions.UiDriver.shown;
import static acquire.app.fragment.transactions.UiDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import acquire.app.R;
import acquire.app.activity.MainActivity;
import acquire.app.fragment.transactions.UiDriver;
import acquire.app.utils.init.StartUpWork;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * More → Settings → Display → Theme colour: the samples under their titled toolbar; a tapped sample
 * becomes the theme, and the toolbar's Custom entry opens the custom colour screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplaySettingsTest {
    @After
    public void awaitStartUpWork() {
        StartUpWork.awaitEnd();
    }

    @Test
    public void pickedThemeColourIsKept() throws Exception {
        MainActivity activity = UiDriver.startMain();
        UiDriver.openSetting(activity, R.string.app_settings_menu_display);
        tap(activity, activity.getString(R.string.app_display_item_theme_color));
        acquire.app.ScreenDump.saveIfAsked(activity, "theme");
        // The toolbar, titled, lies above the samples.
        UiDriver.layout(activity.getWindow().getDecorView());
        // The views have no positions until the decor view is laid out. The check is that the
        // toolbar's bottom edge does not reach below the sample list's top edge.
        assertTrue(shown(activity).findViewById(R.id.toolbar).getBottom() <= shown(activity).findViewById(R.id.rv_samples).getTop());
        assertNotNull(UiDriver.findText(shown(activity).findViewById(R.id.toolbar), activity.getString(R.string.app_display_item_theme_color)));

        tap(activity, activity.getString(R.string.app_theme_sample_name_red));
        // The stored primaryColor is a colour string, and parsing it must give the same ARGB value
        // as the red sample's colour resource.
        assertEquals(ContextCompat.getColor(activity, R.color.app_sample_color_red_primary),
                Color.parseColor(TerminalRepository.getString("primaryColor")));

        tap(activity, activity.getString(R.string.app_custom));
        acquire.app.ScreenDump.saveIfAsked(activity, "theme-custom");
        assertNotNull(UiDriver.screen(), UiDriver.findText(shown(activity), activity.getString(R.string.app_theme_primary_colour)));
        assertNotNull(UiDriver.screen(), UiDriver.findText(shown(activity), activity.getString(R.string.app_theme_secondary_colour)));
    }
}
