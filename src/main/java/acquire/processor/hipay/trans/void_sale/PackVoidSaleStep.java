/*
 * Builds and sends the ISO 8583 void request for an earlier sale, as one step of an interceptor
 * chain. init stores the shared transaction bean, and intercept then works on it in order: it
 * takes the time, KSN and STAN, looks up the original record by its trace number and checks its
 * status, packs the fields and closes with the MAC, then sends through HiPayCaller. Every exit
 * sets an addition code on the bean and passes a true or false result to the chain callback.
 */
package acquire.processor.hipay.trans.void_sale;

import acquire.bizcontract.chain.Interceptor;
import acquire.processor.hipay.R;
import acquire.processor.hipay.bean.HiPayOnlineHandleBean;
import acquire.processor.hipay.caller.HiPayCaller;
import acquire.processor.hipay.caller.Packet8583;
import acquire.processor.hipay.caller.callback.HiPayOnlinePromptsCallback;
import acquire.processor.hipay.constant.HiPayOnlineResultCode;
import acquire.processor.hipay.constant.HiPayProcessorConst;
import acquire.processor.hipay.constant.TransStatus;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.processor.hipay.utils.PackHiPayField;
import acquire.bizcontract.PinPadHelper;

import android.content.Context;
import android.text.TextUtils;

import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.iso8583.ISO8583;

import java.util.Date;
import java.util.Locale;

public class PackVoidSaleStep implements Interceptor<HiPayOnlineHandleBean> {

    /**
     * Set only by init, so init must run before intercept; intercept reads and writes this same
     * bean throughout.
     */
    private HiPayOnlineHandleBean transactionInfo;
    /**
     * Handed to HiPayCaller so that it can show prompts while the request is online.
     */
    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;

    public PackVoidSaleStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback) {
        this.hiPayOnlinePromptsCallback = hiPayOnlinePromptsCallback;
    }

    @Override
    public void init(HiPayOnlineHandleBean transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    @Override
    public void intercept(Callback callback) {
        Context context = AppContextProvider.getAppContext();
        ISO8583 iso8583 = ISO8583.getDefault();
        // The time is taken once and stored on the bean before any check, so it is set even when
        // the void is later rejected.
        long timestamp = System.currentTimeMillis();
        transactionInfo.setTransactionTime(new Date(timestamp));

        //<editor-fold desc="Pre-pack basic data">
        PinPadHelper pinPadHelper = new PinPadHelper(transactionInfo.isExternal(),
                transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme());
        // The KSN is raised before it is read, so field 57 carries the new value rather than the
        // one used last time.
        if (transactionInfo.isRequireKsnInc()) {
            pinPadHelper.increaseKsn();
        }
        String ksn = pinPadHelper.getKsn();

        String msgid = "0200";
        //DE3
        String ucProcessCode = "020000";
        transactionInfo.setProcessCode(ucProcessCode);
        //DE25
        String ucServerCode = "00";
        transactionInfo.setServerCode(ucServerCode);

        boolean isPin = transactionInfo.getPinBlock() != null;
        //DE22
        String ucPosEntryMode = PackHiPayField.packDE22(isPin, transactionInfo.getEntryMode());
        //DE4
        String ucTransAmt = String.format(Locale.US, "%012d", transactionInfo.getTotalAmount());
        // The current STAN is read from terminal storage and sent as field 11; this step does not
        // increment it.
        String strStan = TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN);
        transactionInfo.setStan(strStan);
        TransactionRepository transactionRepository = new TransactionRepository();
        // The original sale is found by the original STAN; a missing record ends the step with
        // false before anything is packed or sent.
        Transaction originalRecord = transactionRepository.getByTrace(transactionInfo.getOrigStan());
        if (originalRecord == null) {
            transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            transactionInfo.setAdditionMessage(context.getString(R.string.processor_record_no_records_found));
            callback.onResult(false);
            return;
        }
        int status = originalRecord.getStatus();
        // only an original record with status 1 can be voided
        if (status != TransStatus.SUCCESS) {
            transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            transactionInfo.setAdditionMessage(String.format(context.getString(R.string.processor_record_original_status_incorrect), TransStatus.getDescription(originalRecord.getStatus())));
            callback.onResult(false);
            return;
        }
        // The original RRN and auth code are copied from the stored record, because fields 37 and
        // 38 are filled from these bean values below.
        transactionInfo.setOriIssuerReferenceData(originalRecord.getRrn());
        transactionInfo.setOriAuthCode(originalRecord.getAuthCode());
        //</editor-fold>

        //<editor-fold desc="Pack field">
        iso8583.initPack();
        try {
            iso8583.setField(0, msgid);
            // Field 2 is left out only when the entry mode equals 1; every other mode sends the
            // PAN.
            if (transactionInfo.getEntryMode() != 1) {
                iso8583.setField(2, transactionInfo.getPan());
            }
            iso8583.setField(3, transactionInfo.getProcessCode());
            iso8583.setField(4, ucTransAmt);
            iso8583.setField(11, transactionInfo.getStan());
            if (!TextUtils.isEmpty(transactionInfo.getExpirationDate())) {
                iso8583.setField(14, transactionInfo.getExpirationDate());
            }
            iso8583.setField(22, ucPosEntryMode);
            if (!TextUtils.isEmpty(transactionInfo.getCardSn())) {
                iso8583.setField(23, transactionInfo.getCardSn());
            }
            iso8583.setField(25, transactionInfo.getServerCode());
            if (!TextUtils.isEmpty(transactionInfo.getTrack2Data())) {
                iso8583.setField(35, transactionInfo.getTrack2Data());
            }
            iso8583.setField(37, transactionInfo.getOriIssuerReferenceData());
            // Field 38 and the optional fields around it are sent only when they have a value, so
            // an empty string is treated the same as null.
            if (!TextUtils.isEmpty(transactionInfo.getOriAuthCode())) {
                iso8583.setField(38, transactionInfo.getOriAuthCode());
            }
            iso8583.setField(41, transactionInfo.getTid());
            iso8583.setField(42, transactionInfo.getMid());
            iso8583.setField(49, transactionInfo.getCurrencyCode());
            if (!TextUtils.isEmpty(transactionInfo.getPinBlock())) {
                iso8583.setField(52, transactionInfo.getPinBlock());
            }
            iso8583.setField(57, ksn);
            iso8583.setField(62, transactionInfo.getBatchNo());
            // Kept last so that getMac is given the packer with every other field already set; a
            // field set after this line would not be part of that state.
            iso8583.setField(64, Packet8583.getMac(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme(), iso8583));
        } catch (Exception e) {
            e.printStackTrace();
            transactionInfo.setAdditionMessage(AppContextProvider.getAppContext().getString(R.string.processor_comm_pack_error) + e.getMessage());
            transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            callback.onResult(false);
            return;
        }
        //</editor-fold>

        int result = new HiPayCaller.Builder(transactionInfo, iso8583)
                .checkResp(true)
                .addReversalRecord(true)
                .setOnlinePromptsCallback(hiPayOnlinePromptsCallback)
                .packComm();
        // The caller's code decides the outcome. For example, -4 is handled like 0, sets
        // GET_DEFINITE_FROM_HOST and reports true, while -1 and -2 report false with the
        // unable-to-go-online code.
        switch (result) {
            case -4:
            case 0:
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);
                callback.onResult(true);
                break;
            case -2:
            case -1:
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
                callback.onResult(false);
                break;
            // Any other code, positive ones included, becomes COMMON_ERROR_CODE with a false
            // result.
            default:
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.COMMON_ERROR_CODE);
                callback.onResult(false);
                break;
        }
    }
}
