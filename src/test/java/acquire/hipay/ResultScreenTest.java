/*
 * Runs HiPayShowResultStep for an approved sale of 1250 on HiPayTransActivity and inspects the
 * screen it shows. One test checks that the amount and three receipt choices fit on a 320 dp wide
 * screen. Two others set the device model through ShadowBuild and check where the model's own Done
 * or receipt views sit. Settings go into TerminalRepository before startActivity, and
 * showApprovedSale builds the TransactionInfo, runs the step in a Chain and returns the top
 * fragment. Setup and teardown match FlowScreensTest, and that class's collectTexts is reused
 * here.
 */
package acquire.hipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.app.fragment.transactions.UiDriver;
import acquire.bizcontract.DigitalReceiptType;
import acquire.bizcontract.chain.Chain;
import acquire.hipay.activity.HiPayTransActivity;
import acquire.hipay.bean.PubBean;
import acquire.hipay.bean.StepBean;
import acquire.hipay.fragment.result.ResultFragment;
import acquire.hipay.other.JobDriver;
import acquire.hipay.steps.HiPayShowResultStep;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.newland.channel.base.bean.TransactionInfo;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;

/**
 * The result step shows the result screen with the transaction's amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultScreenTest {

    /**
     * Kept so tearDown can destroy the activity that startActivity built; null when no activity
     * was started.
     */
    private ActivityController<HiPayTransActivity> controller;

    /** The flow screens run inside the payment channel, without the merchant app's start-up. */
    @Before
    public void setUp() {
        // The test application is a plain Application, so the settings store is initialised here
        // first.
        TerminalRepository.init(RuntimeEnvironment.getApplication());
    }

    private HiPayTransActivity startActivity() {
        // The empty callback is passed to startTransActivity and the looper idled before the
        // activity is built, as in FlowScreensTest.
        HiPayTransActivity.startTransActivity(RuntimeEnvironment.getApplication(), () -> {
        });
        shadowOf(Looper.getMainLooper()).idle();
        controller = Robolectric.buildActivity(HiPayTransActivity.class).setup();
        return controller.get();
    }

    /** Only one transaction activity may run at a time, so each test closes its own. */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void resultScreenShowsTheApprovedAmount() {
        // Result timeout is set to 30 before the screen is shown.
        TerminalRepository.setInt("resultTimeoutSec", 30);
        // Three receipt choices: the (external) printer's two copies and the digital receipt.
        TerminalRepository.setBoolean("autoPrint", false);
        TerminalRepository.setBoolean("extPrinterEnabled", true);
        TerminalRepository.setBoolean("digitalReceiptEnabled", true);
        TerminalRepository.setInt("digitalReceiptType", DigitalReceiptType.DIGITAL_RECEIPT_FLY_RECEIPT);
        HiPayTransActivity activity = startActivity();
        List<Boolean> result = new ArrayList<>();
        // Passing a transaction number lets the screen offer receipts for that sale.
        Fragment fragment = showApprovedSale(activity, result, "000001");
        assertTrue(fragment instanceof ResultFragment);
        List<String> texts = new ArrayList<>();
        FlowScreensTest.collectTexts(fragment.requireView(), texts);
        // 1250 minor units must appear as 12.50 somewhere on screen; the gathered texts become the
        // failure message.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("12.50")));
        // The step may not have ended yet, so the check only allows no outcome or a true one.
        assertFalse(result.contains(false));
        acquire.app.ScreenDump.saveIfAsked(activity, "ResultFragment-choices");
        // On the 320 dp screen each choice lies whole, its right edge within the screen.
        android.view.ViewGroup choices = fragment.requireView().findViewById(R.id.rv_receipts_buttons);
        assertEquals(texts.toString(), 3, choices.getChildCount());
        // The decor view's width serves as the screen width the choices must fit in.
        int width = activity.getWindow().getDecorView().getWidth();
        for (int i = 0; i < choices.getChildCount(); i++) {
            View choice = choices.getChildAt(i);
            // Each choice's left from UiDriver.left plus its width must lie between 0 and the
            // screen width.
            int left = UiDriver.left(choice);
            assertTrue(texts + ": choice " + i + " ends at " + (left + choice.getWidth()) + " of " + width,
                    left >= 0 && left + choice.getWidth() <= width);
        }
    }

    @Test
    public void s30ResultScreenShowsTheAmountAboveDone() {
        // Model and timeout are set before the activity starts so the model's result layout is
        // used.
        ShadowBuild.setModel("S30");
        TerminalRepository.setInt("resultTimeoutSec", 30);
        HiPayTransActivity activity = startActivity();
        List<Boolean> result = new ArrayList<>();
        View root = showApprovedSale(activity, result).requireView();
        acquire.app.ScreenDump.saveIfAsked(activity, "S30ResultFragment");
        View done = root.findViewById(R.id.btn_done);
        String word = ((android.widget.TextView) done).getText().toString();
        // The label must start with Done and be visible on screen.
        assertTrue(word, word.startsWith("Done") && JobDriver.showsOnScreen(done, word));
        // The amount's bottom must not pass the top of Done, so it sits above the button.
        assertTrue(root.findViewById(R.id.tv_amount).getBottom() <= done.getTop());
        // Done ends the step once, with true.
        done.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), result);
    }

    @Test
    public void n560kResultScreenShowsBackAndReceiptOnTop() {
        // The model is set before start so this model's result layout, with its receipt view, is
        // used.
        ShadowBuild.setModel("N560K");
        TerminalRepository.setInt("resultTimeoutSec", 30);
        HiPayTransActivity activity = startActivity();
        View root = showApprovedSale(activity, new ArrayList<>()).requireView();
        acquire.app.ScreenDump.saveIfAsked(activity, "N560kResultFragment");
        View receipt = root.findViewById(R.id.iv_receipt);
        // The receipt key shows a picture, above the amount.
        assertTrue(receipt.isShown() && ((ImageView) receipt).getDrawable() != null
                && receipt.getBottom() <= root.findViewById(R.id.tv_amount).getTop());
        // Clicking the receipt picture opens the receipt screen, which becomes the top fragment
        // after idling.
        receipt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        acquire.app.ScreenDump.saveIfAsked(activity, "N560kReceiptFragment");
        // The receipt screen's title sits beside its back arrow.
        View receipts = activity.mSupportDelegate.getTopFragment().requireView();
        View title = receipts.findViewById(R.id.tv_title);
        assertTrue(JobDriver.showsOnScreen(title, activity.getString(R.string.core_result_receipt_title))
                && UiDriver.top(title) < UiDriver.bottom(receipts.findViewById(R.id.iv_back)));
    }

    /** Runs the result step for an approved $12.50 sale and returns the screen it shows. */
    private static Fragment showApprovedSale(HiPayTransActivity activity, List<Boolean> result) {
        // Passes no transaction number.
        return showApprovedSale(activity, result, null);
    }

    /** The same, for a sale of this number, whose receipts the screen offers. */
    private static Fragment showApprovedSale(HiPayTransActivity activity, List<Boolean> result, String txnNo) {
        PubBean bean = new PubBean();
        bean.setTxnType("Sale");
        TransactionInfo info = new TransactionInfo();
        info.setTxnType("Sale");
        info.setAdditionCode(10000);
        // The amount is in minor units: 1250 shows as 12.50.
        info.setTotalAmount(1250L);
        info.setCurrencyCode("840");
        info.setTxnNo(txnNo);
        // One-step chain; its outcome is added to the caller's list.
        new Chain<>(new StepBean(activity, bean)).next(new HiPayShowResultStep(true, info, null)).proceed(result::add);
        // Idling lets the result fragment's transaction commit before the top fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.mSupportDelegate.getTopFragment();
    }

}
