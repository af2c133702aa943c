/*
 * Stands in for sending fingerprint sale data to the host. It shows a sending prompt, stamps the
 * shared bean with the stored STAN and the current time, and calls the STAN increase. It then
 * holds for two seconds and closes the prompt. No request is built here, and the step always ends
 * with response code 00 and a success result to the chain.
 */
package acquire.processor.hipay.trans.fingerprint;

import acquire.bizcontract.chain.Interceptor;
import acquire.processor.hipay.R;
import acquire.processor.hipay.bean.HiPayOnlineHandleBean;
import acquire.processor.hipay.caller.callback.HiPayOnlinePromptsCallback;
import acquire.processor.hipay.constant.HiPayOnlineResultCode;
import acquire.processor.hipay.constant.HiPayProcessorConst;
import acquire.processor.hipay.utils.StatisticsUtils;

import android.content.Context;

import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.Date;

public class PackFingerprintSaleStep implements Interceptor<HiPayOnlineHandleBean> {

    /** 交易处理所需参数 */
    private HiPayOnlineHandleBean transactionInfo;

    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;

    public PackFingerprintSaleStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback) {
        this.hiPayOnlinePromptsCallback = hiPayOnlinePromptsCallback;
    }

    @Override
    public void init(HiPayOnlineHandleBean transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    @Override
    public void intercept(Callback callback) {
        Context context = AppContextProvider.getAppContext();
        hiPayOnlinePromptsCallback.display(context.getString(R.string.processor_fingerprint_send_data_to_host_promote));
        long timestamp = System.currentTimeMillis();
        // The STAN is read before StatisticsUtils.increaseStan runs, so the bean keeps the value
        // read from the repository rather than whatever that call leaves stored.
        String stan = TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN);
        transactionInfo.setStan(stan);
        transactionInfo.setTransactionTime(new Date(timestamp));
        StatisticsUtils.increaseStan();
        LoggerUtils.d("Increate STAN ofter fingerprint data send.");

        try {
            // The two-second pause keeps the prompt on screen; an interrupt is only printed and
            // the step still completes successfully.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        hiPayOnlinePromptsCallback.closePromptsUi();
        transactionInfo.setResponseCode("00");
        transactionInfo.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);
        callback.onResult(true);

    }
}
