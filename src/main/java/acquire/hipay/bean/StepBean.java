package acquire.hipay.bean;

import com.selveto.hapay.uikit.activity.BaseActivity;

/**
 * What every step of a flow chain works on: the activity that hosts the screens and the shared
 * transaction state.
 */
public class StepBean {
    private final BaseActivity activity;
    private final PubBean pubBean;

    public StepBean(BaseActivity activity, PubBean pubBean) {
        this.activity = activity;
        this.pubBean = pubBean;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public PubBean getPubBean() {
        return pubBean;
    }
}
