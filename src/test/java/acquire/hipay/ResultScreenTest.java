package acquire.hipay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.bizcontract.chain.Chain;
import acquire.hipay.activity.HiPayTransActivity;
import acquire.hipay.bean.PubBean;
import acquire.hipay.bean.StepBean;
import acquire.hipay.fragment.result.ResultFragment;
import acquire.hipay.steps.HiPayShowResultStep;

import android.app.Application;
import android.os.Looper;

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

import java.util.ArrayList;
import java.util.List;

/**
 * The result step shows the result screen with the transaction's amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultScreenTest {

    private ActivityController<HiPayTransActivity> controller;

    /** The flow screens run inside the payment channel, without the merchant app's start-up. */
    @Before
    public void setUp() {
        TerminalRepository.init(RuntimeEnvironment.getApplication());
    }

    private HiPayTransActivity startActivity() {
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
    public void resultScreenShowsTheApprovedAmount() {
        TerminalRepository.setInt("resultTimeoutSec", 30);
        HiPayTransActivity activity = startActivity();
        PubBean bean = new PubBean();
        bean.setTxnType("Sale");
        TransactionInfo info = new TransactionInfo();
        info.setTxnType("Sale");
        info.setAdditionCode(10000);
        info.setTotalAmount(1250L);
        info.setCurrencyCode("840");
        List<Boolean> result = new ArrayList<>();
        new Chain<>(new StepBean(activity, bean)).next(new HiPayShowResultStep(true, info, null)).proceed(result::add);

        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.mSupportDelegate.getTopFragment();
        assertTrue(fragment instanceof ResultFragment);
        List<String> texts = new ArrayList<>();
        FlowScreensTest.collectTexts(fragment.requireView(), texts);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("12.50")));
        assertFalse(result.contains(false));
    }

}
