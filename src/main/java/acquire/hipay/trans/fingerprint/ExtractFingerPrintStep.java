/*
 * Captures a fingerprint template for the current transaction through a fingerprint fragment. The
 * image is saved to a per-transaction file, and the listener supplied by the caller is handed to
 * the fragment. On failure the step sets a result code in pubBean and also notifies that listener
 * with a matching result code, then reports false.
 */
package acquire.hipay.trans.fingerprint;

import acquire.bizcontract.FileDir;
import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.constant.ResultCode;
import acquire.hipay.fragment.fingerprint.FingerExtractFragmentArgs;
import acquire.hipay.fragment.fingerprint.FingerprintFragment;
import acquire.hipay.steps.BaseStep;

import com.newland.channel.base.callback.fingerprint.FingerprintExtractListener;
import com.newland.hicore.base.constant.HiCoreResultCode;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

public class ExtractFingerPrintStep extends BaseStep {
    private final FingerprintExtractListener listener;

    public ExtractFingerPrintStep(FingerprintExtractListener listener) {
        this.listener = listener;
    }

    @Override
    public void intercept(final Interceptor.Callback callback) {
        // The file name is keyed on the STAN. For example, STAN 000123 gives FINGERPRINT_DIR +
        // "Template_000123.jpg", so each transaction's template gets its own file.
        String bitmapPath = FileDir.FINGERPRINT_DIR + "Template_" + pubBean.getStan() + ".jpg";
        // The format "ISO" and finger "RIGHT INDEX" are fixed; amount and currency come from
        // pubBean.
        FingerExtractFragmentArgs args = new FingerExtractFragmentArgs("ISO", "RIGHT INDEX",
                bitmapPath, pubBean.getTotal(), pubBean.getCurrencyCode(), listener);
        mActivity.mSupportDelegate.switchContent(FingerprintFragment.newInstance(args, new FragmentCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                callback.onResult(true);
            }

            @Override
            public void onFail(int errorType, String msg) {
                pubBean.setMessage(msg);
                // Cancel maps to UC and anything else to FL.
                pubBean.setResultCode(errorType == FragmentCallback.CANCEL ? ResultCode.UC : ResultCode.FL);
                if (listener != null) {
                    // The same cancel-or-fail split is repeated for the listener using its result
                    // codes, together with the message just stored. A null listener is skipped.
                    listener.onFailed(errorType == FragmentCallback.CANCEL ? HiCoreResultCode.RESULT_USER_CANCELED : HiCoreResultCode.RESULT_FAILED, pubBean.getMessage());
                }
                callback.onResult(false);
            }
        }));
    }
}
