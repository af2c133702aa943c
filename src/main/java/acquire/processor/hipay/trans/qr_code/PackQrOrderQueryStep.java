/*
 * Waits two seconds and then builds an ISO 8583 message of type 0700 with process code 078000. The
 * message sends back the issuer reference data the bean already holds in field 61. Packing follows
 * the same KSN, STAN, amount and MAC order as the creation step. If the bean's online-cancel flag
 * is set once packing is done, nothing is sent and the chain gets false. On return code 0, the QR
 * pay code and issuer reference data are refreshed from fields 60 and 61 of the iso8583 object.
 */
package acquire.processor.hipay.trans.qr_code;

import acquire.bizcontract.chain.Interceptor;
import acquire.processor.hipay.R;
import acquire.processor.hipay.bean.HiPayOnlineHandleBean;
import acquire.processor.hipay.caller.HiPayCaller;
import acquire.processor.hipay.caller.Packet8583;
import acquire.processor.hipay.caller.callback.HiPayOnlinePromptsCallback;
import acquire.bizcontract.PinPadHelper;
import acquire.processor.hipay.constant.HiPayOnlineResultCode;
import acquire.processor.hipay.constant.HiPayProcessorConst;

import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.iso8583.ISO8583;

import java.util.Date;
import java.util.Locale;

public class PackQrOrderQueryStep implements Interceptor<HiPayOnlineHandleBean> {
    /**
     * Given to HiPayCaller to drive prompts while the query is online.
     */
    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;
    /**
     * Filled by init, which must precede intercept. It supplies the reference data and cancel flag
     * and receives the results.
     */
    private HiPayOnlineHandleBean transactionInfo;

    public PackQrOrderQueryStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback) {
        this.hiPayOnlinePromptsCallback = hiPayOnlinePromptsCallback;
    }

    @Override
    public void init(HiPayOnlineHandleBean trans) {
        transactionInfo = trans;
    }

    @Override
    public void intercept(Callback callback) {
        try {
            // Blocks the calling thread for two seconds on every call. An interrupt is rethrown as
            // a RuntimeException, so intercept then exits without calling the callback.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        ISO8583 iso8583 = ISO8583.getDefault();
        transactionInfo.setTransactionTime(new Date(System.currentTimeMillis()));
        PinPadHelper pinPadHelper = new PinPadHelper(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme());
        // Advancing happens before getKsn, so field 57 reflects the increment.
        if (transactionInfo.isRequireKsnInc()) {
            pinPadHelper.increaseKsn();
        }
        String ksn = pinPadHelper.getKsn();
        // 交易字段
        String messageCode = "0700";
        transactionInfo.setProcessCode("078000");
        transactionInfo.setServerCode("00");
        // Zero-padded to 12 digits: for example, 99 becomes 000000000099.
        String DE4 = String.format(Locale.US, "%012d", Long.valueOf(transactionInfo.getTotalAmount()));
        String stan = TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN);
        // Re-read from terminal storage each time this step runs and written onto the bean.
        transactionInfo.setStan(stan);
        iso8583.initPack();
        try {
            iso8583.setField(0, messageCode);             // 0
            iso8583.setField(3, transactionInfo.getProcessCode());    // 3
            iso8583.setField(4, DE4);                     // 4
            iso8583.setField(11, transactionInfo.getStan());                   // 11
            iso8583.setField(25, transactionInfo.getServerCode());            // 25
            iso8583.setField(41, transactionInfo.getTid());                   // 41
            iso8583.setField(42, transactionInfo.getMid());                   // 42
            iso8583.setField(57, ksn);
            // Sends the reference data currently on the bean, such as the value
            // PackQrOrderCreateStep stored from its field 61.
            iso8583.setField(61, transactionInfo.getIssuerReferenceData());
            // Set last because the MAC is taken over the fields packed so far.
            iso8583.setField(64, Packet8583.getMac(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme(), iso8583));
        } catch (Exception e) {
            e.printStackTrace();
            transactionInfo.setAdditionMessage(AppContextProvider.getAppContext().getString(R.string.processor_comm_pack_error) + e.getMessage());
            transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            callback.onResult(false);
            return;
        }
        // Checked after the wait and packing but before sending, so a cancel raised during that
        // time still prevents the request. The time and STAN already written to the bean remain.
        if (transactionInfo.isOnlineCancelFlag()) {
            String cancelMsg = AppContextProvider.getAppContext().getString(R.string.processor_comm_canceled);
            transactionInfo.setAdditionMessage(cancelMsg);
            transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            callback.onResult(false);
            return;
        }
        // The query is sent without a reversal record.
        int retCode = new HiPayCaller.Builder(transactionInfo, iso8583)
                .checkResp(true)
                .addReversalRecord(false)
                .setOnlinePromptsCallback(hiPayOnlinePromptsCallback)
                .packComm();
        switch (retCode) {
            // Falls through into the -4 branch, so code 0 also reports success. Field 61 is
            // overwritten with the value now in the iso8583 object, so a later query sends that
            // value.
            case 0:
                transactionInfo.setQrPayCode(iso8583.getField(60));
                transactionInfo.setIssuerReferenceData(iso8583.getField(61));
            case -4:
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);
                callback.onResult(true);
                break;
            // -1 and -2 mean the request could not go online. Any other nonzero code is a general
            // error with a false result.
            case -1:
            case -2:
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
                callback.onResult(false);
                break;
            default:
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.COMMON_ERROR_CODE);
                callback.onResult(false);
                break;
        }

    }
}
