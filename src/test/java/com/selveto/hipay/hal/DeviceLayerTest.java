/*
 * Exercises the hal layer on a plain Application: device init and serial number, receipt printing
 * on the built-in printer and on an RS232 ESC/POS printer, touch-keypad PIN entry with MK/SK keys,
 * MAC calculation and work-key check values. setUp clears the internal SecureStore and initializes
 * ServiceHelper before every test, so keys loaded in one test are not there in the next. Expected
 * PIN blocks and MACs are computed in the test with SecureStore helpers and javax.crypto. Printed
 * output and key presses go through the printers' recorded pages and SecurePinPad's static touch
 * and press methods.
 */
package com.selveto.hipay.hal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;

import org.robolectric.RuntimeEnvironment;

import acquire.bizcontract.EscPrinter;

import com.newland.nsdk.core.api.internal.pinentry.PINEntryListener;
import com.newland.nsdk.core.api.internal.printer.Printer;
import com.newland.nsdk.core.external.command.communication.serialport.EscPosPrinter;
import com.newland.nsdk.core.external.command.communication.serialport.SerialPortManager;
import com.newland.nsdk.core.external.command.communication.serialport.SerialPortType;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.newland.nsdk.core.internal.SecureStore;
import com.newland.nsdk.core.internal.pinentry.SecurePinPad;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.pin.BPinpad;
import com.selveto.hipay.hal.pin.constant.MacMode;
import com.selveto.hipay.hal.pin.constant.PinKeyCode;
import com.selveto.hipay.hal.pin.constant.WorkKeyType;
import com.selveto.hipay.hal.pin.listener.PinpadListener;
import com.selveto.hipay.hal.printer.BPrinter;
import com.selveto.hipay.hal.printer.BitmapDraw;
import com.selveto.hipay.hal.printer.IPrinter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The device layer on the device SDK stand-ins, without the app's Application (which would also
 * start the payment core).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceLayerTest {
    /**
     * Key material shared by the tests. The keypad tests load PIN_KEY into slot 1, encrypted under
     * MASTER_KEY.
     */
    private static final byte[] MASTER_KEY = SecureStore.hex("0123456789ABCDEFFEDCBA9876543210");
    private static final byte[] PIN_KEY = SecureStore.hex("11111111111111112222222222222222");
    private static final String PAN = "4761739001010119";

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        SecureStore.internal().clear();
        // init must report success before any test runs.
        assertTrue(ServiceHelper.getInstance().init(context));
    }

    @Test
    public void startDeviceInitReachesTheDevice() {
        assertTrue(ServiceHelper.getInstance().isInit());
        assertFalse(BDevice.getSn().isEmpty());
        assertTrue(BDevice.supportPrint());
    }

    /**
     * Keeps only the last callback, as a string, so each test compares one value: finish, paper,
     * or error followed by the message.
     */
    private static class Result implements IPrinter.PrintCallback {
        String outcome;

        @Override
        public void onFinish() {
            outcome = "finish";
        }

        @Override
        public void onError(String message) {
            outcome = "error " + message;
        }

        @Override
        public void onOutOfPaper() {
            outcome = "paper";
        }
    }

    /**
     * Three printed rows: a centred title, a two-column amount row and a centred footer, separated
     * by feeds of 10. The page checks expect exactly three lines, so the feeds add no lines.
     */
    private static BitmapDraw threeLineReceipt() {
        return new BitmapDraw()
                .text("TEST MERCHANT", 36, true, Paint.Align.CENTER)
                .feedPaper(10)
                .text("AMOUNT", "USD 12.34", 22, true)
                .feedPaper(10)
                .text("THANK YOU", 22, false, Paint.Align.CENTER);
    }

    @Test
    public void receiptPrintedOnBuiltInPrinterComesOutWithItsLines() throws Exception {
        Result result = new Result();
        new BPrinter().print(threeLineReceipt().getBitmap(), result);

        assertEquals("finish", result.outcome);
        // The module manager returns the printer instance that recorded the page; the last page is
        // the one just printed.
        Printer printer = (Printer) NSDKModuleManagerImpl.getInstance().getModule("PRINTER");
        Printer.Page page = printer.getPages().get(printer.getPages().size() - 1);
        assertEquals(3, page.lines.size());
        // The page is also rendered to a PNG file.
        assertTrue(page.png.isFile());
    }

    @Test
    public void receiptPrintedOnEscPosPrinterComesOutWithItsLines() {
        EscPosPrinter escPos = new EscPosPrinter(new File(context.getFilesDir(), "escpos"));
        // Attaches the EscPosPrinter, which keeps its pages under files/escpos, to the RS232 port
        // that EscPrinter opens below at 115200 baud.
        SerialPortManager.getInstance(context).attach(SerialPortType.RS232, escPos);
        EscPrinter printer = new EscPrinter(ConnectMode.RS232, 115200);
        Result result = new Result();

        printer.print(threeLineReceipt().getBitmap(), result);
        printer.autoFeed();

        assertEquals("finish", result.outcome);
        assertEquals(1, escPos.getPages().size());
        assertEquals(3, escPos.getPages().get(0).lines.size());
        // Detaches the printer so that later tests do not find it on the port.
        SerialPortManager.getInstance(context).attach(SerialPortType.RS232, null);
    }

    @Test
    public void builtInPrinterReportsOutOfPaper() {
        // With this property set to false, the built-in printer reports no paper. It is cleared in
        // finally so that other tests print normally.
        System.setProperty("nsdk.printer.paper", "false");
        try {
            Result result = new Result();
            new BPrinter().print(threeLineReceipt().getBitmap(), result);
            assertEquals("paper", result.outcome);
        } finally {
            System.clearProperty("nsdk.printer.paper");
        }
    }

    /**
     * Ten key positions in one row: the key for K_i covers x from i*100 to i*100+99 and y from
     * 1000 to 1099, so position 3 spans x 300 to 399. ENTER and CANCEL each take the full width of
     * the next two rows.
     */
    private static Map<String, int[]> keypadLayout() {
        Map<String, int[]> layout = new HashMap<>();
        String[] numbers = {PinKeyCode.K_0, PinKeyCode.K_1, PinKeyCode.K_2, PinKeyCode.K_3, PinKeyCode.K_4,
                PinKeyCode.K_5, PinKeyCode.K_6, PinKeyCode.K_7, PinKeyCode.K_8, PinKeyCode.K_9};
        for (int i = 0; i < 10; i++) {
            layout.put(numbers[i], new int[]{i * 100, 1000, i * 100 + 99, 1099});
        }
        layout.put(PinKeyCode.K_ENTER, new int[]{0, 1100, 999, 1199});
        layout.put(PinKeyCode.K_CANCEL, new int[]{0, 1200, 999, 1299});
        return layout;
    }

    /**
     * Records the PIN block, the last value from onKeyDown and whether entry was cancelled. Any
     * onError fails the test unless a subclass overrides it.
     */
    private static class PinResult implements PinpadListener {
        final AtomicReference<byte[]> block = new AtomicReference<>();
        int keys;
        boolean cancelled;

        @Override
        public void onPinRslt(byte[] pinResult) {
            block.set(pinResult);
        }

        @Override
        public void onKeyDown(int value) {
            keys = value;
        }

        @Override
        public void onCancel() {
            cancelled = true;
        }

        @Override
        public void onError(int errorCode, String description) {
            throw new AssertionError(description);
        }
    }

    private BPinpad loadedPinpad() {
        // MK/SK with DES: the master key goes into slot 1. The PIN key is then sent encrypted
        // under it in ECB mode, together with its check value, so the load is accepted.
        BPinpad pinpad = new BPinpad("MKSK", "DES");
        assertTrue(pinpad.loadMkskMasterKey(1, MASTER_KEY));
        byte[] encPinKey = SecureStore.des("DES/ECB/NoPadding", MASTER_KEY, null, PIN_KEY, true);
        assertTrue(pinpad.loadMkskWorkKey(1, WorkKeyType.PIN_KEY, 1, encPinKey,
                SecureStore.kcv(com.newland.nsdk.core.api.common.keymanager.KeyType.DES, PIN_KEY)));
        return pinpad;
    }

    @Test
    public void pinTypedOnKeypadGivesBlockThatDecryptsToTheDigits() {
        BPinpad pinpad = loadedPinpad();
        // With shuffling on, the 10 returned bytes are the digit characters drawn on key positions
        // 0 to 9, which is how the loop below finds where to touch.
        byte[] digitsOnKeys = pinpad.setPinpadLayout(keypadLayout(), true);
        assertEquals(10, digitsOnKeys.length);
        PinResult listener = new PinResult();

        // {0, 4, 5, 6} are the accepted PIN lengths, so the four digits below can be confirmed.
        pinpad.startPinInput(true, false, null, 1, PAN, new byte[]{0, 4, 5, 6}, 60, listener);
        for (char c : "4821".toCharArray()) {
            // touch the middle of the key on which the shuffled digit was drawn
            int pos = new String(digitsOnKeys).indexOf(c);
            // If '4' was drawn on position 7, for example, the touch lands at x 750, y 1050, the
            // middle of that key.
            assertTrue(SecurePinPad.touch(pos * 100 + 50, 1050));
        }
        // x 500, y 1150 lies in the ENTER row.
        assertTrue(SecurePinPad.touch(500, 1150));

        // The last onKeyDown value is the number of digits entered.
        assertEquals(4, listener.keys);
        // Decrypts the block with the clear PIN key, then XORs out the PAN block, which is four
        // zeros followed by the twelve PAN digits before the check digit.
        byte[] clear = SecureStore.des("DES/ECB/NoPadding", PIN_KEY, null, listener.block.get(), false);
        byte[] panBlock = SecureStore.hex("0000" + PAN.substring(PAN.length() - 13, PAN.length() - 1));
        // The clear block is length 04, the digits 4821, then F padding.
        assertArrayEquals(SecureStore.hex("044821FFFFFFFFFF"), SecureStore.xor(clear, panBlock));
    }

    @Test
    public void enterIsIgnoredUntilThePinHasAnAllowedLength() {
        BPinpad pinpad = loadedPinpad();
        pinpad.setPinpadLayout(keypadLayout(), false);
        PinResult listener = new PinResult();
        // Only lengths 4 to 6 are accepted here, and the layout is not shuffled.
        pinpad.startPinInput(true, false, null, 1, PAN, new byte[]{4, 5, 6}, 60, listener);

        SecurePinPad.pressDigit(1);
        SecurePinPad.pressDigit(2);
        // Two digits are fewer than the shortest accepted length, so ENTER produces no block.
        SecurePinPad.pressEnter();
        assertNull(listener.block.get());

        SecurePinPad.pressCancel();
        assertTrue(listener.cancelled);
        // Cancel reaches the listener and leaves the pad inactive.
        assertFalse(SecurePinPad.get().isActive());
    }

    @Test
    public void timedOutEntryGivesOneOutcomeWhenThePadAnswersTheCancel() throws Exception {
        AtomicReference<PINEntryListener> pad = new AtomicReference<>();
        // The subclass captures the PINEntryListener that BPinpad hands to the pad, so the test
        // can call it later the way the pad would.
        BPinpad pinpad = new BPinpad("MKSK", "DES") {
            @Override
            protected PINEntryListener wrap(PinpadListener listener) {
                pad.set(super.wrap(listener));
                return pad.get();
            }
        };
        AtomicInteger errors = new AtomicInteger();
        PinResult listener = new PinResult() {
            @Override
            public void onError(int errorCode, String description) {
                errors.incrementAndGet();
            }
        };
        // With a timeout argument of 1 the timer fires quickly; the loop waits up to 300 times 10
        // ms for the first error.
        pinpad.startPinInput(true, false, null, 1, PAN, new byte[]{4}, 1, listener);
        for (int i = 0; i < 300 && errors.get() == 0; i++) {
            Thread.sleep(10);
        }

        // After the timeout error, a late cancel answer from the pad must not add a second
        // outcome: there is still one error and no onCancel.
        pad.get().onCancel(); // the pad answers the timer's cancelPINEntry
        assertEquals(1, errors.get());
        assertFalse(listener.cancelled);
    }

    @Test
    public void ecbMacWithAesKeyIsAesOfTheXorOf16ByteBlocks() throws Exception {
        // AES variant: the 16-byte master key goes into slot 3, and the MAC key is loaded
        // encrypted under it with AES/ECB, with null passed as the check value.
        BPinpad pinpad = new BPinpad("MKSK", "AES");
        byte[] macKey = SecureStore.hex("33333333333333334444444444444444");
        assertTrue(pinpad.loadMkskMasterKey(3, MASTER_KEY));
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MASTER_KEY, "AES"));
        assertTrue(pinpad.loadMkskWorkKey(3, WorkKeyType.MAC_KEY, 3, aes.doFinal(macKey), null));
        // 34 bytes, so the ECB MAC pads with zeros to 48, which is three 16-byte blocks.
        byte[] data = "0200 4761739001010119 000000001000".getBytes();

        // Builds the expected value: zero-pad to 48 bytes, XOR the blocks together byte by byte
        // (byte i goes into x[i % 16]), then encrypt once with the clear MAC key.
        byte[] padded = Arrays.copyOf(data, 48);
        byte[] x = new byte[16];
        for (int i = 0; i < padded.length; i++) {
            x[i % 16] ^= padded[i];
        }
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(macKey, "AES"));
        assertArrayEquals(aes.doFinal(x), pinpad.getMac(data, MacMode.TYPE_ECB, 3));
    }

    @Test
    public void workKeyWithWrongCheckValueIsRefused() {
        BPinpad pinpad = new BPinpad("MKSK", "DES");
        assertTrue(pinpad.loadMkskMasterKey(2, MASTER_KEY));
        byte[] encPinKey = SecureStore.des("DES/ECB/NoPadding", MASTER_KEY, null, PIN_KEY, true);
        // The check value does not match the key, so the load is refused.
        assertFalse(pinpad.loadMkskWorkKey(2, WorkKeyType.PIN_KEY, 2, encPinKey, new byte[]{1, 2, 3}));
        assertNotNull(pinpad);
    }
}
