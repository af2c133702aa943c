/*
 * Holds the state of a manual card entry screen as LiveData that a fragment observes. init fills
 * in the amount text and the largest allowed CVV length. The fragment then sends every edit of the
 * card number and expiry fields to the two format methods, which post reformatted text back only
 * when it differs from what was typed, and which clear that field's error. On Enter, checkResult
 * tests the card number, then the expiry, then the CVV, posts an error string for the first field
 * that fails and stops. Only when all three pass does it post {PAN digits, YYMM, CVV} to result.
 */
package acquire.hipay.fragment.card.manual;

import acquire.hipay.R;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

import java.util.Calendar;

/**
 * Manual card entry: formats the card number (groups of four) and the expiry date (MM/YY) as they
 * are typed, and checks all fields on Enter. The result is {card number, expiry date as YYMM,
 * CVV}.
 */
public class CardManualViewModel extends ViewModel {
    /**
     * Allowed PAN length in digits, counted after all non-digits are stripped; formatCardNumber
     * cuts input at MAX_PAN_LEN, and checkResult rejects anything outside 13 to 19.
     */
    private static final int MIN_PAN_LEN = 13;
    private static final int MAX_PAN_LEN = 19;

    private final MutableLiveData<String> amountText = new MutableLiveData<>();
    private final MutableLiveData<String> cardNo = new MutableLiveData<>();
    private final MutableLiveData<String> cardNoError = new MutableLiveData<>();
    private final MutableLiveData<String> expDate = new MutableLiveData<>();
    private final MutableLiveData<String> expDateError = new MutableLiveData<>();
    private final MutableLiveData<String> cvvError = new MutableLiveData<>();
    /**
     * Largest entry of supportCvvLens, or 0 when that array is null; the X800 screen hides the CVV
     * field when this is 0.
     */
    private final MutableLiveData<Integer> cvvMaxLength = new MutableLiveData<>();
    private final MutableLiveData<String[]> result = new MutableLiveData<>();

    /**
     * Allowed CVV lengths; when this is null, checkResult does not check the CVV.
     */
    private int[] supportCvvLens;

    public void init(CardManualFragmentArgs args) {
        amountText.setValue(AmountUtils.formatAmount(args.getAmount(),
                CurrencyUtils.getCurrencySymbol(args.getCurrencyCode())));
        supportCvvLens = args.getSupportCvvLens();
        // Scan for the maximum; a null or empty array leaves 0.
        int max = 0;
        if (supportCvvLens != null) {
            for (int len : supportCvvLens) {
                max = Math.max(max, len);
            }
        }
        cvvMaxLength.setValue(max);
    }

    /**
     * Regroups the typed card number as "1234 5678 ..."; posts only when the text changes.
     */
    public void formatCardNumber(String text) {
        // Spaces and any other typed characters are dropped, so the grouping is rebuilt from
        // digits only; for example "4111 11" becomes "411111".
        String digits = text.replaceAll("\\D", "");
        if (digits.length() > MAX_PAN_LEN) {
            digits = digits.substring(0, MAX_PAN_LEN);
        }
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before every fourth digit, so "411111" becomes "4111 11".
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        cardNoError.setValue(null);
        // Setting cardNo makes the view write the text back, which calls this method again with
        // text that is already formatted; this equality check ends that loop.
        if (!formatted.toString().equals(text)) {
            cardNo.setValue(formatted.toString());
        }
    }

    /**
     * Formats the typed expiry date as "MM/YY"; posts only when the text changes.
     */
    public void formatExpDate(String text) {
        // Same pattern as formatCardNumber, with at most four digits and a slash after the second.
        // "1225" becomes "12/25", and "12/" becomes "12", so a lone trailing slash is removed.
        String digits = text.replaceAll("\\D", "");
        if (digits.length() > 4) {
            digits = digits.substring(0, 4);
        }
        String formatted = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
        expDateError.setValue(null);
        if (!formatted.equals(text)) {
            expDate.setValue(formatted);
        }
    }

    /**
     * Checks the three fields; the first wrong one gets its error, else the result is posted.
     */
    public void checkResult(String cardNoText, String expDateText, String cvvText) {
        Context context = AppContextProvider.getAppContext();
        String pan = cardNoText.replaceAll("\\D", "");
        // The length is checked before luhnValid, which only does arithmetic on the digit
        // characters.
        if (pan.length() < MIN_PAN_LEN || pan.length() > MAX_PAN_LEN || !luhnValid(pan)) {
            cardNoError.setValue(context.getString(R.string.core_manual_card_no_error));
            return;
        }
        String exp = expDateText.replaceAll("\\D", "");
        if (exp.length() != 4 || !expiryValid(exp)) {
            expDateError.setValue(context.getString(R.string.core_manual_exp_date_error));
            return;
        }
        // A null CVV counts as empty.
        String cvv = cvvText == null ? "" : cvvText.trim();
        // With supportCvvLens null, any CVV is accepted, even an empty one.
        if (supportCvvLens != null && !cvvLengthAllowed(cvv.length())) {
            cvvError.setValue(context.getString(R.string.core_manual_cvv_error));
            return;
        }
        // MMYY as typed, YYMM as the card data carries it.
        String yymm = exp.substring(2) + exp.substring(0, 2);
        // For the input "12/25", exp is "1225", so the result is {pan, "2512", cvv}.
        result.setValue(new String[]{pan, yymm, cvv});
    }

    private boolean cvvLengthAllowed(int length) {
        for (int len : supportCvvLens) {
            if (len == length) {
                return true;
            }
        }
        return false;
    }

    /**
     * Month 01-12, and not before the current month.
     */
    private static boolean expiryValid(String mmyy) {
        // Both parses get digits only, because exp holds exactly four digits; the two year digits
        // are added to 2000.
        int month = Integer.parseInt(mmyy.substring(0, 2));
        int year = 2000 + Integer.parseInt(mmyy.substring(2));
        if (month < 1 || month > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        // Calendar counts months from 0, hence the +1; a card that expires in the current month
        // still passes.
        int nowMonth = now.get(Calendar.MONTH) + 1;
        return year > nowYear || (year == nowYear && month >= nowMonth);
    }

    /**
     * Luhn (mod 10) check digit test.
     */
    private static boolean luhnValid(String pan) {
        int sum = 0;
        boolean doubleIt = false;
        // Worked example: for "79927398713", walk from the right, doubling every second digit and
        // subtracting 9 from any result above 9; the digits then sum to 70, so the number passes.
        for (int i = pan.length() - 1; i >= 0; i--) {
            int digit = pan.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    public LiveData<String> getAmountText() {
        return amountText;
    }

    public LiveData<String> getCardNo() {
        return cardNo;
    }

    public LiveData<String> getCardNoError() {
        return cardNoError;
    }

    public LiveData<String> getExpDate() {
        return expDate;
    }

    public LiveData<String> getExpDateError() {
        return expDateError;
    }

    public LiveData<String> getCvvError() {
        return cvvError;
    }

    public LiveData<Integer> getCvvMaxLength() {
        return cvvMaxLength;
    }

    public LiveData<String[]> getResult() {
        return result;
    }
}
