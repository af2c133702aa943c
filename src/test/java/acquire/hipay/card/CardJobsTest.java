package acquire.hipay.card;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import acquire.app.database.consts.OrderRecordStatus;
import acquire.app.database.model.OrderRecord;
import acquire.app.database.repository.RecordRepository;
import acquire.hipay.activity.HiPayTransActivity;
import acquire.processor.hipay.constant.HiPayProcessorConst;
import acquire.processor.hipay.constant.TransStatus;
import acquire.processor.hipay.datatbase.HiPayProcessorDatabase;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.ReversalDataRepository;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.processor.hipay.host.AcquirerHost;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.newland.nsdk.core.api.internal.printer.Printer;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.newland.paymentservice.kernel.TestCardReader;
import com.selveto.hapay.uikit.widget.HandWriteView;
import com.selveto.hapay.uikit.widget.keyboard.BaseKeyboard;
import com.selveto.hapay.uikit.widget.keyboard.NumberKeyboard;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

/**
 * The card jobs from the merchant's home screen: More -> transaction, amount typed on the amount
 * screen, the kernel stand-in reads the test card, the PIN typed on the PIN screen, the acquirer
 * host stand-in answers on loopback, the result screen shows the outcome and the printer stand-in
 * prints the receipt.
 */
public class CardJobsTest extends CardFlowTestBase {

    @Test
    public void cardSaleWithPinIsApprovedPrintedAndStored() throws Exception {
        // An Amex card (its application known from the acquirer's EMV settings) whose chip checks
        // the PIN and that asks for a signature too, signed on the screen.
        TerminalRepository.setBoolean("signatureOnScreen", true);
        String amex = "374245455400126";
        TestCardReader.present(TestCardReader.Card.parse("pan=" + amex + ";aid=A00000002501;tech=chip;pin=offline;sign=yes"));
        TerminalRepository.setBoolean("saleOnCharge", false);
        HiPayTransActivity trans = startFromMore("Sale");
        typeAmount(trans, "1250");
        typePin(trans, "1234");
        HandWriteView pad = waitForScreen(trans, "SignatureFragment").findViewById(acquire.hipay.R.id.hand_write);
        sign(pad);
        ((View) pad.getParent()).findViewById(acquire.hipay.R.id.btn_done).performClick();

        View result = waitForScreen(trans, "ResultFragment");
        assertTrue(texts(result).toString(), texts(result).contains("$12.50"));
        AcquirerHost.Approval approval = host.getApprovals().get(0);
        assertEquals(1250, approval.amount);
        Transaction stored = new TransactionRepository().getByReferNum(approval.rrn);
        assertEquals(amex, stored.getCardNo());
        assertEquals("AMEX", stored.getCardScheme());
        // The row holds the card number encrypted (its first byte 1 marks cipher text).
        try (Cursor row = HiPayProcessorDatabase.getInstance().getOpenHelper().getReadableDatabase()
                .query("SELECT cardNo FROM `Transaction` WHERE rrn = ?", new Object[]{approval.rrn})) {
            assertTrue(row.moveToFirst());
            assertEquals(1, row.getBlob(0)[0]);
            assertFalse(new String(row.getBlob(0), StandardCharsets.ISO_8859_1).contains(amex));
        }
        assertEquals(TransStatus.SUCCESS, stored.getStatus());
        assertTrue(new File(stored.getSignPath()).isFile());
        // The receipt came out of the printer with its lines.
        Printer printer = (Printer) NSDKModuleManagerImpl.getInstance().getModule("PRINTER");
        waitFor(() -> !printer.getPages().isEmpty());
        Printer.Page page = printer.getPages().get(printer.getPages().size() - 1);
        assertTrue(page.png.isFile());
        assertTrue(String.valueOf(page.lines.size()), page.lines.size() > 10);
        // It starts with the logo: the first band of ink runs from the top row for the logo's height.
        Bitmap logo = BitmapFactory.decodeStream(app.getAssets().open(HiPayProcessorConst.HIPAY_LOGO_IMG));
        assertArrayEquals(new int[]{0, logo.getHeight() - 1}, page.lines.get(0));
        // The signature is printed: a band of ink far taller than a line of text.
        assertTrue(page.lines.stream().anyMatch(band -> band[1] - band[0] > 60));
        // Done ends the flow; the app's order record gets the outcome.
        done(trans);
        OrderRecord record = new RecordRepository().getByTxnNo(stored.getTxnNo());
        assertNotNull("no order record for the sale", record);
        assertEquals(OrderRecordStatus.SUCCESS, record.getOrderRecordStatus());
    }

    /** Draws two strokes on the signature pad as a finger does. */
    static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        int w = pad.getWidth();
        int h = pad.getHeight();
        for (int[] stroke : new int[][]{{w / 8, h / 4, w / 2, h * 3 / 4}, {w / 2, h / 4, w * 7 / 8, h * 3 / 4}}) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, stroke[0], stroke[1], 0));
            for (int i = 1; i <= 10; i++) {
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                        stroke[0] + (stroke[2] - stroke[0]) * i / 10f, stroke[1] + (stroke[3] - stroke[1]) * i / 10f, 0));
            }
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, stroke[2], stroke[3], 0));
        }
    }

    @Test
    public void receiptWaitsForPaperAndPrintsOnReprint() throws Exception {
        Printer printer = (Printer) NSDKModuleManagerImpl.getInstance().getModule("PRINTER");
        int printed = printer.getPages().size();
        System.setProperty("nsdk.printer.paper", "false");
        try {
            HiPayTransActivity trans = cardSale("500");
            // The printer is out of paper: the cashier is asked to load it.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            acquire.app.ScreenDump.saveIfAsked(trans, "HiPayPrintFragment");
            acquire.app.ScreenDump.saveIfAsked(dialog.getWindow().getDecorView(), "NoPaperDialog");
            assertEquals(app.getString(acquire.hipay.R.string.core_print_load_paper),
                    ((TextView) dialog.findViewById(com.selveto.hapay.uikit.R.id.tv_message)).getText().toString());
            assertEquals(printed, printer.getPages().size());
            // Paper loaded, reprint: the receipt comes out and the flow goes on.
            System.clearProperty("nsdk.printer.paper");
            dialog.findViewById(com.selveto.hapay.uikit.R.id.btn_confirm).performClick();
            waitFor(() -> printer.getPages().size() > printed);
            assertTrue(printer.getPages().size() > printed);
            done(trans);
        } finally {
            System.clearProperty("nsdk.printer.paper");
        }
    }

    @Test
    public void voidOfTheSaleAsksTheManagerPassword() throws Exception {
        HiPayTransActivity sale = cardSale("2000");
        waitForScreen(sale, "ResultFragment");
        AcquirerHost.Approval approval = host.getApprovals().get(0);
        done(sale);

        HiPayTransActivity trans = startFromMore("Void sale");
        // A wrong manager password is refused, the right one (123456) opens the next screen.
        typeOnDialog("000000");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(acquire.bizcontract.R.string.biz_password_incorrect),
                ((TextView) dialog.findViewById(acquire.bizcontract.R.id.tv_error)).getText().toString());
        typeOnDialog("\b\b\b\b\b\b123456");
        View input = waitForScreen(trans, "InputInfoFragment");
        Transaction original = new TransactionRepository().getByReferNum(approval.rrn);
        NumberKeyboard keyboard = input.findViewById(acquire.hipay.R.id.keyboard_number);
        for (char c : original.getStan().toCharArray()) {
            keyboard.findKey(c).performClick();
        }
        input.findViewById(acquire.hipay.R.id.tv_done).performClick();
        // The amount comes from the original sale; the card is read again.
        insertCard();
        waitFor(() -> top(trans) != null && List.of("PinFragment", "ResultFragment")
                .contains(top(trans).getClass().getSimpleName()));
        if ("PinFragment".equals(top(trans).getClass().getSimpleName())) {
            typePin(trans, "1234");
        }

        View result = waitForScreen(trans, "ResultFragment");
        assertTrue(texts(result).toString(), texts(result).contains("$20.00"));
        assertTrue(host.findByRrn(approval.rrn).voided);
        assertEquals(TransStatus.CANCELLED, new TransactionRepository().getByReferNum(approval.rrn).getStatus());
        done(trans);
    }

    @Test
    public void declinedSaleShowsTheHostAnswerAndIsNotStored() throws Exception {
        host.setDeclineAbove(50000);
        HiPayTransActivity trans = cardSale("60000");

        View result = waitForScreen(trans, "ResultFragment");
        assertTrue(texts(result).toString(), texts(result).stream().anyMatch(t -> t.contains("51")));
        assertTrue(host.getApprovals().isEmpty());
        assertTrue(new TransactionRepository().getAll().stream().noneMatch(t -> t.getAmount() == 60000));
        assertNull(new ReversalDataRepository().getReverseRecord());
        done(trans);
    }

    @Test
    public void timedOutSaleIsReversedBeforeTheNextSale() throws Exception {
        host.setNoAnswerAmount(777);
        HiPayTransActivity lost = cardSale("777");
        waitForScreen(lost, "ResultFragment");
        assertNotNull(new ReversalDataRepository().getReverseRecord());
        done(lost);

        HiPayTransActivity next = cardSale("1000");
        waitForScreen(next, "ResultFragment");
        assertEquals(List.of("0200/000000", "0400/000000", "0200/000000"), host.getRequests());
        assertNull(new ReversalDataRepository().getReverseRecord());
        assertEquals(1, host.getApprovals().size());
        assertEquals(1000, host.getApprovals().get(0).amount);
        done(next);
    }

    @Test
    public void saleOnATerminalSetToArabicSendsTheAmountInAsciiDigits() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("ar"));
        HiPayTransActivity trans;
        try {
            trans = cardSale("1250");
            waitForScreen(trans, "ResultFragment");
            assertEquals(1, host.getApprovals().size());
            assertEquals(1250, host.getApprovals().get(0).amount);
        } finally {
            Locale.setDefault(before);
        }
        done(trans);
    }

    @Test
    public void dccOffersTheConvertedAmountRoundedToTheCent() throws Exception {
        TerminalRepository.setBoolean("dcc", true);
        insertCard();
        TerminalRepository.setBoolean("saleOnCharge", false);
        HiPayTransActivity trans = startFromMore("Sale");
        typeAmount(trans, "10001");
        View dcc = waitForScreen(trans, "DccFragment");
        androidx.recyclerview.widget.RecyclerView rates = dcc.findViewById(acquire.hipay.R.id.rv_dcc);
        waitFor(() -> rates.findViewHolderForAdapterPosition(1) != null);
        // 100.01 at the rate 3.6725 is 367.286725 in the second currency.
        String row = texts(rates.findViewHolderForAdapterPosition(1).itemView).toString();
        assertTrue(row, row.contains("367.29"));
        rates.findViewHolderForAdapterPosition(0).itemView.performClick();
        dcc.findViewById(acquire.hipay.R.id.btn_done).performClick();
        typePin(trans, "1234");
        done(trans);
    }

    @Test
    public void cashbackSaleChargesThePurchaseAndTheCash() throws Exception {
        // The merchant turns Cashback on and moves it from the Charge screen to the More menu.
        TerminalRepository.setBoolean("txnCashback", true);
        TerminalRepository.setBoolean("cashbackOnCharge", false);
        insertCard();
        HiPayTransActivity trans = startFromMore("Cashback");
        typeAmount(trans, "1000");
        // The purchase amount is carried over; the keypad types the cash to give back.
        View cashback = waitForScreen(trans, "CashbackAmountFragment");
        NumberKeyboard keyboard = cashback.findViewById(acquire.hipay.R.id.keyboard_number);
        for (char c : "200".toCharArray()) {
            keyboard.findKey(c).performClick();
        }
        keyboard.findKey(BaseKeyboard.CODE_ENTER).performClick();
        typePin(trans, "1234");

        View result = waitForScreen(trans, "ResultFragment");
        assertTrue(texts(result).toString(), texts(result).contains("$12.00"));
        assertEquals(List.of("0200/090000"), host.getRequests());
        assertEquals(1200, host.getApprovals().get(0).amount);
        // The cash given back is kept apart from the purchase; the subtotal is the whole charge.
        Transaction stored = new TransactionRepository().getByReferNum(host.getApprovals().get(0).rrn);
        assertEquals(200, stored.getAmountDetail().getCashback());
        assertEquals(1200, stored.getAmountDetail().getSubtotal());
        done(trans);
    }
}
