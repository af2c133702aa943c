/*
 * Runs settlement for each merchant in the handle bean's settle list as a resumable chain step
 * with three stages. First it sends a 0500 reconciliation message carrying debit and credit
 * totals. If the host does not answer "00", it uploads each pending record as a 0320 message. Last
 * it moves the records into history and clears signatures and reversal data. After each stage it
 * advances the settle step on the MerchantSettleInfo and stores it on the merchant row, and each
 * stage runs only while the step is at or below its own number, so later stages resume where
 * earlier ones stopped.
 */
package acquire.processor.hipay.trans.settle;

import acquire.bizcontract.chain.Interceptor;
import acquire.processor.hipay.R;
import acquire.processor.hipay.bean.HiPayOnlineHandleBean;
import acquire.processor.hipay.caller.HiPayCaller;
import acquire.processor.hipay.caller.Packet8583;
import acquire.processor.hipay.caller.callback.HiPayOnlinePromptsCallback;
import acquire.processor.hipay.constant.HiPayOnlineResultCode;
import acquire.processor.hipay.constant.HiPayProcessorConst;
import acquire.processor.hipay.datatbase.model.History;
import acquire.processor.hipay.datatbase.model.Merchant;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.model.TransactionSummary;
import acquire.processor.hipay.datatbase.repository.HistoryRepository;
import acquire.processor.hipay.datatbase.repository.MerchantRepository;
import acquire.processor.hipay.datatbase.repository.ReversalDataRepository;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.processor.hipay.utils.HiPayDataConverter;
import acquire.processor.hipay.utils.PackHiPayField;
import acquire.bizcontract.PinPadHelper;
import acquire.processor.hipay.utils.SignHelper;

import android.util.Log;

import com.newland.channel.base.bean.MerchantSettleInfo;
import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.iso8583.ISO8583;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 打包报文结算步骤
 */
public class HiPayPackSettleStep implements Interceptor<HiPayOnlineHandleBean> {

    /**
     * Packer reused for every request. Each build starts with initPack, and the response code is
     * read back from this same object after packComm, so messages must be built and sent one after
     * another.
     */
    private final ISO8583 iso8583 = ISO8583.getDefault();
    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;
    /**
     * Set by init and read by intercept, sendSettle and batchUp. intercept must run after init.
     * Failure codes and messages for the whole step are written onto this bean.
     */
    private HiPayOnlineHandleBean hiPayOnlineHandleBean;

    public HiPayPackSettleStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback) {
        this.hiPayOnlinePromptsCallback = hiPayOnlinePromptsCallback;
    }


    @Override
    public void init(HiPayOnlineHandleBean hiPayOnlineHandleBean) {
        this.hiPayOnlineHandleBean = hiPayOnlineHandleBean;
    }

    @Override
    public void intercept(Callback callback) {
        MerchantRepository merchantRepository = new MerchantRepository();
        // Merchants are processed in list order. The first stage that fails for any merchant ends
        // the whole step with false, and later merchants are not touched.
        for (MerchantSettleInfo settleInfo : hiPayOnlineHandleBean.getSettleMerchantList()) {
            Merchant merchant = merchantRepository.findByMidTid(settleInfo.getMid(), settleInfo.getTid());
            //先对账
            if (settleInfo.getSettleStep() <= 1) {
                if (!sendSettle(settleInfo)) {
                    callback.onResult(false);
                    return;
                }
                // The step moves to 2 only after a reply. The totals and settleEqual filled in by
                // sendSettle are copied onto the merchant row so the stored state matches this
                // stage.
                settleInfo.setSettleStep(2);
                merchant.setDebitAmount(settleInfo.getDebitAmount());
                merchant.setDebitNum(settleInfo.getDebitNum());
                merchant.setCreditAmount(settleInfo.getCreditAmount());
                merchant.setCreditNum(settleInfo.getCreditNum());
                merchant.setSettleStep(settleInfo.getSettleStep());
                merchant.setSettleDate(settleInfo.getSettleDate());
                merchant.setSettleTime(settleInfo.getSettleTime());
                merchant.setSettleEqual(settleInfo.isSettleEqual());
                merchantRepository.update(merchant);
            }

            //上送交易流水
            if (settleInfo.getSettleStep() <= 2) {
                // settleEqual is true only when response field 39 was "00". Otherwise every
                // non-excluded record must be uploaded before moving on.
                if (!settleInfo.isSettleEqual()) {
                    boolean result = batchUp(settleInfo);
                    if (!result) {
                        callback.onResult(false);
                        return;
                    }
                }
                // Step 3 is reached whether or not an upload was needed.
                settleInfo.setSettleStep(3);
                merchant.setSettleStep(settleInfo.getSettleStep());
                merchantRepository.update(merchant);
            }

            //清理Record，保存历史流水，清理签名，清理冲正
            if (settleInfo.getSettleStep() <= 3) {

                HistoryRepository historyRepository = new HistoryRepository();
                // Existing history for this mid/tid is deleted before the copy, so afterwards the
                // history holds only the records settled here.
                historyRepository.deleteByMidTid(settleInfo.getMid(), settleInfo.getTid());

                TransactionRepository recordRepository = new TransactionRepository();
                List<Transaction> records = recordRepository.getByMidTid(settleInfo.getMid(), settleInfo.getTid());
                for (Transaction record : records) {
                    // save to history
                    History history = new History();
                    // The record's fields are copied first. Then the settle date, time, result and
                    // batch number of this settlement are stamped on each history row.
                    HiPayDataConverter.recordToHistory(record, history);
                    history.setSettleDate(settleInfo.getSettleDate());
                    history.setSettleTime(settleInfo.getSettleTime());
                    history.setSettleEqual(settleInfo.isSettleEqual());
                    history.setBatchNo(settleInfo.getBatchNo());
                    historyRepository.add(history);
                    // remove record
                    recordRepository.delete(record);
                }
                // Stored signatures for this merchant and terminal are cleared once their records
                // have moved to history.
                SignHelper.clearSignatureDir(settleInfo.getMid(), settleInfo.getTid());

                ReversalDataRepository reversalDataRepository = new ReversalDataRepository();
                // Called with no mid/tid filter, unlike the other clean-ups in this stage.
                reversalDataRepository.delete();

                // Step 4 marks the merchant fully settled, so a rerun skips all three stages for
                // it.
                settleInfo.setSettleStep(4);
                merchant.setSettleStep(settleInfo.getSettleStep());
                merchantRepository.update(merchant);
            }
        }

        // Reached only after every merchant passed all stages. An empty settle list gives true at
        // once.
        callback.onResult(true);
    }

    /**
     * Builds a fresh request bean. Connection settings come from the shared bean, and key,
     * terminal and batch data come from settleInfo. It fills settleInfo with the totals and, on a
     * reply, with settleEqual and the settle date and time.
     */
    private boolean sendSettle(MerchantSettleInfo settleInfo) {
        long currentTime = System.currentTimeMillis();

        HiPayOnlineHandleBean settleOnlineBean = new HiPayOnlineHandleBean();
        settleOnlineBean.setTransactionTime(new Date(currentTime));
        settleOnlineBean.setIp(hiPayOnlineHandleBean.getIp());
        settleOnlineBean.setPort(hiPayOnlineHandleBean.getPort());
        settleOnlineBean.setCommunicationTimeout(hiPayOnlineHandleBean.getCommunicationTimeout());

        // The STAN is read as stored and is not advanced here.
        String stan = TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN);
        settleOnlineBean.setStan(stan);
        settleOnlineBean.setExternal(hiPayOnlineHandleBean.isExternal());
        settleOnlineBean.setKeyIndex(settleInfo.getMasterKeyIndex());
        settleOnlineBean.setKeyScheme(settleInfo.getKeyScheme());
        settleOnlineBean.setTid(settleInfo.getTid());
        settleOnlineBean.setMid(settleInfo.getMid());
        settleOnlineBean.setBatchNo(settleInfo.getBatchNo());
        settleOnlineBean.setCurrencyCode(hiPayOnlineHandleBean.getCurrencyCode());


        PinPadHelper pinPadHelper = new PinPadHelper(
                settleOnlineBean.isExternal(),
                settleOnlineBean.getKeyIndex(),
                settleOnlineBean.getKeyScheme()
        );

        // The KSN is advanced before it is read, so the settle message carries a new KSN value in
        // field 57.
        pinPadHelper.increaseKsn();
        String ksn = pinPadHelper.getKsn();

        //DE63
        long debitNum, debitAmount, creditNum, creditAmount;
        // Only summaries with amountTarget 1 count. Direction 1 adds to debit, direction -1 adds
        // to credit, and any other direction is ignored. Rows with a zero count are skipped, and
        // other targets are only logged.
        debitAmount = debitNum = creditAmount = creditNum = 0L;
        List<TransactionSummary> transactionSummaries = new TransactionRepository().getHiPayTransactionSummary(settleOnlineBean.getMid(), settleOnlineBean.getTid());
        for (TransactionSummary transactionSummary : transactionSummaries) {
            if (transactionSummary.getCount() == 0) {
                continue;
            }
            int amountTarget = transactionSummary.getAmountTarget();
            if (amountTarget == 1) {
                int amountDirection = transactionSummary.getAmountDirection();
                if (amountDirection == 1) {
                    debitAmount += transactionSummary.getAmount();
                    debitNum += transactionSummary.getCount();
                } else if (amountDirection == -1) {
                    creditAmount += transactionSummary.getAmount();
                    creditNum += transactionSummary.getCount();
                }

            } else {
                Log.d("PackHiPayField", "Amount target is not paid:" + amountTarget + " Type:" + transactionSummary.getTxnType());
            }
        }
        // Zero-padded layout: 12-digit debit amount, 3-digit debit count, 12-digit credit amount,
        // 3-digit credit count. Example: debit 1500 over 2 records and no credit gives
        // "000000001500002000000000000000". Widths are minimums, so a count above 999 prints four
        // digits.
        String de63 = String.format(Locale.US, "%012d", debitAmount) +
                String.format(Locale.US, "%03d", debitNum) +
                String.format(Locale.US, "%012d", creditAmount) +
                String.format(Locale.US, "%03d", creditNum);
        Log.d("PackHiPayField", "Settle DE63:" + de63);
        // The totals are kept on settleInfo so intercept can store them on the merchant row.
        settleInfo.setCreditAmount(creditAmount);
        settleInfo.setCreditNum(creditNum);
        settleInfo.setDebitAmount(debitAmount);
        settleInfo.setDebitNum(debitNum);

        // The 0500 message uses processing code 920000.
        settleOnlineBean.setProcessCode("920000");

        String msgId = "0500";

        iso8583.initPack();

        try {
            //必填域
            iso8583.setField(0, msgId);
            iso8583.setField(3, settleOnlineBean.getProcessCode());
            iso8583.setField(11, settleOnlineBean.getStan());
            iso8583.setField(41, settleOnlineBean.getTid());
            iso8583.setField(42, settleOnlineBean.getMid());
            iso8583.setField(49, settleOnlineBean.getCurrencyCode());
            iso8583.setField(57, ksn);
            iso8583.setField(62, settleOnlineBean.getBatchNo());
            iso8583.setField(63, de63);
            // The MAC is computed from the packer's current contents, so every other field must be
            // set before field 64.
            iso8583.setField(64, Packet8583.getMac(
                    settleOnlineBean.isExternal(),
                    settleOnlineBean.getKeyIndex(),
                    settleOnlineBean.getKeyScheme(),
                    iso8583
            ));


        } catch (Exception e) {
            e.printStackTrace();
            // A packing error stores the resource text plus the exception message and returns
            // false without sending.
            hiPayOnlineHandleBean.setAdditionMessage(AppContextProvider.getAppContext().getString(R.string.processor_comm_pack_error) + e.getMessage());
            hiPayOnlineHandleBean.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            return false;
        }

        hiPayOnlinePromptsCallback.display("Send settle data for:" + settleInfo.getType());
        // checkResp(false) leaves the response code to this method, which reads field 39 itself.
        // withoutPrompts keeps the caller from showing its own screens.
        int result = new HiPayCaller.Builder(settleOnlineBean, iso8583)
                .checkResp(false)
                .withoutPrompts()//不弹界面
                .addReversalRecord(false)
                .setOnlinePromptsCallback(hiPayOnlinePromptsCallback)
                .packComm();
        // The prompt is closed whatever the result is.
        hiPayOnlinePromptsCallback.closePromptsUi();
        switch (result) {
            // On a reply, "00" sets settleEqual true. Any other code sets it false, and that later
            // triggers batch upload. Date and time come from the request's transaction time,
            // formatted as "yyyy/MM/dd" and "HH:mm:ss", not from the host.
            case 0:
                String responseCode = iso8583.getField(39);
                settleInfo.setSettleEqual("00".equals(responseCode));
                Date dateTime = settleOnlineBean.getTransactionTime();
                String date = DateUtils.formatTime(dateTime, "yyyy/MM/dd");
                String time = DateUtils.formatTime(dateTime, "HH:mm:ss");
                settleInfo.setSettleDate(date);
                settleInfo.setSettleTime(time);
                hiPayOnlineHandleBean.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);
                return true;
            // Both -1 and -2 map to the unable-to-go-online code. -4 records a definite host
            // answer but still fails. Any other non-zero result gets the common error code.
            case -2:
            case -1:
                hiPayOnlineHandleBean.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
                return false;
            case -4:
                hiPayOnlineHandleBean.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);
                return false;
            default:
                hiPayOnlineHandleBean.setAdditionCode(HiPayOnlineResultCode.COMMON_ERROR_CODE);
                return false;
        }
    }

    /**
     * Walks the merchant's records by index from 0 to count minus 1. Records of the listed types
     * are skipped. Every other record gets up to three send attempts, and a record already flagged
     * as uploaded counts as success without sending. Returns false at the first record that cannot
     * be uploaded and true once all are done.
     */
    private boolean batchUp(MerchantSettleInfo merchantSettleInfo) {
        TransactionRepository recordRepository = new TransactionRepository();
        int count = recordRepository.getCountByMidTid(merchantSettleInfo.getMid(), merchantSettleInfo.getTid());
        Log.i("BATCH UP", merchantSettleInfo.getMid() + " record sum: " + count);
        if (count <= 0) {
            return true;
        }
        for (int i = 0; i < count; i++) {
            boolean result = false;
            int batchUpRetry = 0;
            // Records are fetched one at a time by index. They are only updated here, never
            // deleted, so the index range from count stays valid.
            Transaction record = recordRepository.getByIndex(merchantSettleInfo.getMid(), merchantSettleInfo.getTid(), i);
            // Records whose type is in this set are left out of the upload and count as done.
            Set<String> targetTxnType = new HashSet<>(Arrays.asList("CashSale", "CashRefund", "FingerprintSale", "NfcSale"));
            if (!targetTxnType.contains(record.getTxnType())) {
                Log.d("BATCH UP", "batch up -> " + record.getStan());
                hiPayOnlinePromptsCallback.display("Send Batch upload for :[" + record.getStan() + "]");
                //某条流水上送失败重试最多3次，上送失败也结束
                for (int j = 0; j < 3; j++) {
                    // The flag is set only on a successful send, which then leaves the loop, so in
                    // practice this catches records already uploaded by an earlier, interrupted
                    // settlement.
                    if (record.isBatchUpFlag()) {
                        Log.d("BATCH UP", "batch uploaded :" + record.getTxnNo());
                        result = true;
                        break;
                    }
                    HiPayOnlineHandleBean hipayBatchUpload = HiPayDataConverter.recordToHiPayOnlineHandelBean(record);
                    hipayBatchUpload.setIp(hiPayOnlineHandleBean.getIp());
                    hipayBatchUpload.setPort(hiPayOnlineHandleBean.getPort());
                    hipayBatchUpload.setCommunicationTimeout(hiPayOnlineHandleBean.getCommunicationTimeout());
                    // The external flag comes from the shared bean, while the key index and scheme
                    // come from the record. The KSN is read without being advanced.
                    PinPadHelper pinPadHelper = new PinPadHelper(hiPayOnlineHandleBean.isExternal(), hipayBatchUpload.getKeyIndex(), hipayBatchUpload.getKeyScheme());
                    String ksn = pinPadHelper.getKsn();

                    // Amount is zero-padded to 12 digits, for example 2500 becomes "000000002500".
                    String DE4 = String.format(Locale.US, "%012d", hipayBatchUpload.getTotalAmount());
                    // Entry mode is combined with whether the record holds a PIN block.
                    String DE22 = PackHiPayField.packDE22(hipayBatchUpload.getPinBlock() != null, hipayBatchUpload.getEntryMode());

                    String msgId = "0320";
                    hipayBatchUpload.setProcessCode("000000");
                    iso8583.initPack();

                    try {
                        //必填域
                        iso8583.setField(0, msgId);
                        iso8583.setField(2, hipayBatchUpload.getPan());
                        iso8583.setField(3, hipayBatchUpload.getProcessCode());
                        iso8583.setField(4, DE4);
                        iso8583.setField(11, hipayBatchUpload.getStan());
                        // Fields 14 and 55 are added only when the record has values for them.
                        if (hipayBatchUpload.getExpirationDate() != null) {
                            iso8583.setField(14, hipayBatchUpload.getExpirationDate());
                        }
                        iso8583.setField(22, DE22);
                        iso8583.setField(23, hipayBatchUpload.getCardSn());
                        iso8583.setField(41, hipayBatchUpload.getTid());
                        iso8583.setField(42, hipayBatchUpload.getMid());
                        iso8583.setField(49, hipayBatchUpload.getCurrencyCode());
                        if (hipayBatchUpload.getField55() != null) {
                            iso8583.setField(55, hipayBatchUpload.getField55());
                        }

                        iso8583.setField(57, ksn);
                        iso8583.setField(64, Packet8583.getMac(
                                hiPayOnlineHandleBean.isExternal(),
                                hipayBatchUpload.getKeyIndex(),
                                hipayBatchUpload.getKeyScheme(),
                                iso8583
                        ));


                    } catch (Exception e) {
                        e.printStackTrace();
                        hiPayOnlineHandleBean.setAdditionMessage(AppContextProvider.getAppContext().getString(R.string.processor_comm_pack_error) + e.getMessage());
                        hiPayOnlineHandleBean.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
                        // A packing error ends the attempts at once, without retry, and batchUp
                        // then returns false.
                        result = false;
                        break;
                    }
                    // Unlike the settle message, the response is checked by the caller here, and
                    // prompts are left enabled.
                    int packRet = new HiPayCaller.Builder(hipayBatchUpload, iso8583)
                            .checkResp(true)
                            .addReversalRecord(false)
                            .setOnlinePromptsCallback(hiPayOnlinePromptsCallback)
                            .packComm();
                    hiPayOnlinePromptsCallback.closePromptsUi();
                    // Success saves the upload flag, so a rerun of this stage skips the record.
                    // The -4 and default branches behave the same, and every branch counts one
                    // attempt.
                    switch (packRet) {
                        case 0:
                            record.setBatchUpFlag(true);
                            recordRepository.update(record);
                            result = true;
                            batchUpRetry++;
                            break;
                        case -4:
                            result = false;
                            batchUpRetry++;
                            break;
                        default:
                            result = false;
                            batchUpRetry++;
                            break;
                    }
                    if (!result) {
                        // batchUpRetry equals the attempt number, so this fires after the third
                        // failed send and stores the batch-upload-failed message.
                        if (batchUpRetry >= 3) {
                            hiPayOnlineHandleBean.setAdditionMessage(AppContextProvider.getAppContext().getString(R.string.processor_batch_upload_failed));
                            break;
                        }
                    } else {
                        // On success a toast with the record's STAN is shown and the attempts end.
                        ToastUtils.showToast(AppContextProvider.getAppContext().getString(R.string.processor_batch_upload_success) + record.getStan());
                        LoggerUtils.d("batch up success [" + record.getStan() + "]");
                        break;
                    }
                }
                // One record that fails stops the whole upload, and later records are not sent.
                if (!result) {
                    return false;
                }
            }
        }
        return true;

    }
}
