/*
 * Displays a QR code for payment and reports the outcome both to the step chain and to the
 * ConfirmListener passed in by the caller. The QR code comes from pubBean, and the DCC converted
 * amount and target currency are shown when DCC detail exists. On success the bean is marked OK
 * with the success message, and the listener is told before the chain continues. On failure the
 * result code is set first and then reused to pick the listener's error code.
 */
package acquire.hipay.steps;

import acquire.bizcontract.DccInfo;
import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.R;
import acquire.hipay.constant.ResultCode;
import acquire.hipay.fragment.qrcode.QrCodeFragment;
import acquire.hipay.fragment.qrcode.QrCodeFragmentArgs;
import acquire.hipay.fragment.qrcode.X800QrCodeFragment;

import android.os.Build;

import androidx.fragment.app.Fragment;

import com.newland.channel.base.callback.ConfirmListener;
import com.newland.hicore.base.constant.HiCoreResultCode;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

public class HiPayQrDisplayStep extends BaseStep {
    /**
     * Caller-supplied listener; it is notified before the chain callback in both outcomes, so it
     * sees pubBean already updated.
     */
    private final ConfirmListener displayListener;

    public HiPayQrDisplayStep(ConfirmListener displayListener) {
        this.displayListener = displayListener;
    }

    @Override
    public void intercept(final Interceptor.Callback callback) {
        FragmentCallback<String> fragmentCallback = new FragmentCallback<String>() {
            @Override
            public void onSuccess(String callbackData) {
                pubBean.setResultCode(ResultCode.OK);
                pubBean.setMessage(R.string.core_transaction_result_success);
                displayListener.onSuccess();
                callback.onResult(true);
            }

            @Override
            public void onFail(int errorType, String errorMsg) {
                // CANCEL becomes UC and any other error type becomes FL; the message is stored
                // after the code, so getMessage below returns this errorMsg.
                switch (errorType) {
                    // -2: cancelled
                    case FragmentCallback.CANCEL:
                        pubBean.setResultCode(ResultCode.UC);
                        break;
                    default:
                        pubBean.setResultCode(ResultCode.FL);
                        break;
                }
                pubBean.setMessage(errorMsg);
                // Cancellation is derived from the code just set rather than from errorType, e.g.
                // errorType CANCEL gives UC and so RESULT_USER_CANCELED.
                boolean isCancel = pubBean.getResultCode().equals(ResultCode.UC);
                // -10001: cancelled, -10000: other failure
                displayListener.onError(
                        isCancel ? HiCoreResultCode.RESULT_USER_CANCELED : HiCoreResultCode.RESULT_FAILED,
                        pubBean.getMessage());
                callback.onResult(false);
            }
        };
        QrCodeFragmentArgs args = new QrCodeFragmentArgs();
        args.setQrCode(pubBean.getQrPayCode());
        if (pubBean.getDccDetail() != null) {
            DccInfo dccInfo = pubBean.getDccDetail();
            args.setCurrencyCode(dccInfo.getTargetCurrencyCode());
            args.setAmount(dccInfo.getConvertedAmount());
        } else {
            args.setCurrencyCode(pubBean.getCurrencyCode());
            args.setAmount(pubBean.getTotal());
        }
        // The fragment is chosen by device model and then shown through the activity's support
        // delegate.
        Fragment qrCodeFrag;
        if ("X800".equals(Build.MODEL)) {
            qrCodeFrag = X800QrCodeFragment.newInstance(args, fragmentCallback);
        } else {
            qrCodeFrag = QrCodeFragment.newInstance(args, fragmentCallback);
        }
        mActivity.mSupportDelegate.switchContent(qrCodeFrag);
    }
}
