/*
 * Prepares the NFC screen state from the args, hands a URL payload to the args' NFC listener, and
 * arms a timeout, publishing one outcome through result. Amount text and prompt are posted first.
 * The URL is then packed into a length-prefixed byte record and passed to readyNfcDetected with a
 * listener that posts null on detection or the error message on failure. A delayed task posts the
 * timeout text if neither arrives. stopHce only cancels that delayed task, and every outcome path
 * calls it.
 */
package acquire.hipay.fragment.nfc;

import acquire.hipay.R;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.newland.channel.base.callback.nfc.NfcProcessingListener;
import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.base.utils.thread.ThreadPool;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ScheduledFuture;

public class NfcViewModel extends ViewModel {
    private final MutableLiveData<String> amountText = new MutableLiveData<>();
    private final MutableLiveData<Integer> prompt = new MutableLiveData<>();
    private final MutableLiveData<String> result = new MutableLiveData<>();
    /**
     * Handle of the pending timeout task; null when none is pending.
     */
    private ScheduledFuture<?> future;

    public MutableLiveData<String> getAmountText() {
        return amountText;
    }

    public MutableLiveData<Integer> getPrompt() {
        return prompt;
    }

    public MutableLiveData<String> getResult() {
        return result;
    }

    public void init(NfcFragmentArgs args) {
        //交易金额
        if (args.getAmount() == 0) {
            amountText.postValue(null);
        } else {
            String currency = CurrencyUtils.getCurrencySymbol(args.getCurrencyCode());
            amountText.postValue(AmountUtils.formatAmount(args.getAmount(), currency));
        }

        //交易提示
        prompt.postValue(args.getPrompt());

        byte[] bytes = obtainT4TDataCommand(args.getUrl());
        args.getNfcUiUpdateListener().readyNfcDetected(3, 1, bytes, new NfcProcessingListener() {
            @Override
            public void onDetected() {
                stopHce();
                result.postValue(null);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                stopHce();
                result.postValue(errorMsg);
            }
        });

        //60秒后超时
        future = ThreadPool.executeDelay(() -> {
            // Cleared first because this task is already running, so stopHce has nothing left to
            // cancel.
            future = null;
            stopHce();
            Context context = AppContextProvider.getAppContext();
            result.postValue(context.getString(R.string.base_fragment_callback_timeout));
        }, 1 * 60 * 1000);
    }

    /**
     * Cancels the pending timeout with interruption and drops the handle; calling it again, or
     * after the timeout has fired, does nothing.
     */
    public void stopHce() {
        if (future != null) {
            future.cancel(true);
            future = null;
        }
    }

    private byte[] obtainT4TDataCommand(String url) {
        // The url may be at most 193 bytes in UTF-8, since 7 header bytes plus 193 bytes fills the
        // 200-byte buffer.
        byte tempData[] = new byte[200];
        byte[] urlBytes = url.getBytes(StandardCharsets.UTF_8);
        int inLen = urlBytes.length;
        // Length of everything after the two-byte prefix: five fixed bytes plus the URL. For a
        // 20-byte URL this is 25, written big-endian as 0x00 0x19; byte 4 becomes 21, and the
        // returned array is 27 bytes.
        int ndefLen = (inLen + 5);
        tempData[0] = (byte) (ndefLen >> 8);
        tempData[1] = (byte) (ndefLen);
        tempData[2] = (byte) 0xD1;
        tempData[3] = 0x01;
        // Counts byte 6 plus the URL bytes.
        tempData[4] = (byte) (inLen + 1);
        tempData[5] = 0x55;
        tempData[6] = 0x00;
        System.arraycopy(urlBytes, 0, tempData, 7, inLen);
        // Trims the fixed buffer to the seven header bytes plus the URL.
        int respLen = inLen + 7;
        byte[] bytes = new byte[respLen];
        System.arraycopy(tempData, 0, bytes, 0, bytes.length);
        return bytes;
    }
}
