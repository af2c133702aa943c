/*
 * Makes sure the received cash amount is recorded. It passes through when pubBean reports that it
 * was already entered. Otherwise it opens the entry screen with the current total and currency
 * code, stores the amount returned, and maps a cancel to UC and other failures to FL, with the
 * fragment's message.
 */
package acquire.hipay.steps;

import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.constant.ResultCode;
import acquire.hipay.fragment.cash.InputReceivedCashFragment;

import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

public class InputReceivedCashStep extends BaseStep {
    @Override
    public void intercept(Interceptor.Callback callback) {
        if (pubBean.receivedCashEntered()) {
            callback.onResult(true);
        } else {
            mActivity.mSupportDelegate.switchContent(InputReceivedCashFragment.newInstance(pubBean.getTotal(), pubBean.getCurrencyCode(), new FragmentCallback<Long>() {
                @Override
                public void onSuccess(Long receivedAmount) {
                    // The returned amount is stored as received cash; the total is left unchanged.
                    pubBean.setReceivedCash(receivedAmount);
                    callback.onResult(true);
                }

                @Override
                public void onFail(int errorType, String errorMsg) {
                    // Only CANCEL counts as a user cancel; every other error type becomes FL.
                    switch (errorType) {
                        case FragmentCallback.CANCEL:
                            pubBean.setResultCode(ResultCode.UC);
                            break;
                        default:
                            pubBean.setResultCode(ResultCode.FL);
                            break;
                    }
                    pubBean.setMessage(errorMsg);
                    callback.onResult(false);
                }
            }));
        }
    }
}
