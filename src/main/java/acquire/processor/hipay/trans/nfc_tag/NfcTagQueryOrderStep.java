/*
 * Polls the order server until an NFC tag order is paid, fails or the user cancels. intercept
 * shows an inquiry prompt and hands off to inquireResult. On each pass that method stamps the bean
 * with the stored STAN and the current time, checks the shared online cancel flag and queries the
 * order. It then either finishes the chain or waits 500 ms and calls itself again. Every finishing
 * path closes the prompt before reporting to the callback, so the prompt opened in intercept stays
 * up across all polls.
 */
package acquire.processor.hipay.trans.nfc_tag;

import acquire.bizcontract.chain.Interceptor;
import acquire.processor.hipay.R;
import acquire.processor.hipay.bean.HiPayOnlineHandleBean;
import acquire.processor.hipay.bean.NfcSaleRspBean;
import acquire.processor.hipay.caller.CallerException;
import acquire.processor.hipay.caller.HiPayJsonCaller;
import acquire.processor.hipay.caller.callback.HiPayOnlinePromptsCallback;
import acquire.processor.hipay.constant.HiPayOnlineResultCode;
import acquire.processor.hipay.constant.HiPayProcessorConst;
import acquire.processor.hipay.utils.StatisticsUtils;

import android.content.Context;

import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.TerminalRepository;

import java.util.Date;

public class NfcTagQueryOrderStep implements Interceptor<HiPayOnlineHandleBean> {

    /** 交易处理所需参数 */
    private HiPayOnlineHandleBean transactionInfo;

    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;

    public NfcTagQueryOrderStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback) {
        this.hiPayOnlinePromptsCallback = hiPayOnlinePromptsCallback;
    }

    @Override
    public void init(HiPayOnlineHandleBean transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    @Override
    public void intercept(Callback callback) {
        Context context = AppContextProvider.getAppContext();
        hiPayOnlinePromptsCallback.display(context.getString(R.string.processor_nfc_inquire_order_promote));
        inquireResult(callback);
    }

    /**
     * Runs once per poll; the bean's STAN and transaction time are overwritten each time, so after
     * the last poll they hold that poll's values.
     */
    private void inquireResult(Callback callback) {
        Context context = AppContextProvider.getAppContext();
        long timestamp = System.currentTimeMillis();
        String queryUrl = TerminalRepository.getString("NFC_ORDER_SERVER", "http://203.0.113.10:7445") + "/hce/order/query/"
                + transactionInfo.getOrderNo();
        String stan = TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN);
        transactionInfo.setStan(stan);
        transactionInfo.setTransactionTime(new Date(timestamp));
        // Cancellation is checked before sending, so a cancel set between polls stops the loop
        // without another request and reports false with a cancel message.
        if (transactionInfo.isOnlineCancelFlag()) {
            hiPayOnlinePromptsCallback.closePromptsUi();
            String msg = context.getString(R.string.processor_comm_canceled);
            transactionInfo.setAdditionMessage(msg);
            transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            callback.onResult(false);
            return;
        }
        try {
            NfcSaleRspBean resp = new HiPayJsonCaller.Builder()
                    .withoutPrompts()
                    .setPromptsCallback(hiPayOnlinePromptsCallback)
                    .packComm(queryUrl, NfcSaleRspBean.class, false);
            // Only code 200 together with state 1 counts as paid; a 200 with any other state falls
            // through to the retry branch, as does any code outside 501 to 503.
            if (resp.getCode() == 200 && resp.getState() == 1) {
                // The STAN is increased only on a paid result, unlike the create step, which
                // increases it after any parsed reply.
                StatisticsUtils.increaseStan();
                hiPayOnlinePromptsCallback.closePromptsUi();
                transactionInfo.setResponseCode("00");
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);
                callback.onResult(true);
            } else {
                // Codes 501, 502 and 503 end the query as failures with response 01 and the server
                // message appended to the localized prefix.
                if (resp.getCode() == 501 || resp.getCode() == 502 || resp.getCode() == 503) {
                    hiPayOnlinePromptsCallback.closePromptsUi();
                    transactionInfo.setResponseCode("01");
                    String msg = context.getString(R.string.processor_nfc_inquire_order_exception) + resp.getMsg();
                    transactionInfo.setAdditionCode(HiPayOnlineResultCode.COMMON_ERROR_CODE);
                    transactionInfo.setAdditionMessage(msg);
                    callback.onResult(false);
                } else {
                    // 订单未完成，稍后继续查询
                    try {
                        // An interrupt during the 500 ms wait is only printed; the cancel flag is
                        // then checked again, so a cancel raised during the wait stops polling
                        // before the next request.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (!transactionInfo.isOnlineCancelFlag()) {
                        inquireResult(callback);
                    } else {
                        hiPayOnlinePromptsCallback.closePromptsUi();
                        String msg = context.getString(R.string.processor_comm_canceled);
                        transactionInfo.setAdditionMessage(msg);
                        transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
                        callback.onResult(false);
                    }
                }
            }
        } catch (CallerException e) {
            // A CallerException ends polling at once with response 01 and the exception message,
            // rather than retrying like an unfinished order.
            hiPayOnlinePromptsCallback.closePromptsUi();
            transactionInfo.setResponseCode("01");
            String msg = context.getString(R.string.processor_nfc_inquire_order_exception) + e.getMessage();
            transactionInfo.setAdditionCode(HiPayOnlineResultCode.COMMON_ERROR_CODE);
            transactionInfo.setAdditionMessage(msg);
            callback.onResult(false);
        }
    }
}
