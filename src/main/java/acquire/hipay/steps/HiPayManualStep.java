/*
 * Shows the manual card entry screen and, on success, copies the typed card number, its masked
 * form, the expiry date and the CVV into the shared transaction bean before continuing the step
 * chain. The screen shows the DCC converted amount and target currency when DCC detail is set, and
 * otherwise the bean's total and currency. Cancellation maps to UC and other failures to FL.
 */
package acquire.hipay.steps;

import acquire.bizcontract.DccInfo;
import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.constant.ResultCode;
import acquire.hipay.fragment.card.manual.CardManualFragment;
import acquire.hipay.fragment.card.manual.CardManualFragmentArgs;
import acquire.hipay.fragment.card.manual.X800CardManualFragment;

import android.os.Build;

import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.FormatUtils;

public class HiPayManualStep extends BaseStep {
    @Override
    public void intercept(final Interceptor.Callback callback) {
        FragmentCallback<String[]> fragmentCallback = new FragmentCallback<String[]>() {
            // Guards against repeated callbacks: only the first onSuccess or onFail updates
            // pubBean and calls the chain callback, and any later call returns at once.
            private boolean done;

            @Override
            public void onSuccess(String[] strings) {
                if (done) return;
                done = true;
                // The result array is read by position: 0 is the card number, 1 the expiry date
                // and 2 the CVV; masking uses the number just stored.
                pubBean.setCardNo(strings[0]);
                pubBean.setMaskCardNo(FormatUtils.maskCardNo(pubBean.getCardNo()));
                pubBean.setExpDate(strings[1]);
                pubBean.setCvvData(strings[2]);
                callback.onResult(true);
            }

            @Override
            public void onFail(int errorType, String errorMsg) {
                if (done) return;
                done = true;
                pubBean.setMessage(errorMsg);
                switch (errorType) {
                    // -2: cancelled
                    case FragmentCallback.CANCEL:
                        pubBean.setResultCode(ResultCode.UC);
                        break;
                    default:
                        pubBean.setResultCode(ResultCode.FL);
                        break;
                }
                callback.onResult(false);
            }
        };
        CardManualFragmentArgs args = new CardManualFragmentArgs();
        args.setEntryMode(pubBean.getEntryMode());
        // CVV may be empty or 3 or 4 digits long.
        args.setSupportCvvLens(new int[]{0, 3, 4});
        if (pubBean.getDccDetail() != null) {
            DccInfo dccInfo = pubBean.getDccDetail();
            args.setCurrencyCode(dccInfo.getTargetCurrencyCode());
            args.setAmount(dccInfo.getConvertedAmount());
        } else {
            args.setCurrencyCode(pubBean.getCurrencyCode());
            args.setAmount(pubBean.getTotal());
        }
        // A device-model check picks the model-specific layout; both fragments get the same args
        // and callback.
        if ("X800".equals(Build.MODEL)) {
            mActivity.mSupportDelegate.switchContent(X800CardManualFragment.newInstance(args, fragmentCallback));
        } else {
            mActivity.mSupportDelegate.switchContent(CardManualFragment.newInstance(args, fragmentCallback));
        }
    }
}
