/*
 * Completes a cash sale locally, with no host message. intercept stamps the bean from init with
 * the current time and the stored STAN, then sets response code "00" and the definite-result
 * addition code. It then advances the stored STAN and reports success. The bean must be supplied
 * through init first.
 */
package acquire.processor.hipay.trans.cash;

import acquire.bizcontract.chain.Interceptor;
import acquire.processor.hipay.bean.HiPayOnlineHandleBean;
import acquire.processor.hipay.caller.callback.HiPayOnlinePromptsCallback;
import acquire.processor.hipay.constant.HiPayOnlineResultCode;
import acquire.processor.hipay.constant.HiPayProcessorConst;
import acquire.processor.hipay.utils.StatisticsUtils;

import com.selveto.hipay.base.utils.TerminalRepository;

import java.util.Date;

/**
 * 现金交易流程
 */

public class PackCashStep implements Interceptor<HiPayOnlineHandleBean> {
    private HiPayOnlineHandleBean transactionInfo;

    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;

    public PackCashStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback) {
        this.hiPayOnlinePromptsCallback = hiPayOnlinePromptsCallback;
    }

    @Override
    public void init(HiPayOnlineHandleBean hiPayOnlineHandleBean) {
        this.transactionInfo = hiPayOnlineHandleBean;
    }

    @Override
    public void intercept(Callback callback) {
        //终端时间
        long time = System.currentTimeMillis();
        transactionInfo.setTransactionTime(new Date(time));
        //获取流水号
        String stan = TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN);
        transactionInfo.setStan(stan);

        transactionInfo.setResponseCode("00");
        transactionInfo.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);

        //增加流水号
        StatisticsUtils.increaseStan();
        // The callback always receives true here, because nothing in this step can fail.
        callback.onResult(true);
    }

}
