/*
 * Shows the DCC offers against the local amount and currency, then records the choice in pubBean.
 * The fragment's callback decides what is stored. A success with a foreign currency sets the DCC
 * detail, and either kind of success reports true. A failure sets a result code and message and
 * reports false.
 */
package acquire.hipay.steps;

import acquire.bizcontract.DccInfo;
import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.constant.ResultCode;
import acquire.hipay.fragment.dcc.DccFragment;
import acquire.hipay.fragment.dcc.DccFragmentArgs;

import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

import java.util.List;

public class SelectDccStep extends BaseStep {
    private List<DccInfo> dccInfos;

    public SelectDccStep(List<DccInfo> dccInfos) {
        this.dccInfos = dccInfos;
    }

    @Override
    public void intercept(final Interceptor.Callback callback) {
        DccFragmentArgs dccFragmentArgs = new DccFragmentArgs();
        dccFragmentArgs.setLocalAmount(pubBean.getTotal());
        dccFragmentArgs.setLocalCurrencyCode(pubBean.getCurrencyCode());
        dccFragmentArgs.setDccInfos(dccInfos);

        FragmentCallback<DccInfo> fragmentCallback = new FragmentCallback<DccInfo>() {
            @Override
            public void onSuccess(DccInfo dccInfo) {
                // Picking an offer whose target currency equals the local currency leaves the DCC
                // detail unset, so the sale stays in local currency. The step still reports true.
                if (!dccInfo.getTargetCurrencyCode().equals(pubBean.getCurrencyCode())) {
                    pubBean.setDccDetail(dccInfo);
                }
                callback.onResult(true);
            }

            @Override
            public void onFail(int errorType, String message) {
                // Cancel becomes UC; every other error type becomes FL. The fragment's message is
                // copied to pubBean in both cases.
                switch (errorType) {
                    case FragmentCallback.CANCEL:
                        pubBean.setResultCode(ResultCode.UC);
                        break;
                    case -1:
                    default:
                        pubBean.setResultCode(ResultCode.FL);
                }
                pubBean.setMessage(message);
                callback.onResult(false);
            }
        };
        mActivity.mSupportDelegate.switchContent(DccFragment.newInstance(dccFragmentArgs, fragmentCallback));
    }
}
