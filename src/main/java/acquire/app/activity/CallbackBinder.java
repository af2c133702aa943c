/*
 * Binder that lets a transaction-result callback be handed over as an IBinder. onResult forwards
 * each TxnResult to the wrapped callback; a null callback fails only at that call.
 */
package acquire.app.activity;

import android.os.Binder;

import com.newland.hicore.base.beans.TxnResult;

public class CallbackBinder extends Binder {

    private final CallbackInterface callbackMethod;

    public CallbackBinder(CallbackInterface callback) {
        this.callbackMethod = callback;
    }

    public void onResult(TxnResult txnResult) {
        this.callbackMethod.invoke(txnResult);
    }


    public interface CallbackInterface {
        void invoke(TxnResult txnResult);
    }
}
