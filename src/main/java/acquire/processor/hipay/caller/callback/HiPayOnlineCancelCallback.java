/*
 * Callback interface whose single method cancels or ends an online transaction.
 */
package acquire.processor.hipay.caller.callback;

/**
 * @Description : 取消\终止联机交易回调
 */

public interface HiPayOnlineCancelCallback {

    void cancel();
}
