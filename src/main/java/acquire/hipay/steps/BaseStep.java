/*
 * Base for chain steps: init caches the shared PubBean, the hosting activity and the StepBean
 * itself, which the subclasses' intercept methods read, so init must run before intercept.
 */
package acquire.hipay.steps;

import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.bean.PubBean;
import acquire.hipay.bean.StepBean;

import com.selveto.hapay.uikit.activity.BaseActivity;

public abstract class BaseStep implements Interceptor<StepBean> {

    protected PubBean pubBean;
    protected BaseActivity mActivity;
    protected StepBean stepBean;

    @Override
    public void init(StepBean stepBean) {
        pubBean = stepBean.getPubBean();
        mActivity = stepBean.getActivity();
        this.stepBean = stepBean;
    }
}
