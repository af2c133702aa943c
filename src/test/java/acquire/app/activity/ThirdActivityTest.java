package acquire.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import acquire.app.utils.init.InitManager;
import acquire.app.utils.init.StartUpWork;
import acquire.bizcontract.PinPadHelper;
import acquire.hipay.activity.HiPayTransActivity;
import acquire.hipay.fragment.amount.AmountFragment;
import acquire.hipay.card.CardFlowTestBase;
import acquire.hipay.fragment.cash.InputReceivedCashFragment;
import acquire.hipay.fragment.pin.PinFragment;
import acquire.hipay.fragment.result.ResultFragment;
import acquire.processor.hipay.datatbase.repository.ReversalDataRepository;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.processor.hipay.host.AcquirerHost;

import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.internal.SecureStore;
import com.newland.nsdk.core.internal.pinentry.SecurePinPad;
import com.newland.paymentservice.kernel.TestCardReader;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Another app calls ThirdActivity with a payment intent and reads the result intent.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdActivityTest {
    @After
    public void awaitStartUpWork() {
        StartUpWork.awaitEnd();
    }

    private static final String ACTION = "android.intent.action.NEWLAND.PAYMENT";

    /**
     * Runs the program until ThirdActivity finishes, doing the system's and the cashier's part:
     * starts the payment screen, picks the first channel, takes the cash or types the PIN, closes the
     * result.
     */
    public static Activity runUntilFinished(ActivityController<ThirdActivity> controller, long timeoutMs) throws InterruptedException {
        Activity activity = controller.get();
        long end = System.currentTimeMillis() + timeoutMs;
        List<ActivityController<?>> opened = new ArrayList<>();
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // the system starts the payment screen the channel asks for
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && HiPayTransActivity.class.getName().equals(next.getComponent().getClassName())) {
                opened.add(Robolectric.buildActivity(HiPayTransActivity.class, next).setup());
            }
            for (ActivityController<?> trans : opened) {
                actOn(((HiPayTransActivity) trans.get()).mSupportDelegate.getTopFragment());
            }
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
        // the system destroys finished activities
        for (ActivityController<?> trans : opened) {
            trans.pause().stop().destroy();
        }
        controller.pause().stop().destroy();
        return activity;
    }

    /**
     * What the cashier and the cardholder do on each payment screen: take the cash due, type the
     * PIN, close the result.
     */
    private static void actOn(Fragment screen) {
        if (screen instanceof InputReceivedCashFragment && screen.isResumed()) {
            RecyclerView amounts = screen.requireView().findViewById(acquire.hipay.R.id.rv_amounts);
            if (amounts.findViewHolderForAdapterPosition(0) != null) {
                amounts.findViewHolderForAdapterPosition(0).itemView.performClick();
                screen.requireView().findViewById(acquire.hipay.R.id.btn_confirm).performClick();
            }
        } else if (screen instanceof PinFragment && screen.isResumed() && SecurePinPad.get().isActive()) {
            // the cardholder types 1234 on the keys where they are drawn, then Enter
            CardFlowTestBase.touchPin(screen.requireView(), "1234");
        } else if (screen instanceof AmountFragment && screen.isResumed()) {
            // an amount that the caller did not give: the cashier backs out
            screen.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (screen instanceof ResultFragment && screen.isResumed()) {
            screen.requireView().findViewById(acquire.hipay.R.id.btn_done).performClick();
        }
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

    /**
     * Keys as the key-injection host leaves them for master key index 1, and the acquirer host
     * stand-in of the default merchant (MK/SK) on loopback, once the app's first-run init is done.
     */
    private static AcquirerHost startHost() throws Exception {
        SecureStore.internal().put(KeyUsage.PIN, 1, KeyType.DES, SecureStore.hex("0123456789ABCDEFFEDCBA9876543210"));
        SecureStore.internal().put(KeyUsage.MAC, 1, KeyType.DES, SecureStore.hex("1122334455667788"));
        // the app's first-run init imports acquirer.json on its own thread: let it end before the
        // acquirer settings are pointed at the host stand-in
        for (long end = System.currentTimeMillis() + 20000; InitManager.getInitState().getValue()
                != InitManager.InitState.SUCCESS && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // each test gets fresh settings while the init state of an earlier test in this JVM stays
        // done: the trace number as that import leaves it
        TerminalRepository.setString("HIPAY_STAN", "000001");
        // the processor's database outlives the test as the new host's batch does not: start from
        // an empty journal
        new TransactionRepository().deleteAll();
        new ReversalDataRepository().delete();
        AcquirerHost host = new AcquirerHost(RuntimeEnvironment.getApplication(),
                src -> new PinPadHelper(false, 1, "MK/SK").getMac(src));
        TerminalRepository.setString("HIPAY_IP", "127.0.0.1");
        TerminalRepository.setInt("HIPAY_PORT", host.start(0));
        return host;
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
        assertEquals(result.getStringExtra("message"), ThirdActivity.THIRD_OK, result.getIntExtra("resultCode", -1));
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
    public void backOnTheAmountScreenCancelsTheSale() throws Exception {
        Intent intent = new Intent(ACTION);
        intent.putExtra("transType", "Sale");
        ActivityController<ThirdActivity> controller = Robolectric.buildActivity(ThirdActivity.class, intent).setup();

        Activity activity = runUntilFinished(controller, 20000);

        Intent result = shadowOf(activity).getResultIntent();
        assertNotNull(result);
        // a cancel inside the payment flow comes back as a sale not done, with the cancel message
        assertEquals(ThirdActivity.THIRD_FAIL, result.getIntExtra("resultCode", -1));
        assertEquals("cancel", result.getStringExtra("message"));
    }

    @Test
    public void settleIntentSettlesTheNamedMerchant() throws Exception {
        Intent intent = new Intent(ACTION);
        intent.putExtra("transType", "Settle");
        intent.putExtra("mid", "123456789012345");
        intent.putExtra("tid", "12345678");
        AcquirerHost host = startHost();
        Activity activity;
        try {
            ActivityController<ThirdActivity> controller = Robolectric.buildActivity(ThirdActivity.class, intent).setup();
            activity = runUntilFinished(controller, 20000);
        } finally {
            host.stop();
        }

        Intent result = shadowOf(activity).getResultIntent();
        assertNotNull(result);
        String json = result.getStringExtra("SETTLE_RESULT_JSON");
        assertEquals(result.getStringExtra("message"), ThirdActivity.THIRD_OK, result.getIntExtra("resultCode", -1));
        assertTrue(json, json.contains("\"mid\":\"123456789012345\"") && json.contains("\"tid\":\"12345678\""));
    }

    @Test
    public void cardSaleIntentReturnsTheApproval() throws Exception {
        Intent intent = new Intent(ACTION);
        intent.putExtra("transType", "Sale");
        intent.putExtra("total", 2500L);
        intent.putExtra("outOrderNo", "ORDER-2");
        AcquirerHost host = startHost();
        TestCardReader.present(TestCardReader.Card.parse("pan=4761739001010010;exp=2712;aid=A0000000031010;tech=chip;pin=online"));
        Activity activity;
        try {
            ActivityController<ThirdActivity> controller = Robolectric.buildActivity(ThirdActivity.class, intent).setup();
            activity = runUntilFinished(controller, 30000);
        } finally {
            host.stop();
            TestCardReader.remove();
        }

        Intent result = shadowOf(activity).getResultIntent();
        assertNotNull(result);
        assertEquals(result.getStringExtra("message"), ThirdActivity.THIRD_OK, result.getIntExtra("resultCode", -1));
        AcquirerHost.Approval approval = host.getApprovals().get(0);
        assertEquals(2500L, approval.amount);
        assertEquals(2500L, result.getLongExtra("total", -1));
        assertEquals(approval.stan, result.getStringExtra("traceNo"));
        assertEquals(approval.mid, result.getStringExtra("mid"));
        assertEquals(approval.tid, result.getStringExtra("tid"));
        assertEquals(approval.rrn, result.getStringExtra("referenceNo"));
        assertEquals(approval.authCode, result.getStringExtra("authCode"));
        // how the card was read comes back too
        assertNotEquals(0, result.getIntExtra("entryMode", 0));
    }
}
