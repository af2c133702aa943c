/*
 * Sends the single pending reversal record, if one exists, and then removes it together with the
 * original transaction it refers to. With no record the step passes at once. Otherwise each loop
 * pass rebuilds a fresh request bean from the record and connection settings taken from the shared
 * transaction bean. It then packs a 0400 message with a new STAN and KSN, MACs it and sends it.
 * Host responses "00" or "25" end the loop as success. Other responses and send errors add to the
 * failure count stored on the record, while connection errors are counted separately. Once the
 * loop ends, the record and original transaction are deleted and the callback reports the outcome.
 */
package acquire.processor.hipay.trans.revesal;

import acquire.bizcontract.chain.Interceptor;
import acquire.processor.hipay.R;
import acquire.processor.hipay.bean.HiPayOnlineHandleBean;
import acquire.processor.hipay.caller.HiPayCaller;
import acquire.processor.hipay.caller.Packet8583;
import acquire.processor.hipay.caller.callback.HiPayOnlinePromptsCallback;
import acquire.processor.hipay.constant.HiPayOnlineResultCode;
import acquire.processor.hipay.constant.HiPayProcessorConst;
import acquire.processor.hipay.datatbase.model.ReversalData;
import acquire.processor.hipay.datatbase.repository.ReversalDataRepository;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.processor.hipay.utils.HiPayDataConverter;
import acquire.bizcontract.PinPadHelper;

import android.content.Context;
import android.text.TextUtils;

import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.iso8583.ISO8583;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.Date;
import java.util.Locale;

/**
 * Sends the pending reversal; afterwards the reversal data and the original transaction (by STAN) are deleted.
 */
public class PackReversalStep implements Interceptor<HiPayOnlineHandleBean> {

    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;
    /**
     * Set by init. It supplies the connection settings and the external flag and receives any
     * error code and message, but it is not the bean that is sent.
     */
    private HiPayOnlineHandleBean transactionInfo;  //The current pre-processing transaction traces the data object

    public PackReversalStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback) {
        this.hiPayOnlinePromptsCallback = hiPayOnlinePromptsCallback;
    }

    @Override
    public void init(HiPayOnlineHandleBean transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    @Override
    public void intercept(Callback callback) {

        Context appContext = AppContextProvider.getAppContext(); // Get the context
        TransactionRepository transactionRepository = new TransactionRepository(); // Database read and write operations
        ReversalDataRepository reversalDataRepository = new ReversalDataRepository();
        // Only one pending reversal is fetched. Null means there is nothing to reverse.
        ReversalData reverseRecord = reversalDataRepository.getReverseRecord();

        // pre Reverse status inspection
        if (reverseRecord == null) {
            // With no record the step succeeds immediately, so the chain continues without sending
            // anything.
            LoggerUtils.d("No reversal data.");
            callback.onResult(true);
            return;
        }

        // The attempt count resumes from the value kept on the record, not from zero. A record
        // with hasSend 1 gets at most two more counted attempts here.
        int failedCount = reverseRecord.getHasSend();   // Count the number of failed times
        // Connection failures are counted separately from failed sends and start at zero on every
        // intercept.
        int connectFailCount = 0; //Number of connection failures
        boolean isSuccess = false;
        String msgId = "0400";
        // One bean is reused for all attempts. Each pass overwrites its STAN, time, connection
        // settings and reversal data.
        HiPayOnlineHandleBean reversalPubBean = new HiPayOnlineHandleBean();

        // The loop ends on success or when failedCount reaches 3. If the record already holds 3 or
        // more, no message is sent and the code goes straight to deletion and a failure result.
        while (!isSuccess && failedCount < 3) {

            // ----- Assign the value of DE ------------------------------
            ISO8583 iso = ISO8583.getDefault();
            // The STAN is reread from terminal storage on every attempt rather than reused from
            // the record.
            String stan = TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN);
            reversalPubBean.setStan(stan);
            long timestamp = System.currentTimeMillis();
            reversalPubBean.setTransactionTime(new Date(timestamp));    //Store the transaction time
            reversalPubBean.setExternal(transactionInfo.isExternal());
            reversalPubBean.setIp(transactionInfo.getIp());
            reversalPubBean.setPort(transactionInfo.getPort());
            reversalPubBean.setCommunicationTimeout(transactionInfo.getCommunicationTimeout());
            // The reversal record's stored values are copied into the bean after the connection
            // settings are set. Everything below, such as key index, amount and fields, is read
            // from the bean.
            HiPayDataConverter.reversalToHiPayOnlineHandelBean(reverseRecord, reversalPubBean); // Copy the reversal data into the request bean

            //----------------对8583报文域赋值存储本地 ---------------------------
            PinPadHelper pinPadHelper = new PinPadHelper(transactionInfo.isExternal(), reversalPubBean.getKeyIndex(),
                    reversalPubBean.getKeyScheme());
            // The flag on the bean is cleared and the KSN incremented before getKsn, so field 57
            // carries the incremented value.
            if (reversalPubBean.isRequireKsnInc()) {
                reversalPubBean.setRequireKsnInc(false);
                pinPadHelper.increaseKsn();
            }
            String ksn = pinPadHelper.getKsn(); // ksn
            // DE22 is the entry mode as two lowercase hex digits plus "1" when a pin block exists,
            // else "0". For example, entry mode 5 with a pin block gives "051", and entry mode 16
            // without one gives "100".
            String entryModeHex = String.format("%02x", reversalPubBean.getEntryMode()); // DE22
            String DE22;
            if (reversalPubBean.getPinBlock() != null) {
                DE22 = entryModeHex + "1";
            } else {
                DE22 = entryModeHex + "0";
            }
            // The amount is padded to twelve digits, so 1000 becomes "000000001000".
            String DE4 = String.format(Locale.US, "%012d", reversalPubBean.getTotalAmount()); //DE04 / FORMAT 12 bytes, left fill 0
            LoggerUtils.d("TEST-------22:" + DE4 + "--" + ksn);

            // ----- 8583 Field Assignment------------------------------
            LoggerUtils.d("send transaction reversal:" + (failedCount + 1));
            iso.initPack();
            try {
                iso.setField(0, msgId);

                // The PAN is sent only for entry mode 8. Fields 14, 23, 38 and 55 below are added
                // only when their values are non-empty.
                if (reversalPubBean.getEntryMode() == 8)
                    iso.setField(2, reversalPubBean.getPan()); // PAN
                iso.setField(3, reversalPubBean.getProcessCode());
                iso.setField(4, DE4);
                iso.setField(11, reversalPubBean.getStan());
                if (!TextUtils.isEmpty(reversalPubBean.getExpirationDate()))
                    iso.setField(14, reversalPubBean.getExpirationDate());
                iso.setField(22, DE22);
                if (!TextUtils.isEmpty(reversalPubBean.getCardSn())) iso.setField(23, reversalPubBean.getCardSn());
                iso.setField(25, reversalPubBean.getServerCode());
                if (!TextUtils.isEmpty(reversalPubBean.getOriAuthCode()))
                    iso.setField(38, reversalPubBean.getOriAuthCode());
                iso.setField(41, reversalPubBean.getTid()); //Terminal number
                iso.setField(42, reversalPubBean.getMid()); // Merchant number
                iso.setField(49, reversalPubBean.getCurrencyCode());
                if (!TextUtils.isEmpty(reversalPubBean.getField55())) iso.setField(55, reversalPubBean.getField55());
                iso.setField(57, ksn);
                iso.setField(62, reversalPubBean.getBatchNo());

                //计算MAC
                String mac = Packet8583.getMac(transactionInfo.isExternal(), reversalPubBean.getKeyIndex()
                        , reversalPubBean.getKeyScheme(), iso);
                iso.setField(64, mac);
            } catch (Exception e) {
                // A packing error returns at once. It skips the deletion below, so the reversal
                // record and original transaction remain stored.
                LoggerUtils.e("set 8583 field error!", e);
                transactionInfo.setAdditionMessage(appContext.getString(R.string.processor_comm_pack_error) + e.getMessage());
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
                ToastUtils.showToast(R.string.processor_reversal_pack_fail);
                callback.onResult(false);
                return;
            }

            //----------------Interact with the host ---------------------------
            int result = new HiPayCaller.Builder(reversalPubBean, iso)
                    .withPrompts(new int[]{R.string.processor_reversal_sending})
                    .addReversalRecord(false)
                    .setOnlinePromptsCallback(hiPayOnlinePromptsCallback)
                    .packComm();

            switch (result) {
                // Results -3 and -2 increase only connectFailCount. The loop then repeats without
                // touching failedCount.
                case -3:
                case -2: {
                    //Connection failures do not count as failed sends;
                    //after more than three of them the reversal flow is left with a failure.
                    LoggerUtils.e("Connect failed: " + connectFailCount);
                    ToastUtils.showToast(reversalPubBean.getAdditionMessage());
                    connectFailCount++;
                    // The fourth connection failure (count above 3) returns false with the
                    // exceeded-times message. This return also skips the deletion below.
                    if (connectFailCount > 3) {
                        transactionInfo.setAdditionMessage(appContext.getString(R.string.processor_reversal_failed_exceed_times));
                        callback.onResult(false);
                        return;
                    }
                    break;
                }
                // Result 0 still needs the response code from field 39 to decide whether the
                // reversal succeeded.
                case 0: {
                    String RspCode = iso.getField(39); //Extract the response code
                    LoggerUtils.d("Reversal response code: " + RspCode);
                    // Only "00" and "25" count as success. Any other code, including a missing
                    // one, is a counted failure.
                    if ("00".equals(RspCode) || "25".equals(RspCode)) {
                        isSuccess = true; // Reversal was successful
                    } else {
                        ToastUtils.showToast(reversalPubBean.getAdditionMessage());
                        // The new count is written back to the record object as well as to the
                        // local loop counter.
                        failedCount++;
                        reverseRecord.setHasSend(failedCount);
                        LoggerUtils.e("Failed times is " + failedCount);
                    }
                    break;
                }
                // Every other result is a counted failure, just like a rejected response code.
                default: {
                    ToastUtils.showToast(reversalPubBean.getAdditionMessage());
                    failedCount++;
                    reverseRecord.setHasSend(failedCount);
                    LoggerUtils.e("Failed times is " + failedCount);
                    break;
                }
            }
        }

        //----------------Whether or not the reversal succeeded, clear the reversal data ---------------------------
        reversalDataRepository.delete(); // Delete reversed data
        // The original transaction is looked up by the reversal's STAN and deleted only if it
        // exists.
        if (transactionRepository.getByTrace(reverseRecord.getStan()) != null) {
            transactionRepository.deleteByStan(reverseRecord.getStan());// Delete the original transaction
        }

        // Success reports true with the STAN of the reversal message. Failure stores the
        // request-error code and reversal-fail message on the shared bean and reports false.
        if (isSuccess) {
            String prompt = String.format(appContext.getString(R.string.processor_reversal_success_format), reversalPubBean.getStan());
            ToastUtils.showToast(prompt);
            callback.onResult(true);
        } else {
            ToastUtils.showToast(R.string.processor_reversal_fail);
            transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            transactionInfo.setAdditionMessage(appContext.getString(R.string.processor_reversal_fail));
            callback.onResult(false);
        }
    }
}
