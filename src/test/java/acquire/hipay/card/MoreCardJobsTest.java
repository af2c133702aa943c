/*
 * Drives the More menu's card jobs end to end against the test acquirer host and card reader of
 * CardFlowTestBase, then checks the host's approvals and requests and the rows in
 * TransactionRepository. Each test presents or inserts a card, starts a job by its menu label,
 * types the amount and PIN, and waits for ResultFragment before done closes the activity. The
 * pre-auth test carries the hold's approval from its first flow into the completion flow. The
 * offline PIN helper ties each PIN it types to the tries-left prompt, counting down from 3.
 */
package acquire.hipay.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import acquire.hipay.activity.HiPayTransActivity;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.processor.hipay.host.AcquirerHost;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.newland.paymentservice.kernel.TestCardReader;
import com.selveto.hapay.uikit.widget.keyboard.BaseKeyboard;
import com.selveto.hapay.uikit.widget.keyboard.NumberKeyboard;
import com.selveto.hipay.base.constant.EntryMode;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The other card jobs of the More menu: pre-authorisation and its completion, balance inquiry,
 * cash advance, a sale whose card is keyed in on the manual entry screen, and sales with a chip
 * that checks the PIN offline and counts the wrong tries.
 */
public class MoreCardJobsTest extends CardFlowTestBase {

    @Test
    public void preAuthIsHeldAndCompletedWithItsAuthCode() throws Exception {
        // The card goes in before the job starts here, whereas the completion below takes its card
        // only after the amount is typed.
        insertCard();
        HiPayTransActivity preAuth = startFromMore("Pre-auth");
        typeAmount(preAuth, "5000");
        typePin(preAuth, "1234");
        waitForScreen(preAuth, "ResultFragment");
        // The first approval is the hold; its authCode, rrn and completed flag are still used
        // after done(preAuth) closes the first flow.
        AcquirerHost.Approval hold = host.getApprovals().get(0);
        assertEquals("0100/300000", hold.mti + "/" + hold.processCode);
        assertEquals("PreAuth", new TransactionRepository().getByReferNum(hold.rrn).getTxnType());
        done(preAuth);

        // The cashier completes the hold: its auth code, its date, the final amount, the card.
        HiPayTransActivity trans = startFromMore("Auth complete");
        View input = waitForScreen(trans, "InputInfoFragment");
        NumberKeyboard keyboard = input.findViewById(acquire.hipay.R.id.keyboard_number);
        // The auth code is entered one keypad key per character, exactly as the host returned it.
        for (char c : hold.authCode.toCharArray()) {
            keyboard.findKey(c).performClick();
        }
        input.findViewById(acquire.hipay.R.id.tv_done).performClick();
        // tv_done leads to a dialog, so the test waits until one is showing and confirms it before
        // it types the amount.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(com.selveto.hapay.uikit.R.id.btn_confirm).performClick();
        typeAmount(trans, "4500");
        insertCard();
        typePin(trans, "1234");

        waitForScreen(trans, "ResultFragment");
        // completed is set on the hold itself, while the completion is found as the approval whose
        // mti is 0220 rather than by its place in the list.
        assertTrue(hold.completed);
        AcquirerHost.Approval completion = host.getApprovals().stream()
                .filter(a -> "0220".equals(a.mti)).findFirst().orElse(null);
        assertNotNull(host.getRequests().toString(), completion);
        assertEquals(4500, completion.amount);
        Transaction stored = new TransactionRepository().getByReferNum(completion.rrn);
        assertEquals("AuthComplete", stored.getTxnType());
        // The stored completion keeps the hold's auth code, which is what ties the two rows
        // together.
        assertEquals(hold.authCode, stored.getAuthCode());
        done(trans);
    }

    @Test
    public void balanceInquiryShowsTheAccountBalanceAndIsNotStored() throws Exception {
        TerminalRepository.setBoolean("txnBalance", true);
        // The host answers with 123456 in minor units, which the result must show as $1,234.56.
        host.setBalance(123456);
        insertCard();
        // No amount is asked: the card is read at once.
        HiPayTransActivity trans = startFromMore("Balance");
        typePin(trans, "1234");

        View result = waitForScreen(trans, "ResultFragment");
        assertTrue(texts(result).toString(), texts(result).contains("$1,234.56"));
        // Requests are recorded as mti/processCode strings, and the last one must be the balance
        // request.
        assertEquals("0100/310000", host.getRequests().get(host.getRequests().size() - 1));
        // A balance inquiry leaves the transaction table empty.
        assertTrue(new TransactionRepository().getAll().isEmpty());
        done(trans);
    }

    @Test
    public void cashAdvanceIsApprovedAndStored() throws Exception {
        // Cash advance is switched on through its setting before the menu is opened.
        TerminalRepository.setBoolean("txnCashAdvance", true);
        insertCard();
        HiPayTransActivity trans = startFromMore("Cash advance");
        typeAmount(trans, "20000");
        typePin(trans, "1234");

        View result = waitForScreen(trans, "ResultFragment");
        // 20000 keyed shows as $200.00 on the result and reaches the host as 20000.
        assertTrue(texts(result).toString(), texts(result).contains("$200.00"));
        AcquirerHost.Approval approval = host.getApprovals().get(0);
        assertEquals(20000, approval.amount);
        assertEquals("CashAdvance", new TransactionRepository().getByReferNum(approval.rrn).getTxnType());
        done(trans);
    }

    @Test
    public void keyedCardSaleIsApprovedWithoutChipData() throws Exception {
        TerminalRepository.setBoolean("saleOnCharge", false);
        HiPayTransActivity trans = startFromMore("Sale");
        typeAmount(trans, "1500");
        // The card screen offers manual entry; the cashier keys in the card number and expiry.
        View card = waitForScreen(trans, "CardFragment");
        View manual = find(card, trans.getString(acquire.hipay.R.string.core_card_manual));
        assertNotNull(texts(card).toString(), manual);
        // The view found is the label; its click is handled by the nearest ancestor with a
        // listener, so the walk climbs the parents until one has it.
        while (!manual.hasOnClickListeners()) {
            manual = (View) manual.getParent();
        }
        manual.performClick();
        View form = waitForScreen(trans, "CardManualFragment");
        BaseKeyboard keyboard = form.findViewById(acquire.hipay.R.id.keyboard_number);
        // A wrong check digit is refused on the screen.
        type(keyboard, "4761739001010011\r");
        assertNotNull(((TextInputLayout) form.findViewById(acquire.hipay.R.id.til_card_no)).getError());
        // Backspace drops the last digit and 0 replaces it, giving the digits that must equal PAN
        // once the row is stored.
        type(keyboard, "\b0");
        form.findViewById(acquire.hipay.R.id.et_expdate).requestFocus();
        // The expiry is keyed month first, 12 then 30, and is stored year first as 3012; Enter is
        // then pressed twice.
        type(keyboard, "1230\r\r");

        View result = waitForScreen(trans, "ResultFragment");
        assertTrue(texts(result).toString(), texts(result).contains("$15.00"));
        AcquirerHost.Approval approval = host.getApprovals().get(0);
        assertEquals(1500, approval.amount);
        Transaction stored = new TransactionRepository().getByReferNum(approval.rrn);
        assertEquals(PAN, stored.getCardNo());
        assertEquals(EntryMode.MANUAL, stored.getEntryMode());
        assertEquals("3012", stored.getExpDate());
        done(trans);
    }

    /** Types on the keypad; '\r' is Enter, '\b' backspace. */
    void type(BaseKeyboard keyboard, String keys) {
        for (char c : keys.toCharArray()) {
            // '\r' and '\b' map to the keyboard's Enter and backspace codes; any other char is
            // looked up as a key of its own.
            keyboard.findKey(c == '\r' ? BaseKeyboard.CODE_ENTER : c == '\b' ? BaseKeyboard.CODE_BACKSPACE : c)
                    .performClick();
            // pump runs after each key, so each click is handled before the next key is typed.
            pump();
        }
    }

    /** A sale with a chip that checks the PIN itself: each wrong PIN shows the tries left. */
    HiPayTransActivity offlinePinSale(String... pins) throws InterruptedException {
        // The chip takes 3 wrong PINs.
        TestCardReader.present(TestCardReader.Card.parse("pan=" + PAN + ";tech=chip;pin=offline;tries=3"));
        TerminalRepository.setBoolean("saleOnCharge", false);
        HiPayTransActivity trans = startFromMore("Sale");
        typeAmount(trans, "800");
        for (int i = 0; i < pins.length; i++) {
            // For the i-th PIN the prompt must show 3 - i tries left: 3 before the first, 2 before
            // the second, 1 before the third.
            String prompt = trans.getString(acquire.hipay.R.string.core_pin_prompt_offline_tries, 3 - i);
            // Waiting for both the PinFragment and that exact prompt keeps a PIN from being typed
            // into the screen of the previous try.
            waitFor(() -> "PinFragment".equals(top(trans).getClass().getSimpleName()) && find(top(trans).getView(), prompt) != null);
            typePin(trans, pins[i]);
        }
        return trans;
    }

    @Test
    public void offlinePinWrongThenRightShowsTheTriesLeftAndIsApproved() throws Exception {
        // One wrong PIN, then the right one: the prompts show 3 and then 2 tries, and 800 is
        // approved as $8.00.
        HiPayTransActivity trans = offlinePinSale("9999", "1234");
        View result = waitForScreen(trans, "ResultFragment");
        assertTrue(texts(result).toString(), texts(result).contains("$8.00"));
        assertEquals(800, host.getApprovals().get(0).amount);
        done(trans);
    }

    @Test
    public void offlinePinWrongToTheLimitIsDeclinedByTheIssuer() throws Exception {
        // Three wrong PINs use up all 3 tries, so no approval reaches the host and the result
        // shows a text containing 75.
        HiPayTransActivity trans = offlinePinSale("9999", "1111", "2222");
        View result = waitForScreen(trans, "ResultFragment");
        assertTrue(texts(result).toString(), texts(result).stream().anyMatch(t -> t.contains("75")));
        assertTrue(host.getApprovals().isEmpty());
        done(trans);
    }
}
