/*
 * Tests accessible PIN entry. The manager singleton is initialised, and launchPinInput issues an
 * intent for the PIN activity, which the test then builds itself. Digits or a cancel press are
 * sent through the secure pad, and each test checks what reaches the caller's callback and that
 * the activity is finishing. Two more tests build the custom keypad directly: one checks that the
 * layout named by its attribute is inflated, the other that digit rectangles follow a reshuffle.
 * After each test, start-up work is awaited and the manager is released.
 */
package com.newland.accessibility;

import acquire.app.utils.init.StartUpWork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.util.AttributeSet;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.newland.accessibility.pin.basic.AccessibilityPinManager;
import com.newland.accessibility.pin.basic.config.AccessibilityPinConfig;
import com.newland.accessibility.pin.basic.listener.OnInitListener;
import com.newland.accessibility.pin.basic.param.PinEntryParams;
import com.newland.accessibility.pin.lib.R;
import com.newland.accessibility.pin.lib.ui.activity.AccessibilityPinActivity;
import com.newland.accessibility.pin.lib.ui.widget.keyboard.AbstractKeyboard;
import com.newland.accessibility.pin.lib.ui.widget.keyboard.CustomKeyboard;
import com.newland.nsdk.core.api.common.keymanager.KeyGenerateMethod;
import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.api.internal.keymanager.KeyManager;
import com.newland.nsdk.core.internal.SecureStore;
import com.newland.nsdk.core.internal.pinentry.SecurePinPad;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A card flagged for accessible PIN: the accessible PIN screen opens, takes the digits typed on
 * the secure keypad and hands the PIN block to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessiblePinEntryTest {
    /**
     * Waits for start-up work begun during the test, so it has ended before the next test starts.
     */
    @After
    public void awaitStartUpWork() {
        StartUpWork.awaitEnd();
    }

    @After
    public void releaseManager() {
        // The manager is once per process; the next test starts it again.
        AccessibilityPinManager.getInstance().release();
    }

    /**
     * The same clear key is loaded into slot 1 and used below to decrypt the returned block.
     */
    private static final byte[] PIN_KEY = SecureStore.hex("0123456789ABCDEFFEDCBA9876543210");
    /**
     * The PAN is passed to the pad and also used to build the expected block.
     */
    private static final String PAN = "4761739001010119";

    @Test
    public void typedPinReachesTheCaller() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Loads PIN_KEY as a clear DES PIN key with ID 1, which setPinKeyId(1) names below.
        SymmetricKey pinKey = new SymmetricKey();
        pinKey.setKeyID((byte) 1);
        pinKey.setKeyUsage(KeyUsage.PIN);
        pinKey.setKeyType(KeyType.DES);
        pinKey.setKeyData(PIN_KEY);
        new KeyManager().generateKey(KeyGenerateMethod.CLEAR, null, null, pinKey);

        initManager(app);
        AccessibilityPinManager manager = AccessibilityPinManager.getInstance();

        AccessibilityPinConfig config = new AccessibilityPinConfig.Builder()
                .setAmount("12.50")
                .setProtocolType(AccessibilityPinConfig.ProtocolType.RNIB)
                .setLanguage(Locale.UK)
                .setPinEntryParams(new PinEntryParams.Builder()
                        .setPinType(PinEntryParams.PinType.ONLINE)
                        .setPinKeyId(1)
                        .setPan(PAN)
                        .setTimeout(30)
                        .build())
                .build();
        // The callback stores the block here for the assertions that follow.
        AtomicReference<byte[]> pinBlock = new AtomicReference<>();
        manager.launchPinInput(app, config, new AccessibilityPinManager.PinResultCallback() {
            @Override
            public void onPinResult(byte[] pin, byte[] ksn) {
                pinBlock.set(pin);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSwitch() {
            }

            @Override
            public void onTimeout() {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Any error fails the test at once, with its code and message.
                throw new AssertionError("PIN entry failed: " + errorCode + " " + errorMessage);
            }
        });

        // launchPinInput leaves a start intent behind. The test takes it from the shadow
        // application, builds the activity with setup(), and idles the main looper so the keypad
        // can start.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AccessibilityPinActivity.class.getName(), started.getComponent().getClassName());
        AccessibilityPinActivity activity = Robolectric.buildActivity(AccessibilityPinActivity.class, started)
                .setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue("secure keypad not started", SecurePinPad.get().isActive());

        // typePin returns false if the pad did not take the digits.
        assertTrue(SecurePinPad.typePin("1234"));
        ShadowLooper.idleMainLooper();

        assertNotNull(pinBlock.get());
        // Decrypts the block with the same key (DES, ECB, no padding) and compares it with the
        // block that SecurePinPad.iso0 builds from 1234 and the PAN.
        byte[] clear = SecureStore.des("DES/ECB/NoPadding", PIN_KEY, null, pinBlock.get(), false);
        assertArrayEquals(SecurePinPad.iso0("1234", PAN), clear);
        assertTrue(activity.isFinishing());
    }

    /** The cancel key on the ADA PIN screen ends the entry and tells the caller. */
    @Test
    public void cancelKeyOnAdaScreenReachesTheCaller() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        initManager(app);
        AtomicReference<String> outcome = new AtomicReference<>();
        // Same launch as the first test, but with the ADA protocol and the callback outcome
        // recorded as a word.
        AccessibilityPinActivity activity = launch(app, AccessibilityPinConfig.ProtocolType.ADA,
                new PinEntryParams.Builder().setPinType(PinEntryParams.PinType.ONLINE).setPinKeyId(1).setPan(PAN).setTimeout(30).build(),
                outcome);

        // The cancel press goes through the secure pad, not through a view.
        assertTrue(SecurePinPad.pressCancel());
        ShadowLooper.idleMainLooper();

        assertEquals("cancel", outcome.get());
        assertTrue(activity.isFinishing());
    }

    /** An offline PIN on the RNIB screen with no retry count given still ends with a result. */
    @Test
    public void offlinePinWithoutRetryCountReachesTheCaller() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        initManager(app);
        AtomicReference<String> outcome = new AtomicReference<>();
        // The params builder sets no retry count for this offline PIN.
        AccessibilityPinActivity activity = launch(app, AccessibilityPinConfig.ProtocolType.RNIB,
                new PinEntryParams.Builder().setPinType(PinEntryParams.PinType.OFFLINE).setPinKeyId(1).setPan(PAN).setTimeout(30).build(),
                outcome);

        assertTrue(SecurePinPad.typePin("1234"));
        ShadowLooper.idleMainLooper();

        assertEquals("pin", outcome.get());
        assertTrue(activity.isFinishing());
    }

    /** A keypad built with the three-argument constructor inflates the layout its attributes name. */
    @Test
    public void keypadFromThreeArgumentConstructorHasItsKeys() {
        Application app = ApplicationProvider.getApplicationContext();
        // The third argument, 0, is the default style attribute.
        CustomKeyboard keyboard = new CustomKeyboard(app, rnibKeypadAttributes(), 0);
        // v_5 exists only if the layout named in the attributes was inflated.
        assertNotNull(keyboard.findViewById(R.id.v_5));
    }

    /** After the digits are reshuffled, each digit's rectangle is that of the key now showing it. */
    @Test
    public void reshuffledDigitsReportTheKeysNowShowingThem() {
        CustomKeyboard keyboard = new CustomKeyboard(ApplicationProvider.getApplicationContext(), rnibKeypadAttributes());
        // Measured and laid out at 300 by 400 so that the keys have real rectangles.
        keyboard.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        keyboard.layout(0, 0, 300, 400);
        // The map is built once before the reshuffle, so a map that kept the old positions fails
        // the loop below.
        keyboard.getButtonCoordinateMap();
        keyboard.setRandomNumber();
        int[] digitIds = {R.id.v_0, R.id.v_1, R.id.v_2, R.id.v_3, R.id.v_4, R.id.v_5, R.id.v_6, R.id.v_7, R.id.v_8, R.id.v_9};
        int[] at = new int[2];
        // For each digit, its key's screen rectangle (left, top, right, bottom) must equal the map
        // entry at K_0 + digit.
        for (int digit = 0; digit < 10; digit++) {
            View key = keyboard.findViewById(digitIds[digit]);
            key.getLocationOnScreen(at);
            assertArrayEquals(new int[]{at[0], at[1], at[0] + key.getWidth(), at[1] + key.getHeight()},
                    keyboard.getButtonCoordinateMap().get(AbstractKeyboard.K_0 + digit));
        }
    }

    private static AttributeSet rnibKeypadAttributes() {
        // The layoutId attribute names the layout that the keypad inflates.
        return Robolectric.buildAttributeSet().addAttribute(R.attr.layoutId, "@layout/view_rnib_pin_keyboard").build();
    }

    /**
     * Initialises the manager and blocks until its listener reports. The test fails unless the
     * result is success within 5 seconds.
     */
    private static void initManager(Application app) throws Exception {
        CountDownLatch initDone = new CountDownLatch(1);
        AtomicReference<Integer> initCode = new AtomicReference<>();
        // Taken before init so that an engine created by this init can be told apart.
        TextToSpeech earlier = ShadowTextToSpeech.getLastTextToSpeechInstance();
        AccessibilityPinManager.getInstance().init(app, new HashMap<>(), new OnInitListener() {
            @Override
            public void onInitSuccess() {
                initCode.set(0);
                initDone.countDown();
            }

            @Override
            public void onInitFailure(int code) {
                initCode.set(code);
                initDone.countDown();
            }
        });
        // the speech engine that this init made reports ready (an earlier test's engine is not it);
        // the pause after it appears lets its constructor return before the engine answers
        TextToSpeech tts = null;
        // Polls up to 100 times at 20 ms (about 2 seconds) and stops early once init has already
        // reported.
        for (int i = 0; i < 100 && tts == null && initDone.getCount() > 0; i++) {
            TextToSpeech last = ShadowTextToSpeech.getLastTextToSpeechInstance();
            tts = last != earlier ? last : null;
            Thread.sleep(20);
        }
        if (tts != null) {
            // Reports success through the new engine's own init listener.
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        assertTrue(initDone.await(5, TimeUnit.SECONDS));
        // 0 is the code that onInitSuccess stores.
        assertEquals(Integer.valueOf(0), initCode.get());
    }

    /** Opens the accessible PIN screen; the caller's outcome ("pin", "cancel", ...) lands in outcome. */
    private static AccessibilityPinActivity launch(Application app, int protocolType, PinEntryParams params,
                                                   AtomicReference<String> outcome) {
        AccessibilityPinConfig config = new AccessibilityPinConfig.Builder()
                .setAmount("12.50")
                .setProtocolType(protocolType)
                .setLanguage(Locale.UK)
                .setPinEntryParams(params)
                .build();
        // Each callback writes its own word, so a test can tell which path ran.
        AccessibilityPinManager.getInstance().launchPinInput(app, config, new AccessibilityPinManager.PinResultCallback() {
            @Override
            public void onPinResult(byte[] pin, byte[] ksn) {
                outcome.set("pin");
            }

            @Override
            public void onCancel() {
                outcome.set("cancel");
            }

            @Override
            public void onSwitch() {
                outcome.set("switch");
            }

            @Override
            public void onTimeout() {
                outcome.set("timeout");
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                outcome.set("error " + errorCode + " " + errorMessage);
            }
        });
        // As in the first test, the start intent is taken and the activity built by hand, and the
        // secure pad must be active before it is returned.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AccessibilityPinActivity.class.getName(), started.getComponent().getClassName());
        AccessibilityPinActivity activity = Robolectric.buildActivity(AccessibilityPinActivity.class, started)
                .setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue("secure keypad not started", SecurePinPad.get().isActive());
        return activity;
    }
}
