package acquire.hipay.fragment.pin;

import acquire.bizcontract.PinPadHelper;
import acquire.hipay.R;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.FormatUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.thread.ThreadPool;
import com.selveto.hipay.hal.pin.constant.PinKeyCode;
import com.selveto.hipay.hal.pin.listener.PinpadListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State of the PIN screens (main screen and customer display). The PIN itself never reaches the
 * app: the screen tells the PIN pad where its keys are ({@link #setRandomKeyboard}), the PIN pad
 * takes the key presses and reports only how many digits were typed, and at the end the PIN block
 * it built ({@link #getPinBlock()}).
 */
public class PinViewModel extends ViewModel {
    private final MutableLiveData<String> amountText = new MutableLiveData<>();
    private final MutableLiveData<String> cardText = new MutableLiveData<>();
    private final MutableLiveData<Integer> schemeIcon = new MutableLiveData<>();
    private final MutableLiveData<String> pinTypePrompt = new MutableLiveData<>();
    private final MutableLiveData<Integer> inputLength = new MutableLiveData<>(0);
    private final MutableLiveData<Boolean> enterEnable = new MutableLiveData<>(false);
    private final MutableLiveData<byte[]> pinBlock = new MutableLiveData<>();
    private final MutableLiveData<PinError> error = new MutableLiveData<>();

    private PinFragmentArgs args;
    private PinPadHelper pinPadHelper;
    private boolean started;
    private boolean finished;

    public void init(PinFragmentArgs args) {
        this.args = args;
        amountText.setValue(AmountUtils.formatAmount(args.getAmount(),
                CurrencyUtils.getCurrencySymbol(args.getCurrencyCode())));
        cardText.setValue(FormatUtils.maskCardNo(args.getPan()));
        schemeIcon.setValue(schemeIcon(args.getCardScheme()));
        pinTypePrompt.setValue(args.isOnlinePin() ? AppContextProvider.getAppContext().getString(R.string.core_pin_prompt_online)
                : args.getOfflinePinTryCount() > 0 ? AppContextProvider.getAppContext().getString(R.string.core_pin_prompt_offline_tries, args.getOfflinePinTryCount())
                : AppContextProvider.getAppContext().getString(R.string.core_pin_prompt_offline));
        updateLength(0);
        pinPadHelper = new PinPadHelper(args.isExternalPinPad(), args.getMasterIndex(), args.getKeyScheme());
    }

    /**
     * Tells the PIN pad where the keys are on the screen: {left, top, right, bottom} in screen
     * pixels per key. The PIN pad answers with the digits to show on the number keys, indexed by
     * key position 0 to 9, which are then written on them.
     *
     * @param numberKeys the keys 1 to 9, then 0
     * @param funcKeys   backspace, cancel, enter
     */
    public void setRandomKeyboard(List<View> numberKeys, List<View> funcKeys) {
        String[] digitCodes = {PinKeyCode.K_1, PinKeyCode.K_2, PinKeyCode.K_3, PinKeyCode.K_4, PinKeyCode.K_5,
                PinKeyCode.K_6, PinKeyCode.K_7, PinKeyCode.K_8, PinKeyCode.K_9, PinKeyCode.K_0};
        String[] funcCodes = {PinKeyCode.K_BACKSPACE, PinKeyCode.K_CANCEL, PinKeyCode.K_ENTER};
        Map<String, int[]> layout = new HashMap<>();
        for (int i = 0; i < numberKeys.size() && i < digitCodes.length; i++) {
            layout.put(digitCodes[i], rectOnScreen(numberKeys.get(i)));
        }
        for (int i = 0; i < funcKeys.size() && i < funcCodes.length; i++) {
            layout.put(funcCodes[i], rectOnScreen(funcKeys.get(i)));
        }
        byte[] digits = pinPadHelper.setPinpadLayout(layout, false);
        if (digits == null) {
            return;
        }
        for (int i = 0; i < numberKeys.size() && i < digitCodes.length; i++) {
            // numberKeys holds the keys 1..9 then 0, so list index i is key position (i + 1) % 10.
            int position = (i + 1) % 10;
            View key = numberKeys.get(i);
            if (key instanceof TextView && position < digits.length) {
                int digit = digits[position] >= '0' ? digits[position] - '0' : digits[position];
                ((TextView) key).setText(String.valueOf(digit));
            }
        }
    }

    private static int[] rectOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new int[]{location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight()};
    }

    /**
     * Starts PIN entry on the PIN pad; it runs off the UI thread. Only the first call starts it.
     */
    public void startPin() {
        if (started) {
            return;
        }
        started = true;
        finished = false;
        ThreadPool.execute(() -> pinPadHelper.startPinInput(args.isOnlinePin(), args.getPinPadTimeout(),
                args.isCheckIcCardPresent(), args.getOfflinePubKey(), args.getPan(),
                args.getSupportPinLengths(), new PinpadListener() {
                    @Override
                    public void onPinRslt(byte[] pinResult) {
                        LoggerUtils.d("PIN entry finished");
                        finished = true;
                        pinBlock.postValue(pinResult == null ? new byte[0] : pinResult);
                    }

                    @Override
                    public void onKeyDown(int value) {
                        // The PIN pad reports the number of digits typed so far.
                        updateLength(Math.max(value, 0));
                    }

                    @Override
                    public void onCancel() {
                        finished = true;
                        error.postValue(new PinError(-2, AppContextProvider.getAppContext()
                                .getString(R.string.base_fragment_callback_cancel)));
                    }

                    @Override
                    public void onError(int errorCode, String description) {
                        finished = true;
                        error.postValue(new PinError(errorCode, description));
                    }
                }));
    }

    /**
     * Stops PIN entry; the PIN pad answers with a cancel. Does nothing once entry has ended.
     */
    public void cancelPin() {
        if (!started || finished || pinPadHelper == null) {
            return;
        }
        ThreadPool.execute(pinPadHelper::cancelPinInput);
    }

    private void updateLength(int newLength) {
        inputLength.postValue(newLength);
        enterEnable.postValue(isAllowedLength(newLength));
    }

    /**
     * @return true if a PIN of this length may be entered (0 only when PIN bypass is allowed)
     */
    private boolean isAllowedLength(int len) {
        byte[] lengths = args == null ? null : args.getSupportPinLengths();
        if (lengths == null || lengths.length == 0) {
            return len > 0;
        }
        for (byte allowed : lengths) {
            if (allowed == len) {
                return true;
            }
        }
        return false;
    }

    private static int schemeIcon(String scheme) {
        if (scheme == null) {
            return R.drawable.core_scheme_unknow;
        }
        switch (scheme.toUpperCase()) {
            case "VISA":
                return R.drawable.core_scheme_visa;
            case "MASTER":
            case "MASTERCARD":
                return R.drawable.core_scheme_master_card;
            case "JCB":
                return R.drawable.core_scheme_jcb;
            case "DISCOVER":
                return R.drawable.core_scheme_discover;
            case "AMEX":
                return R.drawable.core_scheme_amex;
            case "CUP":
                return R.drawable.core_scheme_cup;
            default:
                return R.drawable.core_scheme_unknow;
        }
    }

    public LiveData<String> getAmountText() {
        return amountText;
    }

    public LiveData<String> getCardText() {
        return cardText;
    }

    public LiveData<Integer> getSchemeIcon() {
        return schemeIcon;
    }

    public LiveData<String> getPinTypePrompt() {
        return pinTypePrompt;
    }

    public LiveData<Integer> getInputLength() {
        return inputLength;
    }

    public LiveData<Boolean> getEnterEnable() {
        return enterEnable;
    }

    public LiveData<byte[]> getPinBlock() {
        return pinBlock;
    }

    public LiveData<PinError> getError() {
        return error;
    }

    /**
     * An error of PIN entry; code -2 is a cancel.
     */
    public static class PinError {
        private final int errorCode;
        private final String description;

        public PinError(int errorCode, String description) {
            this.errorCode = errorCode;
            this.description = description;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getDescription() {
            return description;
        }
    }
}
