/*
 * Builds an ISO 8583 scan request with MTI 0700 and process code 072000 that carries the QR pay
 * code in field 60, sends it, and reports the outcome to the chain's callback. init must run
 * before intercept, which updates the shared HiPayOnlineHandleBean. The flow matches the sale
 * step: KSN, packing into ISO8583.getDefault(), MAC, then HiPayCaller, whose status sets the
 * addition code. Unlike the sale step, it sends no card fields, keeps no reversal record, and on
 * status 0 keeps field 61 from the exchange.
 */
package acquire.processor.hipay.trans.scan;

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

public class PackScanStep implements Interceptor<HiPayOnlineHandleBean> {
    /**
     * Assigned by init; intercept fails if init has not run.
     */
    private HiPayOnlineHandleBean transactionInfo;
    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;

    public PackScanStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback) {
        this.hiPayOnlinePromptsCallback = hiPayOnlinePromptsCallback;
    }

    @Override
    public void init(HiPayOnlineHandleBean transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    @Override
    public void intercept(Callback callback) {

        ISO8583 iso8583 = ISO8583.getDefault();
        long now = System.currentTimeMillis();
        transactionInfo.setTransactionTime(new Date(now));

        // 获取日期和密钥相关信息
        PinPadHelper pinPadHelper = new PinPadHelper(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme());
        if (transactionInfo.isRequireKsnInc()) {
            // The KSN is increased before it is read, so field 57 carries the new value.
            pinPadHelper.increaseKsn();
        }
        String ksn = pinPadHelper.getKsn();

        // 获取扫码打包所需数据
        String mti = "0700";
        transactionInfo.setProcessCode("072000");
        transactionInfo.setServerCode("00");
        // Zero-padded to 12 digits: a total of 250 becomes "000000000250".
        String amount = String.format(Locale.US, "%012d", Long.valueOf(transactionInfo.getTotalAmount()));
        // 获取STAN流水号
        String stan = TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN);
        // The STAN is taken from terminal storage without being advanced, and is kept on the bean
        // for field 11.
        transactionInfo.setStan(stan);

        iso8583.initPack();
        try {
            iso8583.setField(0, mti);
            iso8583.setField(3, transactionInfo.getProcessCode());
            iso8583.setField(4, amount);
            iso8583.setField(11, transactionInfo.getStan());
            iso8583.setField(25, transactionInfo.getServerCode());
            iso8583.setField(41, transactionInfo.getTid());
            iso8583.setField(42, transactionInfo.getMid());
            iso8583.setField(57, ksn);
            // The QR pay code replaces card data: fields 2, 14, 22, 35, 52 and 55 are not set.
            iso8583.setField(60, transactionInfo.getQrPayCode());
            iso8583.setField(62, transactionInfo.getBatchNo());
            // The MAC covers the fields set above, so it must stay the last field set.
            iso8583.setField(64, Packet8583.getMac(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme(), iso8583));
        } catch (Exception e) {
            // On a packing or MAC exception, the error text is stored, the transaction is marked
            // unable to go online, false is returned, and no request is sent.
            e.printStackTrace();
            transactionInfo.setAdditionMessage(AppContextProvider.getAppContext().getString(R.string.processor_comm_pack_error) + e.getMessage());
            transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            callback.onResult(false);
            return;
        }

        // No reversal record is added here, unlike the sale request.
        int sendResult = new HiPayCaller.Builder(transactionInfo, iso8583).checkResp(true).addReversalRecord(false).setOnlinePromptsCallback(hiPayOnlinePromptsCallback).packComm();
        switch (sendResult) {
            case 0:
                // Only status 0 copies field 61 into the issuer reference data before falling
                // through. Status -4 is also a definite answer but leaves that data unchanged.
                transactionInfo.setIssuerReferenceData(iso8583.getField(61));
                // fall through
            case -4:
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);
                callback.onResult(true);
                break;
            // Statuses -1 and -2 mean unable to go online, and any other status gets the common
            // error code. All of these return false.
            case -2:
            case -1:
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
