package acquire.hipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.bizcontract.chain.Chain;
import acquire.hipay.activity.HiPayTransActivity;
import acquire.hipay.bean.PubBean;
import acquire.hipay.bean.StepBean;
import acquire.hipay.fragment.amount.AmountFragment;
import acquire.hipay.fragment.input.InputInfoFragment;
import acquire.hipay.fragment.result.ResultFragment;
import acquire.hipay.steps.HiPayInputOrigAuthCodeStep;
import acquire.hipay.steps.HiPayShowResultStep;
import acquire.hipay.steps.InputAmountStep;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.newland.channel.base.bean.TransactionInfo;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hapay.uikit.widget.keyboard.NumberKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The flow screens hosted by HiPayTransActivity, driven through the steps of a chain as the flow
 * UI runs them: typed keys reach the transaction state, and the result screen shows the result.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowScreensTest {

    private HiPayTransActivity startActivity() {
        HiPayTransActivity.startTransActivity(RuntimeEnvironment.getApplication(), () -> {
        });
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(HiPayTransActivity.class).setup().get();
    }

    private Fragment top(HiPayTransActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.mSupportDelegate.getTopFragment();
    }

    private static void press(View keyboard, String keys) {
        NumberKeyboard numberKeyboard = (NumberKeyboard) keyboard;
        for (char c : keys.toCharArray()) {
            numberKeyboard.findKey(c).performClick();
        }
    }

    @Test
    public void amountTypedOnAmountScreenReachesPubBean() {
        HiPayTransActivity activity = startActivity();
        PubBean bean = new PubBean();
        bean.setCurrencyCode("840");
        List<Boolean> result = new ArrayList<>();
        new Chain<>(new StepBean(activity, bean)).next(new InputAmountStep()).proceed(result::add);

        Fragment fragment = top(activity);
        assertTrue(fragment instanceof AmountFragment);
        View root = fragment.requireView();
        press(root.findViewById(R.id.keyboard_number), "1250");
        assertTrue(((TextView) root.findViewById(R.id.tv_amount)).getText().toString().endsWith("12.50"));
        ((NumberKeyboard) root.findViewById(R.id.keyboard_number)).findKey(13).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(true), result);
        assertEquals(1250L, bean.getTotal());
    }

    @Test
    public void authCodeScreenRefusesWrongLengthAndCancelEndsChainAsUserCancel() {
        HiPayTransActivity activity = startActivity();
        PubBean bean = new PubBean();
        List<Boolean> result = new ArrayList<>();
        new Chain<>(new StepBean(activity, bean)).next(new HiPayInputOrigAuthCodeStep()).proceed(result::add);

        Fragment fragment = top(activity);
        assertTrue(fragment instanceof InputInfoFragment);
        View root = fragment.requireView();
        press(root.findViewById(R.id.keyboard_number), "123");
        root.findViewById(R.id.tv_done).performClick();
        // Six digits are required: the screen stays and nothing is reported.
        assertTrue(result.isEmpty());
        assertNotNull(((com.google.android.material.textfield.TextInputLayout) root.findViewById(R.id.til_input_info)).getError());

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), result);
        assertEquals("UC", bean.getResultCode());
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

        Fragment fragment = top(activity);
        assertTrue(fragment instanceof ResultFragment);
        List<String> texts = new ArrayList<>();
        collectTexts(fragment.requireView(), texts);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("12.50")));
        assertFalse(result.contains(false));
    }

    static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
