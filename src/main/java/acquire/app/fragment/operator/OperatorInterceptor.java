/*
 * Interceptor step in a ChargeRequest chain that makes sure the request carries an operator name
 * before the chain moves on. init must run first, since intercept reads the stored request. The
 * step passes straight through when the operator setting is off (it defaults to on) or when an
 * operator is already set; otherwise it opens InputOperatorFragment, stores the entered name and
 * continues, or ends the chain with false on failure.
 */
package acquire.app.fragment.operator;

import acquire.app.bean.ChargeRequest;
import acquire.bizcontract.chain.Interceptor;
import acquire.bizcontract.ParamsConst;

import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.TerminalRepository;

public class OperatorInterceptor implements Interceptor<ChargeRequest> {
    private final BaseActivity mActivity;
    private ChargeRequest chargeRequest;

    public OperatorInterceptor(BaseActivity activity) {
        mActivity = activity;
    }

    @Override
    public void init(ChargeRequest operationData) {
        chargeRequest = operationData;
    }

    @Override
    public void intercept(Callback callback) {
        boolean enableOperator = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_OPERATOR_ENABLED, true);
        if (!enableOperator) {
            callback.onResult(true);
            return;
        }
        String operator = chargeRequest.getOperator();
        if (operator != null) {
            callback.onResult(true);
            return;
        }
        mActivity.mSupportDelegate.switchContent(InputOperatorFragment.newInstance(new FragmentCallback<String>() {
            @Override
            public void onSuccess(String result) {
                chargeRequest.setOperator(result);
                callback.onResult(true);
            }

            @Override
            public void onFail(int resCode, String resMsg) {
                callback.onResult(false);
            }
        }));
    }
}
