/*
 * Maps transaction data between the channel's request, response and transaction-info beans, the
 * processor's online-handle bean, and the stored Transaction, History and ReversalData models.
 * Going online, an OnlineRequest is copied into a handle bean along with the resolved merchant's
 * IDs, keys and batch number and the host address, port and timeout from terminal parameters.
 * After the host exchange, the same bean becomes the channel's OnlineResponse and can be saved as
 * ReversalData, which reversalToHiPayOnlineHandelBean reads back with the opposite field pairing.
 * A TransactionInfo is saved as a Transaction record, and stored records turn back into
 * TransactionInfo, handle beans or History rows. Merchant lookup through
 * HiPayMultiMerchantUtils.getMerchant and values read from TerminalRepository are the shared state
 * these conversions depend on.
 */
package acquire.processor.hipay.utils;

import acquire.bizcontract.ParamsConst;
import acquire.processor.hipay.bean.HiPayOnlineHandleBean;
import acquire.processor.hipay.constant.HiPayProcessorConst;
import acquire.processor.hipay.datatbase.model.History;
import acquire.processor.hipay.datatbase.model.Merchant;
import acquire.processor.hipay.datatbase.model.ReversalData;
import acquire.processor.hipay.datatbase.model.Transaction;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import com.newland.channel.base.bean.CardOnlineRequest;
import com.newland.channel.base.bean.DccResultInfo;
import com.newland.channel.base.bean.OnlineRequest;
import com.newland.channel.base.bean.OnlineResponse;
import com.newland.channel.base.bean.TransactionInfo;
import com.selveto.hipay.base.utils.BytesUtils;
import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.TlvUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.Date;

public class HiPayDataConverter {
    /**
     * Fills a caller-supplied History row from a stored record, splitting the record's single
     * timestamp into separate date and time strings.
     */
    public static void recordToHistory(Transaction record, History history) {
        history.setTxnType(record.getTxnType());
        history.setMid(record.getMid());
        history.setTid(record.getTid());
        history.setAmount(record.getAmount());
        history.setBatchNo(record.getBatchNo());
        history.setStan(record.getStan());
        // The one Date yields two strings: 14:05:09 on any day gives a time of "14:05:09" and a
        // date of the form yyyy/MM/dd.
        Date dateTime = record.getTime();
        String date = DateUtils.formatTime(dateTime, "yyyy/MM/dd");
        String time = DateUtils.formatTime(dateTime, "HH:mm:ss");
        history.setTime(time);
        history.setDate(date);
        history.setStatus(record.getStatus());
        history.setAmountDirection(record.getAmountDirection());
        history.setAmountTarget(record.getAmountTarget());
    }

    /**
     * Copies a stored reversal into the handle bean using the opposite field pairing from
     * hipayOnlineHandleInfoToReversal: cardNo becomes pan, amount becomes totalAmount and
     * keyMasterIndex becomes keyIndex. The bean's other fields keep whatever they already held.
     */
    public static void reversalToHiPayOnlineHandelBean(ReversalData reversalData, HiPayOnlineHandleBean transactionInfo){
        transactionInfo.setMid(reversalData.getMid());
        transactionInfo.setTid(reversalData.getTid());
        transactionInfo.setPan(reversalData.getCardNo());
        transactionInfo.setProcessCode(reversalData.getProcessCode());
        transactionInfo.setTotalAmount(reversalData.getAmount());
        transactionInfo.setStan(reversalData.getStan());
        transactionInfo.setExpirationDate(reversalData.getExpDate());
        transactionInfo.setEntryMode(reversalData.getEntryMode());
        transactionInfo.setCardSn(reversalData.getCardSn());
        transactionInfo.setBatchNo(reversalData.getBatchNo());
        transactionInfo.setServerCode(reversalData.getServerCode());
        transactionInfo.setOriAuthCode(reversalData.getOrigAuthCode());
        transactionInfo.setCurrencyCode(reversalData.getCurrencyCode());
        transactionInfo.setField55(reversalData.getField55());
        transactionInfo.setKeyIndex(reversalData.getKeyMasterIndex());
        transactionInfo.setKeyScheme(reversalData.getKeyScheme());
    }

    /**
     * Prepares the handle bean for an online request. Card data is copied only when the request
     * carries card data. Merchant identity, keys and batch come from the merchant lookup, not
     * directly from the request. Host connection settings are read from terminal parameters.
     */
    public static void onlineRequestToHiPayOnlineHandelBean(OnlineRequest onlineRequest, HiPayOnlineHandleBean info) {
        CardOnlineRequest cardOnlineRequest = onlineRequest.getCardOnlineRequest();
        // With no card data, for example a QR or cash request, the card fields of info are left as
        // they were.
        if (cardOnlineRequest != null) {
            info.setField55(cardOnlineRequest.getIccRelatedData());
            info.setExpirationDate(cardOnlineRequest.getExpirationDate());
            info.setSchemeIdentifier(cardOnlineRequest.getSchemeIdentifier());
            info.setTrack2Data(cardOnlineRequest.getTrack2());
            info.setTrack3Data(cardOnlineRequest.getTrack3());
            info.setPan(cardOnlineRequest.getPan());
            info.setCardSn(cardOnlineRequest.getPanSequenceNumber());
            info.setEntryMode(cardOnlineRequest.getCardEntryMode());
            info.setPinBlock(cardOnlineRequest.getPinBlock());
        }
        info.setRequireKsnInc(onlineRequest.isRequireKsnInc());
        info.setOriTransactionTime(onlineRequest.getOrigTransDate());
        info.setTotalAmount(onlineRequest.getTotalAmount());
        info.setCurrencyCode(onlineRequest.getCurrencyCode());
        info.setOrderNo(onlineRequest.getOrderNo());
        info.setTxnNo(onlineRequest.getTxnNo());
        info.setOrigTxnNo(onlineRequest.getOrigTxnNo());
        info.setOriAuthCode(onlineRequest.getOrigAuthCode());
        info.setOrigStan(onlineRequest.getOrigStan());
        info.setOriIssuerReferenceData(onlineRequest.getOrigRrn());
        info.setCurrencyCode(onlineRequest.getCurrencyCode());
        info.setQrPayCode(onlineRequest.getQrPayCode());
        // Scheme stays null for requests without card data. getMerchant then matches only when the
        // request has both mid and tid; otherwise it falls straight to the DEFAULT merchant.
        String scheme = null;
        if(onlineRequest.getCardOnlineRequest() != null) {
            scheme = onlineRequest.getCardOnlineRequest().getSchemeIdentifier();
        }
        // The merchant's mid and tid overwrite the request's values. A request with an empty tid
        // therefore goes out with the resolved merchant's mid and tid, together with that
        // merchant's key index, key scheme and batch number.
        Merchant merchant = HiPayMultiMerchantUtils.getMerchant(onlineRequest.getMid(), onlineRequest.getTid(), scheme);
        info.setMid(merchant.getMid());
        info.setTid(merchant.getTid());
        info.setKeyIndex(merchant.getMasterKeyIndex());
        info.setKeyScheme(merchant.getKeyScheme());
        info.setBatchNo(merchant.getBatchNo());
        //host  paramter
        info.setIp(TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_IP));
        info.setPort(TerminalRepository.getInt(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_PORT));
        info.setCommunicationTimeout(TerminalRepository.getInt(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_COMM_TIMEOUT));

        info.setIssuerReferenceData(onlineRequest.getRrn());

        // These two request flags decide whether the handle bean runs its order-query and DCC
        // steps.
        info.setQueryOrderStep(onlineRequest.isRequiredQueryOrder());
        info.setDccRequestStep(onlineRequest.isRequiredDcc());
        // Records whether the terminal parameter for an external PIN pad is set.
        info.setExternal(TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EXT_PIN_PAD));
    }


    /**
     * Builds a new channel response from the handle bean after the host exchange. It copies the
     * result data and sets the transaction result from the response code. It also extracts the
     * issuer script and authentication tags from field 55 so that they can be passed to the card
     * separately.
     */
    public static OnlineResponse hipayOnlineHandleToOnlineResponse(HiPayOnlineHandleBean payOnlineHandleBean) {
        OnlineResponse response = new OnlineResponse();
        response.setResponseCode(payOnlineHandleBean.getResponseCode());
        response.setAdditionMessage(payOnlineHandleBean.getAdditionMessage());
        response.setBalanceAmount(payOnlineHandleBean.getBalance()); //The balance amount on the card account.
        // The cashback amount is set only when an amount breakdown exists; otherwise the response
        // keeps its default.
        if (payOnlineHandleBean.getAmountDetail() != null) {
            response.setCashbackAmount(payOnlineHandleBean.getAmountDetail().getCashback()); //The cashback amount of the transaction.
        }
        response.setFallForward(false);  //This transaction runs into fallback.

        // Field 55 is held as a hex string and decoded to bytes, then split into a tag-keyed list.
        // Only three tags are lifted into their own response fields.
        if (payOnlineHandleBean.getField55() != null) {
            SparseArray<byte[]> emvTlvs = TlvUtils.getTlvList(BytesUtils.hexToBytes(payOnlineHandleBean.getField55()));
            if (emvTlvs != null) {
                for (int i = 0; i < emvTlvs.size(); i++) {
                    int tag = emvTlvs.keyAt(i);
                    byte[] value = emvTlvs.get(tag);
                    // A fresh packer is created for each tag, so each string written below holds
                    // only that one tag with its length and value, not the whole field.
                    TlvUtils.PackTlv tlvUtils = TlvUtils.newPackTlv();
                    tlvUtils.append(tag, value);
                    // Tags other than 71, 72 and 91 are skipped here. They still reach the
                    // response through the full field 55 copied further down.
                    switch (tag) {
                        case 0x71:  //EMV tag 71 - Issuer Script Template 1
                            response.setIssuerScriptTemplate1_71(tlvUtils.toString());
                            break;
                        case 0x72: //EMV tag 72 - Issuer Script Template 2
                            response.setIssuerScriptTemplate2_72(tlvUtils.toString());
                            break;
                        case 0x91:  //EMV tag 91 - Issuer Authentication Data
                            response.setIssuerAuthData_91(tlvUtils.toString());
                            break;
                    }
                }
            }
        }
        response.setIssuerRequestsOnlinePIN(false);  //The server asked to proceed with a PIN check.
        response.setIssuerForbidsForcingTransactionAcceptance(false); //The server asked for a transaction decline after receiving the first terminal AC from the kernel.

        response.setPan(payOnlineHandleBean.getPan());
        response.setTransactionAmount(payOnlineHandleBean.getTotalAmount());
        LoggerUtils.d("TEST=====:" + payOnlineHandleBean.getResponseCode());
        response.setResponseCode(payOnlineHandleBean.getResponseCode());
        // Only the response code "00" counts as approved. Any other code, such as "05", or a null
        // code gives result "01", and the host's additional message becomes the decline text.
        // Comparing as "00".equals(...) keeps a null code from throwing.
        if ("00".equals(payOnlineHandleBean.getResponseCode())) {
            response.setTransactionResult("00");
        } else {
            response.setTransactionResult("01");
            response.setDeclineDisplayMessage(payOnlineHandleBean.getAdditionMessage());
        }

        response.setStan(payOnlineHandleBean.getStan());
        response.setOrigStan(payOnlineHandleBean.getOrigStan());
        response.setAuthorisationCode(payOnlineHandleBean.getAuthCode());
        response.setOrigAuthCode(payOnlineHandleBean.getOriAuthCode());
        response.setIssuerReferenceData(payOnlineHandleBean.getIssuerReferenceData());
        response.setOrigIssueReferenceData(payOnlineHandleBean.getOriIssuerReferenceData());
        // The whole field 55, including the tags split out above, is passed through unchanged.
        response.setField55(payOnlineHandleBean.getField55());
        response.setDccResultInfoList(payOnlineHandleBean.getDccResultInfoList());
        response.setBizOrderNo(payOnlineHandleBean.getBizOrderNo());
        response.setQrPayCode(payOnlineHandleBean.getQrPayCode());
        response.setMid(payOnlineHandleBean.getMid());
        response.setTid(payOnlineHandleBean.getTid());
        response.setBatchNo(payOnlineHandleBean.getBatchNo());
        response.setProcessCode(payOnlineHandleBean.getProcessCode());
        return response;
    }


    /**
     * Copies the identity, card, amount, STAN, batch and key data of the current request into the
     * caller's ReversalData. reversalToHiPayOnlineHandelBean reads these values back with the
     * opposite pairing.
     */
    public static void hipayOnlineHandleInfoToReversal(HiPayOnlineHandleBean info, ReversalData reversalData) {
        reversalData.setMid(info.getMid());
        reversalData.setTid(info.getTid());
        reversalData.setTxnType(info.getTxnType());
        reversalData.setCardNo(info.getPan());
        reversalData.setProcessCode(info.getProcessCode());
        reversalData.setAmount(info.getTotalAmount());
        reversalData.setStan(info.getStan());
        reversalData.setExpDate(info.getExpirationDate());
        reversalData.setEntryMode(info.getEntryMode());
        reversalData.setBatchNo(info.getBatchNo());
        reversalData.setCardSn(info.getCardSn());
        reversalData.setServerCode(info.getServerCode());
        reversalData.setOrigAuthCode(info.getOriAuthCode());
        reversalData.setCurrencyCode(info.getCurrencyCode());
        reversalData.setKeyMasterIndex(info.getKeyIndex());
        reversalData.setKeyScheme(info.getKeyScheme());
    }

    /**
     * Fills a Transaction record from the channel's TransactionInfo. Merchant details are taken
     * from terminal parameters at save time. The merchant's key index and scheme are attached, and
     * an electronic signature, if present, is written to a file whose path is stored in the
     * record.
     */
    public static void transactionInfoToRecord(TransactionInfo info, Transaction record) {
        record.setOrderNo(info.getOrderNo());
        record.setTxnNo(info.getTxnNo());
        record.setOperator(info.getOperator());
        record.setProcessCode(info.getProcessCode());
        // A null STAN marks a transaction that has not been numbered yet. Its mid, tid and batch
        // come from the merchant lookup, and its STAN comes from the terminal counter. Otherwise,
        // every identifier is taken as given.
        if (info.getStan() == null) {
            Merchant merchant = HiPayMultiMerchantUtils.getMerchant(info.getMid(), info.getTid(), info.getSchemeIdentifier());
            record.setMid(merchant.getMid());
            record.setTid(merchant.getTid());
            record.setBatchNo(merchant.getBatchNo());
            // The STAN is read before increaseStan is called, so this record stores the value held
            // before that call.
            record.setStan(TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN));
            StatisticsUtils.increaseStan();
        } else {
            record.setMid(info.getMid());
            record.setTid(info.getTid());
            record.setBatchNo(info.getBatchNo());
            record.setStan(info.getStan());
        }
        record.setTxnType(info.getTxnType());
        record.setCardNo(info.getPan());
        record.setAmount(info.getTotalAmount());
        record.setAmountDirection(info.getAmountDirection());
        record.setAmountTarget(info.getAmountTarget());

        record.setAmountDetail(info.getAmountDetail());
        record.setTime(info.getTransactionTime());
        record.setOrigDate(info.getOriTransDate());
        record.setEntryMode(info.getEntryMode());
        record.setResultCode(info.getResponseCode());
        record.setCardSn(info.getCardSn());
        record.setReceivedCash(info.getReceivedCash());
        // Merchant name, phone and address lines are snapshotted from terminal parameters, so
        // later parameter changes do not alter saved records.
        record.setMerchantName(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_MERCHANT_NAME));
        record.setMerchantPhone(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_PHONE_NUMBER));
        record.setAddress1(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_ADDRESS1));
        record.setAddress2(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_ADDRESS2));
        record.setAddress3(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_ADDRESS3));
        record.setAddress4(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_ADDRESS4));
        record.setRrn(info.getIssuerReferenceData());
        record.setAuthCode(info.getAuthCode());
        record.setOrigAuthCode(info.getOriAuthCode());
        record.setOrigRrn(info.getOriIssuerReferenceData());
        record.setCardScheme(info.getSchemeIdentifier());
        record.setEmvPrintData(info.getEmvPrintData());
        record.setCurrencyCode(info.getCurrencyCode());
        record.setQrPayCode(info.getQrPayCode());
        // This switches on the value just copied from info, and a switch on a null String throws
        // NullPointerException, so info must carry a transaction type. For the listed types the
        // PIN and signature flags are forced to false whatever info says.
        switch (record.getTxnType()) {
            case "QrCode":
            case "QrRefund":
            case "ScanPay":
            case "NfcSale":
            case "FingerprintSale":
            case "CashSale":
            case "CashRefund":
                //no PIN entry or signature for these transaction types
                record.setPinEntered(false);
                record.setSignatureRequired(false);
                break;
            default:
                record.setPinEntered(info.isPinEntered());
                record.setSignatureRequired(info.isSignatureRequired());
                break;
        }
        record.setExpDate(info.getExpirationDate());
        // DCC fields are written only when info has a DCC result. Otherwise they keep the record's
        // existing values, which recordToTransactionInfo reads as "no DCC" when the converted
        // amount is 0.
        if (info.getDccResultInfo() != null) {
            record.setDccCurrency(info.getDccResultInfo().getTargetCurrencyCode());
            record.setDccExchangeAmount(info.getDccResultInfo().getConvertedAmount());
            record.setDccExchangeRate(info.getDccResultInfo().getExchangeRate());
            record.setDccMarkupRate(info.getDccResultInfo().getMarkupRate());
            record.setDccFeedAmount(info.getDccResultInfo().getFeeAmount());
        }
        record.setTomsDigitalReceiptUrl(info.getTomsDigitalReceiptUrl());
        // The channel's transaction carries no keys: the record keeps its merchant's, which the
        // batch upload MACs with.
        Merchant keyMerchant = HiPayMultiMerchantUtils.getMerchant(record.getMid(), record.getTid(), info.getSchemeIdentifier());
        record.setKeyMasterIndex(keyMerchant.getMasterKeyIndex());
        record.setKeyScheme(keyMerchant.getKeyScheme());
        if (info.getElectronicSignature() != null) {
            // The signature file path is built from info's own mid, tid and transaction number. In
            // the null-STAN case these can differ from the mid and tid stored in the record.
            String signaturePath = SignHelper.saveSignFilePath(info.getMid(), info.getTid(), info.getTxnNo(), info.getElectronicSignature());
            record.setSignPath(signaturePath);
        }

    }


    /**
     * Rebuilds a channel TransactionInfo from a saved record. It reloads the signature image from
     * its file and restores the DCC result when one was stored.
     */
    public static TransactionInfo recordToTransactionInfo(Transaction record) {
        TransactionInfo info = new TransactionInfo();
        info.setMid(record.getMid());
        info.setTid(record.getTid());
        info.setTxnNo(record.getTxnNo());
        info.setStatus(record.getStatus());
        info.setTxnType(record.getTxnType());

        info.setOperator(record.getOperator());
        info.setPan(record.getCardNo());
        info.setTotalAmount(record.getAmount());
        info.setAmountDirection(record.getAmountDirection());
        info.setAmountTarget(record.getAmountTarget());
        info.setAmountDetail(record.getAmountDetail());
        info.setTransactionTime(record.getTime());
        info.setOriTransDate(record.getOrigDate());
        info.setEntryMode(record.getEntryMode());
        info.setResponseCode(record.getResultCode());
        info.setCardSn(record.getCardSn());
        info.setReceivedCash(record.getReceivedCash());
        if (record.getSignPath() != null) {
            // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded,
            // in which case the signature is set to null.
            Bitmap signatureBitmap = BitmapFactory.decodeFile(record.getSignPath());
            info.setElectronicSignature(signatureBitmap);
        }

        info.setIssuerReferenceData(record.getRrn());
        info.setOriIssuerReferenceData(record.getOrigRrn());
        info.setOrderNo(record.getOrderNo());
        info.setAuthCode(record.getAuthCode());
        info.setOriAuthCode(record.getOrigAuthCode());
        info.setStan(record.getStan());
        info.setOrigStan(record.getOrigStan());
        info.setSchemeIdentifier(record.getCardScheme());
        info.setField55(record.getField55());
        info.setEmvPrintData(record.getEmvPrintData());
        info.setPinEntered(record.isPinEntered());
        info.setSignatureRequired(record.isSignatureRequired());
        info.setCurrencyCode(record.getCurrencyCode());
        info.setExpirationDate(record.getExpDate());
        // A zero converted amount is treated as "no DCC", so a DCC result is rebuilt only for
        // records whose converted amount is non-zero.
        if(record.getDccExchangeAmount() != 0L) {
            DccResultInfo dccResultInfo = new DccResultInfo();//dcc
            dccResultInfo.setTargetCurrencyCode(record.getDccCurrency());
            dccResultInfo.setExchangeRate(record.getDccExchangeRate());
            dccResultInfo.setConvertedAmount(record.getDccExchangeAmount());
            dccResultInfo.setMarkupRate(record.getDccMarkupRate());
            dccResultInfo.setFeeAmount(record.getDccFeedAmount());
            info.setDccResultInfo(dccResultInfo);
        }
        info.setTomsDigitalReceiptUrl(record.getTomsDigitalReceiptUrl());
        info.setAmountDirection(record.getAmountDirection());
        info.setAmountTarget(record.getAmountTarget());
        info.setKeyScheme(record.getKeyScheme());
        info.setKeyMasterIndex(record.getKeyMasterIndex());
        return info;
    }

    /**
     * Builds a new handle bean from a saved record, taking mid, tid and keys as stored. Unlike
     * onlineRequestToHiPayOnlineHandelBean, it does no merchant lookup and sets no host IP, port
     * or timeout.
     */
    public static HiPayOnlineHandleBean recordToHiPayOnlineHandelBean(Transaction record) {
        HiPayOnlineHandleBean info = new HiPayOnlineHandleBean();
        info.setMid(record.getMid());
        info.setTid(record.getTid());
        info.setTxnNo(record.getTxnNo());
        info.setTxnType(record.getTxnType());
        info.setPan(record.getCardNo());
        info.setTotalAmount(record.getAmount());
        info.setAmountDetail(record.getAmountDetail());
        info.setTransactionTime(record.getTime());
        info.setEntryMode(record.getEntryMode());
        info.setResponseCode(record.getResultCode());
        info.setCardSn(record.getCardSn());
        info.setIssuerReferenceData(record.getRrn());
        info.setOriIssuerReferenceData(record.getOrigRrn());
        info.setOrderNo(record.getOrderNo());
        info.setAuthCode(record.getAuthCode());
        info.setOriAuthCode(record.getOrigAuthCode());
        info.setStan(record.getStan());
        info.setOrigStan(record.getOrigStan());
        info.setSchemeIdentifier(record.getCardScheme());
        info.setField55(record.getField55());
        info.setPinEntered(record.isPinEntered());
        info.setSignatureRequired(record.isSignatureRequired());
        info.setCurrencyCode(record.getCurrencyCode());
        info.setExpirationDate(record.getExpDate());
        info.setKeyScheme(record.getKeyScheme());
        info.setKeyIndex(record.getKeyMasterIndex());
        return info;
    }
}
