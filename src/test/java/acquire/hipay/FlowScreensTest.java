/*
 * Runs single flow steps on HiPayTransActivity without the merchant app's start-up. Each test
 * starts the activity, runs one step in a Chain whose outcome is added to a list, takes the top
 * fragment from the support delegate, then presses keys or views. The outcome list and the PubBean
 * show what the step reported and stored. The PIN test instead shows PinFragment directly and
 * drives SecurePinPad by screen coordinates. tearDown destroys the activity after each test; the
 * package-level helpers waitFor and collectTexts are reused by ResultScreenTest.
 */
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
import acquire.hipay.fragment.pin.PinFragment;
import acquire.hipay.fragment.pin.PinFragmentArgs;
import acquire.hipay.steps.HiPayInputOrigAuthCodeStep;
import acquire.hipay.steps.InputAmountStep;
import acquire.hipay.steps.InputTipStep;

import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.newland.nsdk.core.internal.pinentry.SecurePinPad;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.keyboard.BaseKeyboard;
import com.selveto.hapay.uikit.widget.keyboard.NumberKeyboard;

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
 * The flow screens hosted by HiPayTransActivity, driven through the steps of a chain as the flow
 * UI runs them: typed keys reach the transaction state and the PIN pad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlowScreensTest {

    /**
     * Kept so tearDown can destroy the activity that startActivity built; it stays null in a test
     * that never starts one.
     */
    private ActivityController<HiPayTransActivity> controller;

    /** The flow screens run inside the payment channel, without the merchant app's start-up. */
    @Before
    public void setUp() {
        // The test application is a plain Application, so the settings store is initialised here
        // before any test reads or sets a value.
        TerminalRepository.init(RuntimeEnvironment.getApplication());
    }

    private HiPayTransActivity startActivity() {
        // startTransActivity is called with an empty callback, and the looper is idled so its
        // posted work runs before the activity itself is built.
        HiPayTransActivity.startTransActivity(RuntimeEnvironment.getApplication(), () -> {
        });
        shadowOf(Looper.getMainLooper()).idle();
        // setup() moves the activity through create, start, resume and visible, so its views exist
        // when the step runs.
        controller = Robolectric.buildActivity(HiPayTransActivity.class).setup();
        return controller.get();
    }

    /** Only one transaction activity may run at a time, so each test closes its own. */
    @After
    public void tearDown() {
        if (controller != null) {
            // Moves the activity back through pause, stop and destroy in lifecycle order, letting
            // the next test start its own.
            controller.pause().stop().destroy();
        }
    }

    private Fragment top(HiPayTransActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets pending fragment transactions commit, so the fragment the step just
        // showed is the top one.
        return activity.mSupportDelegate.getTopFragment();
    }

    private static void press(View keyboard, String keys) {
        // Casts the given view to NumberKeyboard, which throws ClassCastException for any other
        // view, then clicks the key found for each character in order.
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
        // A chain of one step; result::add records the boolean outcome the step ends with.
        new Chain<>(new StepBean(activity, bean)).next(new InputAmountStep()).proceed(result::add);

        Fragment fragment = top(activity);
        assertTrue(fragment instanceof AmountFragment);
        View root = fragment.requireView();
        // The keys carry what they type or do; the amount lies above them, all on the screen.
        NumberKeyboard keys = root.findViewById(R.id.keyboard_number);
        // Keys are looked up both by character and by the Enter code, and their labels are
        // checked.
        assertEquals("7", keys.findKey('7').getText().toString());
        assertEquals(activity.getString(R.string.uikit_confirm), keys.findKey(BaseKeyboard.CODE_ENTER).getText().toString());
        // Advancing 100 ms lets layout settle before view edges are compared.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(root.findViewById(R.id.tv_amount).getBottom() <= keys.getTop() && keys.getBottom() <= root.getHeight());
        // Digits fill in minor units, so typing 1250 shows 12.50; endsWith allows any text placed
        // before the amount.
        press(keys, "1250");
        assertTrue(((TextView) root.findViewById(R.id.tv_amount)).getText().toString().endsWith("12.50"));
        ((NumberKeyboard) root.findViewById(R.id.keyboard_number)).findKey(BaseKeyboard.CODE_ENTER).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Enter ends the step exactly once, with a true outcome.
        assertEquals(List.of(true), result);
        // The total is stored in minor units: 1250 for 12.50.
        assertEquals(1250L, bean.getTotal());
    }

    @Test
    public void s30TipScreenOffersCustomAndNoTipWithTheirWords() {
        // Model and tipEnabled are set before the activity starts, so the tip screen shown is the
        // one for this model with tips on.
        org.robolectric.shadows.ShadowBuild.setModel("S30");
        TerminalRepository.setBoolean("tipEnabled", true);
        HiPayTransActivity activity = startActivity();
        PubBean bean = new PubBean();
        bean.setCurrencyCode("840");
        bean.setTotal(1000L);
        List<Boolean> result = new ArrayList<>();
        // Percentages 10 and 15 are offered on a total of 1000.
        new Chain<>(new StepBean(activity, bean)).next(new InputTipStep(new ArrayList<>(List.of(10f, 15f)))).proceed(result::add);

        View root = top(activity).requireView();
        acquire.app.ScreenDump.saveIfAsked(activity, "InputS30TipFragment");
        assertTrue(acquire.hipay.other.JobDriver.showsOnScreen(root.findViewById(R.id.tv_Custom), activity.getString(R.string.app_custom)));
        assertTrue(acquire.hipay.other.JobDriver.showsOnScreen(root.findViewById(R.id.tv_skip), activity.getString(R.string.core_tip_skip)));
        // Skipping ends the step with true and leaves the total at 1000, so no tip is added.
        root.findViewById(R.id.tv_skip).performClick();
        assertEquals(List.of(true), result);
        assertEquals(1000L, bean.getTotal());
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
        // Three digits are typed where the screen requires six.
        press(root.findViewById(R.id.keyboard_number), "123");
        root.findViewById(R.id.tv_done).performClick();
        // Six digits are required: the screen stays and nothing is reported.
        assertTrue(result.isEmpty());
        // The refusal shows as an error on the TextInputLayout around the field.
        assertNotNull(((com.google.android.material.textfield.TextInputLayout) root.findViewById(R.id.til_input_info)).getError());

        // Back cancels the screen: the chain ends with false and the bean's result code becomes
        // UC.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), result);
        assertEquals("UC", bean.getResultCode());
    }

    @Test
    public void authCodeConfirmedWithTheEnterKeyEndsTheStepOnce() {
        HiPayTransActivity activity = startActivity();
        PubBean bean = new PubBean();
        List<Boolean> result = new ArrayList<>();
        new Chain<>(new StepBean(activity, bean)).next(new HiPayInputOrigAuthCodeStep()).proceed(result::add);

        View root = top(activity).requireView();
        press(root.findViewById(R.id.keyboard_number), "123456");
        // A hardware Enter key is pressed and released once.
        View field = root.findViewById(R.id.et_input_info);
        // Both the down and the up event are sent, and the single true outcome shows the key ends
        // the step only once.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(true), result);
        // The six typed digits are stored as the original auth code.
        assertEquals("123456", bean.getOrigAuthCode());
    }

    @Test
    public void pinScreenTakesDigitsTypedOnItsKeys() throws InterruptedException {
        HiPayTransActivity activity = startActivity();
        PinFragmentArgs args = new PinFragmentArgs();
        args.setPan("4761739001010119");
        args.setAmount(1250L);
        args.setCurrencyCode("840");
        args.setCardScheme("VISA");
        args.setOnlinePin(true);
        args.setPinPadTimeout(60);
        args.setMasterIndex(1);
        args.setKeyScheme("MKSK");
        // Allowed PIN lengths are 0 and 4 through 12, so four digits are already enough to
        // confirm.
        args.setSupportPinLengths((byte) 0, (byte) 4, (byte) 5, (byte) 6, (byte) 7, (byte) 8, (byte) 9, (byte) 10, (byte) 11, (byte) 12);
        List<Object> result = new ArrayList<>();
        // PinFragment is shown directly instead of through a step; its callback records the PIN
        // bytes on success or the error code on failure.
        activity.mSupportDelegate.switchContent(PinFragment.newInstance(args, new FragmentCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] data) {
                result.add(data);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                result.add(errCode);
            }
        }));
        Fragment fragment = top(activity);
        assertTrue(fragment instanceof PinFragment);
        View root = fragment.requireView();
        // Once the keys are drawn the PIN pad knows where they are and entry starts.
        waitFor(() -> SecurePinPad.get().isActive());

        for (int id : new int[]{R.id.key1, R.id.key2, R.id.key3, R.id.key4}) {
            View key = root.findViewById(id);
            int[] at = new int[2];
            key.getLocationOnScreen(at);
            // Touches the centre of each digit key in screen coordinates; touch returns true when
            // the pad accepts it.
            assertTrue(SecurePinPad.touch(at[0] + key.getWidth() / 2, at[1] + key.getHeight() / 2));
        }
        TextView pin = root.findViewById(R.id.tv_pin);
        // Counts the dots by splitting with limit −1, which keeps trailing empty pieces: "●●●●"
        // splits into 5 pieces, giving 4.
        waitFor(() -> pin.getText().toString().split("●", -1).length - 1 == 4);
        assertEquals(4, pin.getText().toString().split("●", -1).length - 1);
        // Four digits reach the shortest allowed length above 0, so Enter is enabled.
        assertTrue(root.findViewById(R.id.keyEnter).isEnabled());

        View enter = root.findViewById(R.id.keyEnter);
        int[] at = new int[2];
        enter.getLocationOnScreen(at);
        SecurePinPad.touch(at[0] + enter.getWidth() / 2, at[1] + enter.getHeight() / 2);
        // Either callback adds one entry, so a size of 1 shows the fragment reported exactly once.
        waitFor(() -> !result.isEmpty());
        assertEquals(1, result.size());
    }

    /**
     * Polls for up to 10 seconds, idling the main looper between 20 ms sleeps; the final idle runs
     * work posted by the last change even after a timeout.
     */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the view tree depth-first, adding the text of each TextView whose own visibility is
     * VISIBLE; a parent's visibility is not checked.
     */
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
