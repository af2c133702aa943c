/*
 * Shows the NFC prompt screen for the transaction total, QR pay code and currency, and reports the
 * screen's outcome both to the chain callback and to the optional UI update listener. On success
 * it only reports true. On failure it records a result code and message in pubBean, tells the
 * listener about a timeout or a failure, and then reports false.
 */
package acquire.hipay.trans.nfc;

import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.R;
import acquire.hipay.constant.ResultCode;
import acquire.hipay.fragment.nfc.NfcFragment;
import acquire.hipay.fragment.nfc.NfcFragmentArgs;
import acquire.hipay.steps.BaseStep;

import com.newland.channel.base.callback.nfc.NfcUiUpdateListener;
import com.newland.hicore.base.constant.HiCoreResultCode;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.log.LoggerUtils;

public class NfcDetectedStep extends BaseStep {
    /**
     * May be null: the failure path checks it before each use.
     */
    private final NfcUiUpdateListener listener;

    public NfcDetectedStep(NfcUiUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void intercept(Interceptor.Callback callback) {
        NfcFragmentArgs args = new NfcFragmentArgs();
        args.setPrompt(R.string.core_nfc_tip_get_tag);
        args.setAmount(pubBean.getTotal());
        args.setUrl(pubBean.getQrPayCode());
        args.setNfcUiUpdateListener(listener);
        args.setCurrencyCode(pubBean.getCurrencyCode());
        mActivity.mSupportDelegate.switchContent(NfcFragment.newInstance(args, new FragmentCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                callback.onResult(true);
            }

            @Override
            public void onFail(int errorType, String message) {
                LoggerUtils.d("TEST---:" + message);
                // -2: user canceled, -3: timeout
                pubBean.setResultCode(errorType == FragmentCallback.CANCEL ? ResultCode.UC : ResultCode.FL);
                pubBean.setMessage(message);
                if (listener != null) {
                    // A -3 code goes to onTimeout, which gets no result code or message; any other
                    // code goes to onFailed with the message just stored.
                    if (errorType == -3) {
                        listener.onTimeout();
                    } else {
                        listener.onFailed(errorType == FragmentCallback.CANCEL ? HiCoreResultCode.RESULT_USER_CANCELED : HiCoreResultCode.RESULT_FAILED,
                                pubBean.getMessage());
                    }
                }
                // Reported last, so the listener has already heard of the failure when the chain
                // moves on.
                callback.onResult(false);
            }
        }));
    }
}
