/*
 * Turns a finished transaction into a digital receipt link that a customer can pick up by scanning
 * a QR code or, on terminals with card emulation, by tapping a phone. init either shows a link it
 * is given or first obtains one. It gets a link by sending the transaction and receipt image
 * through FlyReceiptHelper and then asking for the link, or by uploading the receipt as a PNG data
 * URI in JSON to a configured server. Once a link exists, showUrl posts the QR bitmap, visibility
 * flags and prompt to LiveData, and on a pool thread encodes the link as an NDEF URI record and
 * starts HCE. Start and stop both lock on the view model, and the volatile hceStopped flag lets an
 * earlier stop cancel a start that has not run yet.
 */
package acquire.hipay.fragment.print;

import acquire.bizcontract.DigitalReceiptType;
import acquire.hipay.R;
import acquire.hipay.fragment.nfc.NfcNpiReceiptRsp;
import acquire.hipay.fragment.nfc.NfcNpiReceiptUploadReq;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.newland.channel.base.bean.TransactionInfo;
import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.BytesUtils;
import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.TlvUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.network.HttpOkHelper;
import com.selveto.hipay.base.utils.qrcode.QRCodeUtils;
import com.selveto.hipay.base.utils.thread.ThreadPool;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.nfc.BNfcEmulator;
import com.selveto.hipay.tomsconnector.FlyReceiptHelper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class DigitalReceiptViewModel extends ViewModel {
    /**
     * UI state exposed through the getters below. showUrl and the NPI path write it with
     * postValue, while init and the FlyReceipt path use setValue for some values, so those calls
     * must run on the main thread.
     */
    private final MutableLiveData<Boolean> showNfc = new MutableLiveData();
    private final MutableLiveData<Boolean> showQr = new MutableLiveData();
    private final MutableLiveData<String> prompt = new MutableLiveData();
    private final MutableLiveData<Bitmap> qrCode = new MutableLiveData<>();
    private final MutableLiveData<Integer> receiptTypeName = new MutableLiveData<>();

    /**
     * Created on first use inside the locked start task and reused by later calls; every read and
     * write of it happens under synchronized (this).
     */
    private BNfcEmulator bNfcEmulator;

    /**
     * Set by stopHce and cleared by init. It is volatile because stopHce writes it on the caller's
     * thread while the start task reads it on a pool thread.
     */
    private volatile boolean hceStopped;

    /**
     * Captured from BDevice.supportHce() in init; it decides whether showUrl offers NFC or only
     * the QR code.
     */
    private boolean supportNfcTag;

    public MutableLiveData<Boolean> getShowNfc() {
        return showNfc;
    }

    public MutableLiveData<Bitmap> getQrCode() {
        return qrCode;
    }

    public MutableLiveData<Integer> getReceiptTypeName() {
        return receiptTypeName;
    }

    public MutableLiveData<String> getPrompt() {
        return prompt;
    }

    public MutableLiveData<Boolean> getShowQr() {
        return showQr;
    }

    /**
     * Resets hceStopped, so a view model stopped earlier can start HCE again. FlyReceipt types go
     * through requestFlyReceiptUrl and every other type through requestNpiReceipt.
     */
    public void init(DigitalReceiptFragmentArgs args) {
        hceStopped = false;
        String url;
        // The label resource follows the receipt type; any type other than FlyReceipt is labelled
        // as NPI.
        if (args.getDigitalReceiptType() == DigitalReceiptType.DIGITAL_RECEIPT_FLY_RECEIPT) {
            receiptTypeName.setValue(R.string.core_digital_receipt_toms_url);
        } else {
            receiptTypeName.setValue(R.string.core_digital_receipt_npi_url);
        }
        supportNfcTag = BDevice.supportHce();

        url = args.getUrl();
        // A URL already present in args is shown at once, and no upload or link request is made.
        if (url != null) {
            showUrl(url);
            return;
        }
        // Both views stay hidden while the link is being obtained; showUrl turns them back on.
        showNfc.setValue(false);
        showQr.postValue(false);

        if (args.getDigitalReceiptType() == DigitalReceiptType.DIGITAL_RECEIPT_FLY_RECEIPT) {
            requestFlyReceiptUrl(args.getTransactionInfo(), args.getReceipt());
        }  else {
            requestNpiReceipt(args.getTransactionInfo(), args.getReceipt());
        }
    }

    /**
     * Always shows the QR code, and offers NFC only when supportNfcTag is true. The emulator work
     * runs on a pool thread, so emulator init and startHce never block the caller.
     */
    private void showUrl(String url) {
        showQr.postValue(true);
        qrCode.postValue(QRCodeUtils.create2dCode(url));
        showNfc.postValue(supportNfcTag);

        Context context = AppContextProvider.getAppContext();
        if (!supportNfcTag) {
            prompt.postValue(context.getString(R.string.core_digital_receipt_scan_prompt));
        } else {
            ThreadPool.execute(() -> {
                prompt.postValue(context.getString(R.string.core_digital_receipt_nfc_scan_prompt));

                synchronized (this) {
                    // A stop requested before this task runs leaves the emulator unstarted.
                    if (hceStopped) {
                        return;
                    }
                    if (bNfcEmulator == null) {
                        bNfcEmulator = new BNfcEmulator();
                    }

                    // A failed init is handled by stopHce, which also sets hceStopped. Later
                    // showUrl calls on this view model then skip the emulator until init runs
                    // again.
                    boolean result = bNfcEmulator.init(3, 1);
                    if (!result) {
                        stopHce();
                    } else {
                        byte[] bytes = obtainT4TDataCommand(url);
                        bNfcEmulator.writeData(bytes);
                        // onDetected and onError do nothing, so a tap or an emulation error leaves
                        // the prompt unchanged.
                        bNfcEmulator.startHce(
                                new BNfcEmulator.HceDetectedListener() {
                                    @Override
                                    public void onDetected() {

                                    }

                                    @Override
                                    public void onError(String error) {

                                    }
                                }
                        );
                    }
                }
            });
        }
    }

    /**
     * Sets the flag at once, then stops the emulator on a pool thread under the same lock as the
     * start task, so a stop never interleaves with a start in progress. It calls stopHce only when
     * the emulator exists and getStatus() returns 2.
     */
    public void stopHce() {
        hceStopped = true;
        ThreadPool.execute(() -> {
            synchronized (this) {
                if (bNfcEmulator != null && bNfcEmulator.getStatus() == 2) {
                    bNfcEmulator.stopHce();
                }
            }
        });
    }

    /**
     * Builds the content for a single URI record: a 2-byte big-endian message length, a 5-byte
     * record header, then the URL bytes. Example: a 20-byte URL gives message length 25 (bytes
     * 0x00, 0x19), payload length 21 (identifier code plus URL) and a returned array of 27 bytes.
     */
    private byte[] obtainT4TDataCommand(String url) {
        byte[] tempData = new byte[200];
        int ndefRecordHeaderLen = 7;

        // 组织一个NTAG_216_T4数据格式的Record
        byte[] urlBytes = url.getBytes(StandardCharsets.UTF_8);
        int inlen = urlBytes.length;
        // NTAG_216_T4 Data: NDEF Message Len (2 Byte)
        tempData[0] = (byte) ((inlen + 5) >> 8); // NDEF ID [D1] + NDEF Len [01] + Payload Len [xx] + Type [55] + payloadID [00]
        tempData[1] = (byte) (inlen + 5);
        // NTAG_216_T4 NDEF Record Header
        tempData[2] = (byte) 0xD1;  // D1:MB/ME
        tempData[3] = (byte) 0x01;  // type length
        tempData[4] = (byte) (inlen + 1);  // payload length
        tempData[5] = (byte) 0x55;  // type: U (URI)
        // URI identifier code: no prefix
        tempData[6] = (byte) 0x00;
        // Payload
        System.arraycopy(urlBytes, 0, tempData, ndefRecordHeaderLen, inlen);

        // Only the 2 length bytes, 5 header bytes and the URL are copied out of the 200-byte
        // scratch buffer.
        byte[] returnData = new byte[inlen + ndefRecordHeaderLen];
        System.arraycopy(tempData, 0, returnData, 0, returnData.length);
        return returnData;
    }

    /**
     * Fills a FlyReceiptBean from the record and bitmap, leaving fields unset when their source is
     * null. It then makes two FlyReceiptHelper calls in sequence: sendReceipt uploads the bean,
     * and only on its success does getReceiptUrl ask for the link. It must run on the main thread
     * because it calls prompt.setValue.
     */
    private void requestFlyReceiptUrl(TransactionInfo record, Bitmap bitmap) {
        LoggerUtils.d("FlyReceipt request");

        FlyReceiptHelper.FlyReceiptBean flyReceiptBean = new FlyReceiptHelper.FlyReceiptBean();
        flyReceiptBean.setAmount(record.getTotalAmount());
        flyReceiptBean.setStan(record.getStan());
        if (record.getAmountDetail() != null) {
            flyReceiptBean.setTip(record.getAmountDetail().getTip());
            flyReceiptBean.setTax(record.getAmountDetail().getTax());
        }
        // Cashier for POS transactions
        if (record.getOperator() != null) {
            flyReceiptBean.setCashier(record.getOperator());
        }

        // Payment method information, such as MAGSTRIPE, CHIP and Contactless
        switch (record.getEntryMode()) {
            case 1:
                flyReceiptBean.setCardEntry(FlyReceiptHelper.ConvertFlyData.FlyReadCardType.MAG);
                break;
            case 2:
                flyReceiptBean.setCardEntry(FlyReceiptHelper.ConvertFlyData.FlyReadCardType.INSERT);
                break;
            case 4:
                flyReceiptBean.setCardEntry(FlyReceiptHelper.ConvertFlyData.FlyReadCardType.TAP);
                break;
            case 16:
            case 32:
                flyReceiptBean.setCardEntry(FlyReceiptHelper.ConvertFlyData.FlyReadCardType.QR_CODE);
                break;
            default:
                flyReceiptBean.setCardEntry(FlyReceiptHelper.ConvertFlyData.FlyReadCardType.OTHER);
                break;
        }
        // Transaction type
        switch (record.getTxnType()) {
            case "Sale":
            case "ScanPay":
            case "QrCode":
            case "NfcSale":
            case "FingerprintSale":
            case "CashSale":
                flyReceiptBean.setTxnType(FlyReceiptHelper.ConvertFlyData.FlyTxnType.PURCHASE);
                break;
            case "Refund":
            case "QrRefund":
            case "CashRefund":
                flyReceiptBean.setTxnType(FlyReceiptHelper.ConvertFlyData.FlyTxnType.REFUND);
                break;
            case "PreAuth":
                flyReceiptBean.setTxnType(FlyReceiptHelper.ConvertFlyData.FlyTxnType.AUTHORIZATION);
                break;
            case "AuthComplete":
                flyReceiptBean.setTxnType(FlyReceiptHelper.ConvertFlyData.FlyTxnType.AUTHORIZATION_CAPTURE);
                break;
            case "VoidSale":
                flyReceiptBean.setTxnType(FlyReceiptHelper.ConvertFlyData.FlyTxnType.VOID);
                break;
            case "VoidAuthComplete":
                flyReceiptBean.setTxnType(FlyReceiptHelper.ConvertFlyData.FlyTxnType.VOID_AUTHORIZATION_CAPTURE);
                break;
            case "VoidPreAuth":
                flyReceiptBean.setTxnType(FlyReceiptHelper.ConvertFlyData.FlyTxnType.VOID_AUTHORIZATION);
                break;
            case "Installment":
                flyReceiptBean.setTxnType(FlyReceiptHelper.ConvertFlyData.FlyTxnType.INSTALLMENT);
                break;
            case "VoidInstallment":
                flyReceiptBean.setTxnType(FlyReceiptHelper.ConvertFlyData.FlyTxnType.VOID_INSTALLMENT);
                break;
            case "CashAdvance":
                flyReceiptBean.setTxnType(FlyReceiptHelper.ConvertFlyData.FlyTxnType.CASH_ADVANCE);
                break;
            // An unlisted transaction type shows a toast and returns before anything is sent, so
            // no prompt or link is posted.
            default:
                ToastUtils.showToast(R.string.core_fly_receipt_transaction_not_support);
                return;
        }

        // Card scheme, such as VISA, Mastercard, AMEX and UnionPay
        if (record.getSchemeIdentifier() != null) {
            // A scheme name not listed here leaves the card scheme unset.
            switch (record.getSchemeIdentifier()) {
                case "VISA":
                    flyReceiptBean.setCardScheme(FlyReceiptHelper.ConvertFlyData.FlyCardScheme.VIS);
                    break;
                case "MCCS":
                    flyReceiptBean.setCardScheme(FlyReceiptHelper.ConvertFlyData.FlyCardScheme.MCC);
                    break;
                case "MASTER":
                    flyReceiptBean.setCardScheme(FlyReceiptHelper.ConvertFlyData.FlyCardScheme.MAE);
                    break;
                case "CUP":
                    flyReceiptBean.setCardScheme(FlyReceiptHelper.ConvertFlyData.FlyCardScheme.CUP);
                    break;
                case "AMEX":
                    flyReceiptBean.setCardScheme(FlyReceiptHelper.ConvertFlyData.FlyCardScheme.AMX);
                    break;
                case "DISCOVER":
                case "DinersClub":
                    flyReceiptBean.setCardScheme(FlyReceiptHelper.ConvertFlyData.FlyCardScheme.DCC);
                    break;
                case "JCB":
                    flyReceiptBean.setCardScheme(FlyReceiptHelper.ConvertFlyData.FlyCardScheme.JCB);
                    break;
                case "RUPAY":
                    flyReceiptBean.setCardScheme(FlyReceiptHelper.ConvertFlyData.FlyCardScheme.VIS);
                    break;
            }
        }

        flyReceiptBean.setUuid(record.getTxnNo());
        if (record.getOrigTxnNo() != null) {
            flyReceiptBean.setOriUuid(record.getOrigTxnNo());
        }
        // FlyReceipt requires EMV TLV data (TVR and TSI)
        flyReceiptBean.setMid(record.getMid());
        flyReceiptBean.setTid(record.getTid());
        flyReceiptBean.setRrn(record.getIssuerReferenceData());
        flyReceiptBean.setApprovalCode(record.getAuthCode());
        // The EMV print data is a hex string. After decoding, TlvUtils returns values keyed by
        // tag, and only tags 95 and 9B are copied, each rendered with bcdToString. With no TLV
        // list, TVR and TSI stay unset.
        byte[] emvData = BytesUtils.hexToBytes(record.getEmvPrintData());
        SparseArray<byte[]> emvTlvs = TlvUtils.getTlvList(emvData);
        if (emvTlvs != null) {
            for (int i = 0; i < emvTlvs.size(); i++) {
                int key = emvTlvs.keyAt(i);
                byte[] value = emvTlvs.get(key);
                switch (key) {
                    // tag 95: TVR
                    case 0x95:
                        flyReceiptBean.setTvr(BytesUtils.bcdToString(value));
                        break;
                    // tag 9B: TSI
                    case 0x9B:
                        flyReceiptBean.setTsi(BytesUtils.bcdToString(value));
                        break;
                }
            }
        }
        // The record's currency code is converted to the CurrencyBean alpha code; an unknown code
        // leaves the currency unset.
        CurrencyUtils.CurrencyBean currencyBean = CurrencyUtils.getCurrency(record.getCurrencyCode());
        if (currencyBean != null) {
            flyReceiptBean.setCurrency(currencyBean.getAlphaCode());
        }
        // Card information (e.g. Last 4 digit)
        if (!TextUtils.isEmpty(record.getPan())) {
            // Only the last four characters of the PAN are sent; for example, a PAN ending in 1234
            // gives panMask 1234.
            flyReceiptBean.setPanMask(record.getPan().substring(record.getPan().length() - 4));
        }
        Context context = AppContextProvider.getAppContext();
        flyReceiptBean.setReceipt(bitmap);
        // The unique identifier for the order, such as invoice number, order number and receipt number.
        flyReceiptBean.setOrderNo(record.getOrderNo());
        prompt.setValue(context.getString(R.string.core_fly_receipt_communicate_prompt));
        FlyReceiptHelper.getInstance().sendReceipt(context, flyReceiptBean, new FlyReceiptHelper.FlyReceiptCallback() {

            @Override
            public void onSuccess(String code) {
                LoggerUtils.d("FlyReceipt success:" + code);
                // The link lookup is keyed by device serial number and the record's transaction
                // number, which is the same value sent as the bean's uuid.
                FlyReceiptHelper.getInstance().getReceiptUrl(context, BDevice.getSn(), record.getTxnNo(), "QR_CODE", new FlyReceiptHelper.FlyReceiptCallback() {
                    @Override
                    public void onFailed(int code, String message) {
                        prompt.postValue(message);
                    }

                    @Override
                    public void onSuccess(String url) {
                        // Stored on the record before display, as the NPI path also does, so the
                        // caller's TransactionInfo keeps the link.
                        record.setTomsDigitalReceiptUrl(url);
                        showUrl(url);
                    }
                });
            }

            @Override
            public void onFailed(int code, String message) {
                // A failure in either step shows the helper's message as the prompt, and the QR
                // and NFC views stay hidden.
                LoggerUtils.e("FlyReceipt error code:" + code + ", error msg:" + message);
                prompt.postValue(message);
            }
        });
    }

    /**
     * Runs on a pool thread, so its UI updates use postValue. It posts order number, amount,
     * formatted time and the receipt as a Base64 PNG data URI to SERVER/order/upload/ORDER. On
     * code 200 it shows SERVER/order/check?orderNo=ORDER as the link; for example, order A1
     * uploads to .../order/upload/A1 and shows .../order/check?orderNo=A1.
     */
    private void requestNpiReceipt(TransactionInfo record, Bitmap bitmap) {
        ThreadPool.execute(() -> {

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            String bitmapBase64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
            String transDetail = "data:image/png;base64," + bitmapBase64;
            NfcNpiReceiptUploadReq reqBean = new NfcNpiReceiptUploadReq(record.getOrderNo(),
                    record.getTotalAmount(),
                    DateUtils.formatTime(record.getTransactionTime()),
                    transDetail);
            // The server base is read from terminal settings under NPI_RECEIPT_SERVER, with a
            // built-in fallback.
            String server = TerminalRepository.getString("NPI_RECEIPT_SERVER", "https://receipts.example");
            String reqUrl = server + "/order/upload/" + record.getOrderNo();

            NfcNpiReceiptRsp rspBean;
            try {
                HttpOkHelper httpOkHelper = new HttpOkHelper(reqUrl, 60);
                Gson gson = new Gson();
                String request = gson.toJson(reqBean);
                Context context = AppContextProvider.getAppContext();
                prompt.postValue(context.getString(R.string.core_comm_connecting));
                String response = httpOkHelper.httpPostJson(request, null);
                // A null or empty response is reported as a receive failure rather than parsed.
                if (TextUtils.isEmpty(response)) {
                    prompt.postValue(context.getString(R.string.core_comm_receive_fail));
                    return;
                }
                rspBean = gson.fromJson(response, NfcNpiReceiptRsp.class);
            } catch (Exception e) {
                prompt.postValue(e.getMessage());
                return;
            }

            if (rspBean != null && rspBean.getCode() == 200) {
                String url = server + "/order/check?orderNo=" + record.getOrderNo();
                record.setTomsDigitalReceiptUrl(url);
                showUrl(url);
                LoggerUtils.d("upload receipt success");
            } else {
                // A non-200 code shows the server's message, and a null parsed body shows an empty
                // prompt.
                prompt.postValue(rspBean != null ? rspBean.getMsg() : "");
            }
        });
    }
}
