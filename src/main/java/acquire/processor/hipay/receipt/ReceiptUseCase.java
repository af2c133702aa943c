/*
 * Builds a transaction receipt as one Bitmap by feeding a BitmapDraw, in a fixed top-to-bottom
 * order, with the logo, merchant header, terminal IDs, date, transaction type, card and reference
 * data, EMV tags, amounts, DCC block, cash change, QR code, verification section, copy label and
 * end line. All content comes from the Transaction passed to the constructor, plus the receipt
 * type and reprint flag. The constructor only stores these, and each getReceipt call draws the
 * whole receipt again from them. Labels are resolved through the private getString helper against
 * the application context.
 */
package acquire.processor.hipay.receipt;

import acquire.processor.hipay.R;
import acquire.processor.hipay.constant.HiPayProcessorConst;
import acquire.processor.hipay.constant.ReceiptConsts;
import acquire.processor.hipay.datatbase.model.Transaction;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.SparseArray;

import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.bean.AmountDetail;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.BytesUtils;
import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.FormatUtils;
import com.selveto.hipay.base.utils.TlvUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.qrcode.QRCodeUtils;
import com.selveto.hipay.hal.printer.BitmapDraw;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 打印Receipt使用用例
 *
 */

public class ReceiptUseCase implements IReceiptUseCase {
    private final Transaction transaction;  //交易信息
    private final int receiptType;          //小票类型
    private final boolean isReprint;        //是否打印副本

    /**
     * Stores the arguments without checking them; a null record is accepted here, and getReceipt
     * then returns null instead of a bitmap.
     */
    public ReceiptUseCase(Transaction record, int receiptType, boolean isReprint) {
        this.transaction = record;
        this.receiptType = receiptType;
        this.isReprint = isReprint;
    }

    /**
     * Each text, image or feedPaper call adds content below the previous one, so the order of the
     * statements below is the printed order, and moving a block moves it on paper. Returns null
     * only when there is no transaction.
     */
    @Override
    public Bitmap getReceipt() {
        if (transaction == null) {
            return null;
        }
        BitmapDraw bitmapDraw = new BitmapDraw();

        // load receipt logo from assets directory
        try (InputStream logoIs = AppContextProvider.getAppContext().getAssets().open(HiPayProcessorConst.HIPAY_LOGO_IMG)) {
            Bitmap logo = BitmapFactory.decodeStream(logoIs);
            bitmapDraw.image(logo);
        } catch (IOException e) {
            LoggerUtils.e("receipt logo load failed!", e);
        }

        //merchant name
        bitmapDraw.text(transaction.getMerchantName() != null ? transaction.getMerchantName() : "",
                ReceiptConsts.ReceiptSize.NORMAL, false, Paint.Align.CENTER);

        //merchant address, one line each
        List<String> templates = new ArrayList<String>();
        // Only non-empty address lines are collected, so missing lines leave no blank rows. Unlike
        // these, a null merchant name or phone is still printed as an empty centered line.
        if (!TextUtils.isEmpty(transaction.getAddress1())) {
            templates.add(transaction.getAddress1());
        }
        if (!TextUtils.isEmpty(transaction.getAddress2())) {
            templates.add(transaction.getAddress2());
        }
        if (!TextUtils.isEmpty(transaction.getAddress3())) {
            templates.add(transaction.getAddress3());
        }

        if (!TextUtils.isEmpty(transaction.getAddress4())) {
            templates.add(transaction.getAddress4());
        }

        // Each collected address line is drawn as its own centered row, in order one to four.
        for (String template : templates) {
            bitmapDraw.text(template, ReceiptConsts.ReceiptSize.NORMAL, false, Paint.Align.CENTER);
        }


        //merchant phone
        bitmapDraw.text(transaction.getMerchantPhone() != null ? transaction.getMerchantPhone() : "",
                ReceiptConsts.ReceiptSize.NORMAL, false, Paint.Align.CENTER);

        //MID & TID
        bitmapDraw.text(getString(R.string.processor_receipt_item_mid), transaction.getMid(), ReceiptConsts.ReceiptSize.NORMAL, false);
        // The two-string overload of text is used for label/value rows throughout. MID and TID
        // rows are printed unconditionally, even when their values are empty.
        bitmapDraw.text(getString(R.string.processor_receipt_item_tid), transaction.getTid(), ReceiptConsts.ReceiptSize.NORMAL, false);

        // Only a null operator is skipped; an empty string still prints the operator row.
        if (transaction.getOperator() != null) {
            bitmapDraw.text(getString(R.string.processor_receipt_operator_title), transaction.getOperator(), ReceiptConsts.ReceiptSize.NORMAL, true);
        }

        //transaction date & time
        Date txnDate = transaction.getTime();
        // The same Date is formatted twice with separate patterns so date and time can be passed
        // as the two strings of one row.
        String dateStr = DateUtils.formatTime(txnDate, "yyyy/MM/dd");
        String timeStr = DateUtils.formatTime(txnDate, "HH:mm:ss");
        bitmapDraw.text(dateStr, timeStr, ReceiptConsts.ReceiptSize.NORMAL, true);

        //transaction type
        bitmapDraw.text(transaction.getTxnType(),
                ReceiptConsts.ReceiptSize.LARGE, true, Paint.Align.CENTER);

        //card no
        if (!TextUtils.isEmpty(transaction.getCardNo())) {
            // The card scheme is used as the row's label and the masked card number as its value;
            // the row is skipped entirely when there is no card number.
            bitmapDraw.text(transaction.getCardScheme(),
                    FormatUtils.maskCardNo(transaction.getCardNo()),
                    ReceiptConsts.ReceiptSize.NORMAL, true);
        }

        //交易方式
        int entryMode = transaction.getEntryMode();
        // Entry mode is printed only for a positive mode and for transaction types other than
        // ScanPay, QrCode and QrRefund. Any mode value not listed in the switch keeps the
        // "unknown" description; for example, mode 17 shares the mag description with 1, while
        // mode 3 prints unknown.
        if (entryMode > 0 && !transaction.getTxnType().equals("ScanPay") && !transaction.getTxnType().equals("QrCode") && !transaction.getTxnType().equals("QrRefund")) {
            String entryModeStr = getString(R.string.processor_entry_description_unknown);
            switch (entryMode) {
                case 2:
                    entryModeStr = getString(R.string.processor_entry_description_insert);
                    break;
                case 4:
                    entryModeStr = getString(R.string.processor_entry_description_tap);
                    break;
                case 1:
                case 17:
                    entryModeStr = getString(R.string.processor_entry_description_mag);
                    break;
                case 8:
                    entryModeStr = getString(R.string.processor_entry_description_manual);
                    break;
            }
            bitmapDraw.text(entryModeStr, ReceiptConsts.ReceiptSize.NORMAL, true, Paint.Align.CENTER);
        }

        //order No
        if (!TextUtils.isEmpty(transaction.getOrderNo())) {
            // Order number and transaction number are each printed only when non-empty.
            bitmapDraw.text(getString(R.string.processor_receipt_item_order_no), transaction.getOrderNo(), ReceiptConsts.ReceiptSize.NORMAL, false);
        }
        if (!TextUtils.isEmpty(transaction.getTxnNo())) {
            bitmapDraw.text(getString(R.string.processor_receipt_item_txn_no), transaction.getTxnNo(), ReceiptConsts.ReceiptSize.NORMAL, false);
        }

        //response code
        if (!TextUtils.isEmpty(transaction.getResultCode())) {
            // Response code, auth codes and RRNs follow the same rule: a row appears only for a
            // non-empty value, while the STAN row below is always printed.
            bitmapDraw.text(getString(R.string.processor_receipt_item_response_code), transaction.getResultCode(), ReceiptConsts.ReceiptSize.NORMAL, true);
        }
        //STAN & RRN
        bitmapDraw.text(getString(R.string.processor_receipt_item_trans_no), transaction.getStan(), ReceiptConsts.ReceiptSize.NORMAL, true);
        if (!TextUtils.isEmpty(transaction.getOrderNo())) {
            bitmapDraw.text(getString(R.string.processor_receipt_item_order), transaction.getOrderNo(), ReceiptConsts.ReceiptSize.NORMAL, true);
        }
        if (!TextUtils.isEmpty(transaction.getAuthCode())) {
            bitmapDraw.text(getString(R.string.processor_receipt_item_auth_code), transaction.getAuthCode(), ReceiptConsts.ReceiptSize.NORMAL, true);
        }
        if (!TextUtils.isEmpty(transaction.getOrigAuthCode())) {
            bitmapDraw.text(getString(R.string.processor_receipt_item_original_auth_code), transaction.getOrigAuthCode(), ReceiptConsts.ReceiptSize.NORMAL, true);
        }

        if (!TextUtils.isEmpty(transaction.getRrn())) {
            bitmapDraw.text(getString(R.string.processor_receipt_item_rrn), transaction.getRrn(), ReceiptConsts.ReceiptSize.NORMAL, true);
        }
        if (!TextUtils.isEmpty(transaction.getOrigRrn())) {
            bitmapDraw.text(getString(R.string.processor_receipt_item_original_rrn), transaction.getOrigRrn(), ReceiptConsts.ReceiptSize.NORMAL, true);
        }

        //EMV data
        if (!TextUtils.isEmpty(transaction.getEmvPrintData())) {
            // The stored EMV data is a hex string, converted to bytes and parsed into a
            // SparseArray keyed by the numeric tag, so the case labels below are decimal tag
            // values (for example 40722 is 0x9F12). A null parse result prints no EMV rows.
            SparseArray<byte[]> tlvMap = TlvUtils.getTlvList(BytesUtils.hexToBytes(transaction.getEmvPrintData()));
            // SparseArray walks keys in ascending order, so tag 80 is seen before 40722. This flag
            // lets only the first label that passes the ASCII check be printed; a non-ASCII 0x50
            // therefore lets 0x9F12 be tried next.
            boolean hasAppDisplayed = false;
            if (tlvMap != null) {
                for (int i = 0; i < tlvMap.size(); i++) {
                    int tag = tlvMap.keyAt(i);
                    byte[] value = tlvMap.get(tag);
                    switch (tag) {
                        // 0x50 / 0x9F12: application label / preferred name
                        case 80:
                        case 40722:
                            if (!hasAppDisplayed) {
                                String appName = new String(value);
                                // The regex requires the whole decoded string to be ASCII; labels
                                // with any other characters are skipped rather than printed.
                                if (appName.matches("\\A\\p{ASCII}*\\z")) {
                                    bitmapDraw.text(getString(R.string.processor_receipt_item_emv_app), appName, ReceiptConsts.ReceiptSize.SMALL, false);
                                    hasAppDisplayed = true;
                                }
                            }
                            break;

                        // 0x4F: AID
                        case 79:
                            // AID, cryptogram, TVR, TSI and ATC are binary values, printed through
                            // BytesUtils.bcdToString in small type. Each tag present prints one
                            // row.
                            bitmapDraw.text(getString(R.string.processor_receipt_item_emv_aid), BytesUtils.bcdToString(value), ReceiptConsts.ReceiptSize.SMALL, false);
                            break;

                        // 0x9F26: application cryptogram
                        case 40742:
                            bitmapDraw.text(getString(R.string.processor_receipt_item_emv_ac), BytesUtils.bcdToString(value), ReceiptConsts.ReceiptSize.SMALL, false);
                            break;

                        // 0x95: TVR
                        case 149:
                            bitmapDraw.text(getString(R.string.processor_receipt_item_emv_tvr), BytesUtils.bcdToString(value), ReceiptConsts.ReceiptSize.SMALL, false);
                            break;

                        // 0x9B: TSI
                        case 155:
                            bitmapDraw.text(getString(R.string.processor_receipt_item_emv_tsi), BytesUtils.bcdToString(value), ReceiptConsts.ReceiptSize.SMALL, false);
                            break;

                        // 0x9F36: ATC
                        case 40758:
                            bitmapDraw.text(getString(R.string.processor_receipt_item_emv_atc), BytesUtils.bcdToString(value), ReceiptConsts.ReceiptSize.SMALL, false);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        //金额
        String sign = "";
        // A direction of -1 sets a minus sign that is passed into every amount format string
        // below, including subtotal, tip, tax, fee, total, DCC and cash rows.
        if (transaction.getAmountDirection() == -1) {
            sign = "-";
        }
        String currencySymbol = CurrencyUtils.getCurrencySymbol(transaction.getCurrencyCode());

        AmountDetail amountDetail = transaction.getAmountDetail();
        long tax = amountDetail.getTax();
        long subTotal = amountDetail.getSubtotal();
        long tip = amountDetail.getTip();
        // The service fee is looked up in the amount detail under the key "serviceFee"; the fee
        // row is printed only when the amount is positive.
        long serviceAmount = amountDetail.getFeeAmount("serviceFee");
        long txnAmount = transaction.getAmount();

        boolean hasSubTotalAmount = true;
        // The subtotal row is hidden when no subtotal is recorded or when it equals the charged
        // amount. For example, with a subtotal of 1000 and an amount of 1150 (after a tip of 150),
        // the subtotal is shown; with both at 1000 it is not.
        if (!amountDetail.hasSubtotal() || subTotal == txnAmount) {
            hasSubTotalAmount = false;
        }

        if (hasSubTotalAmount) {
            //Subtotal
            bitmapDraw.text(getString(R.string.processor_receipt_divider), ReceiptConsts.ReceiptSize.NORMAL, false, Paint.Align.CENTER);
            String subtotalAmtStr = getString(R.string.processor_receipt_item_amount_format, sign, AmountUtils.formatAmount(subTotal, currencySymbol));
            bitmapDraw.text(getString(R.string.processor_receipt_sub_total_title), subtotalAmtStr, ReceiptConsts.ReceiptSize.NORMAL, true);
        }

        //小费
        if (tip > 0) {
            String tipAmtStr = getString(R.string.processor_receipt_item_amount_format, sign, AmountUtils.formatAmount(tip, currencySymbol));
            bitmapDraw.text(getString(R.string.processor_receipt_tip_title), tipAmtStr, ReceiptConsts.ReceiptSize.NORMAL, true);
        }
        if (tax > 0) {
            String taxAmtStr = getString(R.string.processor_receipt_item_amount_format, sign, AmountUtils.formatAmount(tax, currencySymbol));
            bitmapDraw.text(getString(R.string.processor_receipt_tax_title), taxAmtStr, ReceiptConsts.ReceiptSize.NORMAL, true);
        }
        if (serviceAmount > 0) {
            String serviceAmtStr = getString(R.string.processor_receipt_item_amount_format, sign, AmountUtils.formatAmount(serviceAmount, currencySymbol));
            bitmapDraw.text(getString(R.string.processor_receipt_service_fee_amount), serviceAmtStr, ReceiptConsts.ReceiptSize.NORMAL, true);
        }

        // With a positive subtotal, the transaction amount is printed after a divider under the
        // total title. Otherwise the same amount is printed under the plain amount title. Both are
        // in large type.
        if (subTotal > 0) {
            bitmapDraw.text(getString(R.string.processor_receipt_divider), ReceiptConsts.ReceiptSize.NORMAL, true, Paint.Align.CENTER);
            String totalAmtStr = getString(R.string.processor_receipt_item_amount_format, sign, AmountUtils.formatAmount(txnAmount, currencySymbol));
            bitmapDraw.text(getString(R.string.processor_receipt_total_title), totalAmtStr, ReceiptConsts.ReceiptSize.LARGE, true);
        } else {
            String amtStr = getString(R.string.processor_receipt_item_amount_format, sign, AmountUtils.formatAmount(txnAmount, currencySymbol));
            bitmapDraw.text(getString(R.string.processor_receipt_item_amount), amtStr, ReceiptConsts.ReceiptSize.LARGE, true);
        }

        //DCC
        if (transaction.getDccExchangeAmount() != 0) {
            CurrencyUtils.CurrencyBean currency = CurrencyUtils.getCurrency(transaction.getDccCurrency());
            bitmapDraw.text(getString(R.string.processor_receipt_divider), ReceiptConsts.ReceiptSize.NORMAL, true, Paint.Align.CENTER);
            bitmapDraw.text(getString(R.string.processor_receipt_dcc_title), ReceiptConsts.ReceiptSize.NORMAL, true, Paint.Align.CENTER);
            // The currency bean looked up from the DCC currency supplies both the alpha code shown
            // here and the symbol used for the DCC amounts below.
            bitmapDraw.text(getString(R.string.processor_receipt_dcc_cardholder_cur), currency.getAlphaCode(), ReceiptConsts.ReceiptSize.NORMAL, true);
            bitmapDraw.text(getString(R.string.processor_receipt_dcc_rate), transaction.getDccExchangeRate(), ReceiptConsts.ReceiptSize.NORMAL, true);
            String dccAmountStr = AmountUtils.formatAmount(transaction.getDccExchangeAmount(), currency.getSymbol());
            String dccServiceFeeStr = AmountUtils.formatAmount(transaction.getDccFeedAmount(), currency.getSymbol());
            bitmapDraw.text(getString(R.string.processor_receipt_dcc_amount, currency.getAlphaCode()),
                    getString(R.string.processor_receipt_item_amount_format, sign, dccAmountStr),
                    ReceiptConsts.ReceiptSize.NORMAL, true);
            bitmapDraw.text(getString(R.string.processor_receipt_dcc_service_fee),
                    getString(R.string.processor_receipt_item_amount_format, sign, dccServiceFeeStr),
                    ReceiptConsts.ReceiptSize.NORMAL, true);
            String dccTotal = AmountUtils.formatAmount(transaction.getDccExchangeAmount() + transaction.getDccFeedAmount(), currency.getSymbol());
            bitmapDraw.text(getString(R.string.processor_receipt_dcc_total),
                    getString(R.string.processor_receipt_item_amount_format, sign, dccTotal),
                    ReceiptConsts.ReceiptSize.NORMAL, true);
            bitmapDraw.text(getString(R.string.processor_receipt_divider), ReceiptConsts.ReceiptSize.NORMAL, true, Paint.Align.CENTER);
        }

        //cash
        long cashAmount = transaction.getReceivedCash();
        // Received cash and change are printed only when cash was received; change is the received
        // amount minus the transaction amount, for example 2000 received on 1500 prints 500
        // change.
        if (cashAmount > 0) {
            String cashAmountStr = getString(R.string.processor_receipt_item_amount_format, sign, AmountUtils.formatAmount(cashAmount, currencySymbol));
            String changeAmountStr = getString(R.string.processor_receipt_item_amount_format, sign, AmountUtils.formatAmount(cashAmount - txnAmount, currencySymbol));
            bitmapDraw.text(getString(R.string.processor_receipt_received_cash_title), cashAmountStr, ReceiptConsts.ReceiptSize.LARGE, true);
            bitmapDraw.text(getString(R.string.processor_receipt_change_title), changeAmountStr, ReceiptConsts.ReceiptSize.LARGE, true);
        }

        //two dimension code
        if (transaction.getTxnType().equals("QrCode") || transaction.getTxnType().equals("ScanPay") || transaction.getTxnType().equals("QrRefund")) {
            if (!TextUtils.isEmpty(transaction.getRrn())) {
                Bitmap bit = QRCodeUtils.create2dCode(transaction.getRrn());
                if (bit != null) {
                    bitmapDraw.image(bit);
                }
            }
        }

        //sign & verify
        switch (transaction.getTxnType()) {
            case "NfcSale":
            case "QrCode":
            case "CashSale":
            case "CashRefund":
            case "QrRefund":
            case "ScanPay":
            case "FingerprintSale":
                break;
            default:
                // The PIN line and the signature section are independent, so a receipt can show
                // both the PIN-verified text and a signature area.
                if (transaction.isPinEntered()) {
                    bitmapDraw.text(getString(R.string.processor_receipt_item_pin_verified), ReceiptConsts.ReceiptSize.NORMAL, true, Paint.Align.CENTER);
                }
                // When a signature is required, a stored signature file is drawn as an image.
                // Without a path, blank paper is fed instead, using the SIGN_FEED amount, so a
                // signature can be written by hand. The signature line, a 20-unit feed and the
                // acknowledgement text follow in both cases.
                if (transaction.isSignatureRequired()) {
                    if (!TextUtils.isEmpty(transaction.getSignPath())) {
                        Bitmap signBitmap = BitmapFactory.decodeFile(transaction.getSignPath());
                        bitmapDraw.image(signBitmap);
                    } else {
                        bitmapDraw.feedPaper(ReceiptConsts.ReceiptSize.SIGN_FEED);
                    }
                    bitmapDraw.text(getString(R.string.processor_receipt_item_signature_line), ReceiptConsts.ReceiptSize.NORMAL, false, Paint.Align.CENTER);
                    bitmapDraw.feedPaper(20);
                    bitmapDraw.text("CUSTOMER ACKNOWLEDGES RECEIPT OF",ReceiptConsts.ReceiptSize.SMALL, false, Paint.Align.CENTER);
                    bitmapDraw.text("GOODS AND/OR SERVICES IN THE AMOUNT",ReceiptConsts.ReceiptSize.SMALL, false, Paint.Align.CENTER);
                    bitmapDraw.text("OF THE TOTAL SHOWN HEREON AND AGREES",ReceiptConsts.ReceiptSize.SMALL, false, Paint.Align.CENTER);
                    bitmapDraw.text("TO PERFORM THE OBLIGATIONS SET FORTH ",ReceiptConsts.ReceiptSize.SMALL, false, Paint.Align.CENTER);
                    bitmapDraw.text("BY THE CUSTOMER'S AGREEMENT WITH THE",ReceiptConsts.ReceiptSize.SMALL, false, Paint.Align.CENTER);
                    bitmapDraw.text("ISSUER",ReceiptConsts.ReceiptSize.SMALL, false, Paint.Align.CENTER);
                } else {
                    // When no signature is required, a single centered line replaces the whole
                    // signature area.
                    bitmapDraw.text(getString(R.string.processor_receipt_item_no_signature), ReceiptConsts.ReceiptSize.NORMAL, true, Paint.Align.CENTER);
                }
                break;
        }

        //copy type
        if (receiptType == ReceiptConsts.ReceiptType.CUSTOMER_COPY) {
            bitmapDraw.text(getString(R.string.processor_receipt_item_customer_copy), ReceiptConsts.ReceiptSize.NORMAL, true, Paint.Align.CENTER);
            bitmapDraw.text(getString(R.string.processor_receipt_item_customer_prompt), ReceiptConsts.ReceiptSize.SMALL, true, Paint.Align.CENTER);
        } else {
            bitmapDraw.text(getString(R.string.processor_receipt_item_merchant_copy), ReceiptConsts.ReceiptSize.NORMAL, true, Paint.Align.CENTER);
        }

        //reprint
        if (isReprint) {
            // The reprint flag is printed in the largest size, after the copy label.
            bitmapDraw.text(getString(R.string.processor_receipt_item_reprint_flag), ReceiptConsts.ReceiptSize.SUPER_LARGE, true, Paint.Align.CENTER);
        }

        bitmapDraw.text(getString(R.string.processor_receipt_end_line), ReceiptConsts.ReceiptSize.NORMAL, false, Paint.Align.CENTER);
        // Renders everything queued on the BitmapDraw, in call order, into the returned bitmap.
        return bitmapDraw.getBitmap();
    }

    /**
     * Resolves a string resource through the application context, filling any format arguments.
     * Called with no arguments, it returns the resource text without substitutions.
     */
    private String getString(int resId, Object... args) {
        Context context = AppContextProvider.getAppContext();
        return context.getString(resId, args);
    }
}
