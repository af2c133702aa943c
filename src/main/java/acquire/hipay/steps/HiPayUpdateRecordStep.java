/*
 * A step that holds an optional new record status, which is -1 when it is built with the
 * no-argument constructor.
 */
package acquire.hipay.steps;

import acquire.bizcontract.chain.Interceptor;

public class HiPayUpdateRecordStep extends BaseStep {
    private int newStatus = -1;

    public HiPayUpdateRecordStep() {
    }

    public HiPayUpdateRecordStep(int newStatus) {
        this.newStatus = newStatus;
    }

    @Override
    public void intercept(Interceptor.Callback callback) {
    }
}
