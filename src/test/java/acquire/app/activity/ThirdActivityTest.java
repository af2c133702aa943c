package acquire.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Another app calls ThirdActivity with a payment intent and reads the result intent.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdActivityTest {

    private static final String ACTION = "android.intent.action.NEWLAND.PAYMENT";

    private static Activity runUntilFinished(ActivityController<ThirdActivity> controller, long timeoutMs) throws InterruptedException {
        Activity activity = controller.get();
        long end = System.currentTimeMillis() + timeoutMs;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                RecyclerView list = findList(dialog.getWindow().getDecorView());
                if (list != null && list.getChildCount() > 0) {
                    // the caller picks the first channel
                    list.getChildAt(0).performClick();
                }
            }
            Thread.sleep(50);
        }
        return activity;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 480, view.getMeasuredHeight());
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void cashSaleIntentReturnsItsResult() throws Exception {
        Intent intent = new Intent(ACTION);
        intent.putExtra("transType", "CashSale");
        intent.putExtra("total", 1250L);
        intent.putExtra("outOrderNo", "ORDER-1");
        ActivityController<ThirdActivity> controller = Robolectric.buildActivity(ThirdActivity.class, intent).setup();

        Activity activity = runUntilFinished(controller, 20000);

        Intent result = shadowOf(activity).getResultIntent();
        assertNotNull(result);
        assertEquals(ThirdActivity.THIRD_OK, result.getIntExtra("resultCode", -1));
        assertEquals(1250L, result.getLongExtra("total", -1));
    }

    @Test
    public void intentWithoutTransTypeFails() throws Exception {
        Intent intent = new Intent(ACTION);
        intent.putExtra("total", 100L);
        // an extra that TxnTag does not name is dropped by the sanitizer
        intent.putExtra("unknownKey", "x");
        ActivityController<ThirdActivity> controller = Robolectric.buildActivity(ThirdActivity.class, intent).setup();

        Activity activity = runUntilFinished(controller, 10000);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(ThirdActivity.THIRD_FAIL, result.getIntExtra("resultCode", -1));
        assertTrue(!result.hasExtra("unknownKey"));
    }

    @Test
    public void settleIntentSettlesTheNamedMerchant() throws Exception {
        Intent intent = new Intent(ACTION);
        intent.putExtra("transType", "Settle");
        intent.putExtra("mid", "123456789012345");
        intent.putExtra("tid", "12345678");
        ActivityController<ThirdActivity> controller = Robolectric.buildActivity(ThirdActivity.class, intent).setup();

        Activity activity = runUntilFinished(controller, 20000);

        Intent result = shadowOf(activity).getResultIntent();
        assertNotNull(result);
        String json = result.getStringExtra("SETTLE_RESULT_JSON");
        assertEquals(ThirdActivity.THIRD_OK, result.getIntExtra("resultCode", -1));
        assertTrue(json, json.contains("\"mid\":\"123456789012345\"") && json.contains("\"tid\":\"12345678\""));
    }
}
