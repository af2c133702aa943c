/*
 * Builds one ISO 8583 QR refund request from the shared transaction bean, sends it to the host and
 * turns the host outcome into an addition code and a callback result. The chain calls init to hand
 * over the bean, then intercept. Intercept reads the amount, terminal and merchant IDs, batch
 * number, original issuer reference data and key settings from the bean. It writes back the
 * transaction time, process code, server code and STAN, then packs and sends the message. It
 * reports true or false through the callback.
 */
package acquire.processor.hipay.trans.qr_refund;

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

public class PackQrRefundStep implements Interceptor<HiPayOnlineHandleBean> {

    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;
    /**
     * Set only by init. Intercept dereferences it immediately, so init must run before intercept.
     */
    private HiPayOnlineHandleBean transactionInfo;  //The current pre-processing transaction traces the data object

    public PackQrRefundStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback) {
        this.hiPayOnlinePromptsCallback = hiPayOnlinePromptsCallback;
    }

    @Override
    public void init(HiPayOnlineHandleBean transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    @Override
    public void intercept(Callback callback) {

        //----------------Initial 8583 ---------------------------
        ISO8583 iso8583 = ISO8583.getDefault();

        //----------------对8583报文域赋值存储本地 ---------------------------
        long timestamp = System.currentTimeMillis();
        transactionInfo.setTransactionTime(new Date(timestamp));    //Store the transaction time

        // The ksn is increased by 1 when required.
        PinPadHelper pinPadHelper = new PinPadHelper(transactionInfo.isExternal(), transactionInfo.getKeyIndex()
                , transactionInfo.getKeyScheme());
        // The increment happens before getKsn, so field 57 carries the already-incremented KSN
        // whenever the bean asks for it.
        if (transactionInfo.isRequireKsnInc()) {
            pinPadHelper.increaseKsn();
        }
        String ksn = pinPadHelper.getKsn(); // ksn
        String msgId = "0700";
        transactionInfo.setProcessCode("074000"); // DE03
        transactionInfo.setServerCode("00"); // DE25
        // The total amount is zero-padded to twelve digits, so 1500 becomes "000000001500". A
        // value longer than twelve digits is not truncated by this format.
        String DE4 = String.format(Locale.US, "%012d", transactionInfo.getTotalAmount()); //DE04 / FORMAT 12 bytes, left fill 0
        // The STAN is read from terminal storage, not generated here. The same value is stored on
        // the bean and sent in field 11.
        String stan = TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN);
        transactionInfo.setStan(stan);

        //----------------Domain Assignment ---------------------------
        iso8583.initPack();
        try {
            iso8583.setField(0, msgId);
            iso8583.setField(3, transactionInfo.getProcessCode());
            iso8583.setField(4, DE4);
            iso8583.setField(11, transactionInfo.getStan());
            iso8583.setField(25, transactionInfo.getServerCode());
            iso8583.setField(41, transactionInfo.getTid());
            iso8583.setField(42, transactionInfo.getMid());
            iso8583.setField(57, ksn);
            // Field 61 carries the original transaction's issuer reference data. On a result of 0,
            // the response's field 61 is read back into the bean.
            iso8583.setField(61, transactionInfo.getOriIssuerReferenceData());
            iso8583.setField(62, transactionInfo.getBatchNo());

            // Compute MAC
            String mac = Packet8583.getMac(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme(), iso8583);
            // The MAC is computed from the message as packed up to this point, so field 64 must
            // stay the last field set.
            iso8583.setField(64, mac);
        } catch (Exception e) {
            // Any failure while packing or computing the MAC ends the step before the host is
            // contacted. The bean gets the pack-error text plus the exception message and the
            // request-error code, and the callback reports false.
            e.printStackTrace();
            transactionInfo.setAdditionMessage(AppContextProvider.getAppContext().
                    getString(R.string.processor_comm_pack_error) + e.getMessage());
            transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            callback.onResult(false);
            return;
        }

        //----------------Interact with the host ---------------------------
        int result = new HiPayCaller.Builder(transactionInfo, iso8583)
                .checkResp(true)
                .addReversalRecord(false)
                .setOnlinePromptsCallback(hiPayOnlinePromptsCallback)
                .packComm();
        switch (result) {
            // This case has no break. After storing the response's field 61, it falls into the -4
            // case, so both 0 and -4 end with the definite-from-host code and a true result.
            case 0: {
                transactionInfo.setIssuerReferenceData(iso8583.getField(61));
            }
            case -4: {
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);
                callback.onResult(true);
                break;
            }
            // Results -1 and -2 map to the request-error code. Every other result falls to the
            // default case and gets the common error code. All three end with false.
            case -2:
            case -1: {
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
                callback.onResult(false);
                break;
            }
            default: {
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.COMMON_ERROR_CODE);
                callback.onResult(false);
                break;
            }
        }
    }
}
