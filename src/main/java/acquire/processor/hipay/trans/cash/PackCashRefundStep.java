/*
 * Completes a cash refund locally, without building or sending any host message. intercept stamps
 * the bean passed to init with the current time and the stored STAN, advances the stored STAN,
 * then sets response code "00" and the definite-result addition code. init must run before
 * intercept, because intercept works only on the bean stored there.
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
 * 现金退款流程
 */

public class PackCashRefundStep implements Interceptor<HiPayOnlineHandleBean> {
    private HiPayOnlineHandleBean transactionInfo;

    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;

    public PackCashRefundStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback) {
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

        //增加流水号
        StatisticsUtils.increaseStan();

        // "00" is set here without any host exchange, and the callback always receives true; this
        // step has no failure path of its own.
        transactionInfo.setResponseCode("00");
        transactionInfo.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);
        callback.onResult(true);
    }

}
