/*
 * Binder that lets a settlement callback be passed as an IBinder. onResult forwards the success
 * flag, error message and per-merchant response list unchanged to the callback given to the
 * constructor.
 */
package acquire.app.activity;

import android.os.Binder;

import com.newland.channel.base.bean.settle.SettleMerchantResponse;

import java.util.List;

public class SettleCallbackBinder extends Binder {

    private final SettleCallbackInterface callbackMethod;

    public SettleCallbackBinder(SettleCallbackInterface callback) {
        this.callbackMethod = callback;
    }

    public void onResult(boolean success, String errorMessage, List<SettleMerchantResponse> responses) {
        this.callbackMethod.invoke(success, errorMessage, responses);
    }


    public interface SettleCallbackInterface {
        void invoke(boolean success, String errorMessage, List<SettleMerchantResponse> responses);
    }
}
