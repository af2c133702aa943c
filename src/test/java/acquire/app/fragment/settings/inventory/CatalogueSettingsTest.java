/*
 * Adds a product under Inventory and a category under Categories through their own screens. Before
 * adding, each test checks the list's title and where its add button sits; after adding, it checks
 * the new entry. Each test opens the setting with UiDriver, taps the add icon, fills the edit
 * screen's fields directly, and confirms. It then polls the shown fragment for up to five seconds
 * for the new name.
 */
package acquire.app.fragment.settings.inventory;

import static acquire.app.fragment.transactions.UiDriver.shown;
import static acquire.app.fragment.transactions.UiDriver.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import acquire.app.R;
import acquire.app.ScreenDump;
import acquire.app.activity.MainActivity;
import acquire.app.fragment.transactions.UiDriver;
import acquire.app.utils.init.StartUpWork;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * More → Settings → Inventory and → Categories: a product or category added with the toolbar's add
 * button is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueSettingsTest {
    @After
    public void awaitStartUpWork() {
        StartUpWork.awaitEnd();
    }

    /** The add button shows its icon, in the bar on top, above the list. */
    private static void assertAddOnTop(View add, View list) {
        // The add button must be visible with a drawable set; the cast assumes it is an ImageView.
        assertTrue("the add button shows nothing", add.isShown() && ((ImageView) add).getDrawable() != null);
        // top() reads on-screen positions, so the add button's bottom edge must not pass the
        // list's top edge.
        assertTrue("the add button is not above the list", top(add) + add.getHeight() <= top(list));
    }

    /**
     * Sets the text straight on the field found by id, skipping any keyboard; the cast fails if
     * the id is not a TextView.
     */
    private static void type(View screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void productAddedInInventoryIsListedWithPriceAndTax() throws Exception {
        MainActivity activity = UiDriver.startMain();
        UiDriver.openSetting(activity, R.string.app_settings_menu_inventory);
        View list = shown(activity);
        ScreenDump.saveIfAsked(activity, "inventory");
        assertNotNull("no title", UiDriver.findText(list, activity.getString(R.string.app_settings_menu_inventory)));
        assertAddOnTop(list.findViewById(R.id.iv_right), list.findViewById(R.id.rv_inventory));
        // Coffee 3.50 is taxed with VAT 10% by the default parameters.
        assertNotNull(UiDriver.screen(), UiDriver.findText(list, "+10.0%tax=$0.35"));

        UiDriver.clickRow(list.findViewById(R.id.iv_right));
        UiDriver.idle(500);
        View edit = shown(activity);
        ScreenDump.saveIfAsked(activity, "inventory_edit");
        // On the edit screen, the toolbar must start above the name field.
        assertTrue("the toolbar is not on top", top(edit.findViewById(R.id.toolbar)) < top(edit.findViewById(R.id.til_name)));
        type(edit, R.id.et_name, "Lemonade");
        type(edit, R.id.et_price, "2.00");
        type(edit, R.id.et_code, "LEM01");
        UiDriver.clickRow(edit.findViewById(R.id.btn_confirm));
        // The result of this wait is ignored; the assertNotNull below fails with the screen's
        // texts if the row never shows.
        UiDriver.waitFor(() -> UiDriver.findText(shown(activity), "Lemonade") != null, 5000);
        TextView lemonade = UiDriver.findText(shown(activity), "Lemonade");
        assertNotNull("the new product is not listed: " + UiDriver.screen(), lemonade);
        // The row is taken as the name's grandparent, and its price view must read $2.00 for the
        // 2.00 typed.
        assertEquals("$2.00", ((TextView) ((View) lemonade.getParent().getParent()).findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void categoryAddedInCategoriesIsListed() throws Exception {
        MainActivity activity = UiDriver.startMain();
        UiDriver.openSetting(activity, R.string.app_settings_menu_category);
        View list = shown(activity);
        ScreenDump.saveIfAsked(activity, "categories");
        assertNotNull("no title", UiDriver.findText(list, activity.getString(R.string.app_settings_menu_category)));
        // Here the add button's id comes from the UI kit's resources, unlike the app id used in
        // the inventory test.
        View add = list.findViewById(com.selveto.hapay.uikit.R.id.iv_right);
        assertAddOnTop(add, list.findViewById(R.id.rv_category));

        UiDriver.clickRow(add);
        UiDriver.idle(500);
        View edit = shown(activity);
        ScreenDump.saveIfAsked(activity, "category_edit");
        type(edit, R.id.et_name, "Snacks");
        type(edit, R.id.et_category_code, "SNACK");
        UiDriver.clickRow(edit.findViewById(R.id.btn_confirm));
        UiDriver.waitFor(() -> UiDriver.findText(shown(activity), "Snacks") != null, 5000);
        TextView snacks = UiDriver.findText(shown(activity), "Snacks");
        assertNotNull("the new category is not listed: " + UiDriver.screen(), snacks);

        // Tapping the new category opens its manage screen, where the code typed earlier must
        // follow the code label and a colon.
        UiDriver.clickRow(snacks);
        UiDriver.idle(500);
        ScreenDump.saveIfAsked(activity, "category_manage");
        assertNotNull(UiDriver.screen(), UiDriver.findText(shown(activity), activity.getString(R.string.app_category_code) + ": SNACK"));
    }
}
