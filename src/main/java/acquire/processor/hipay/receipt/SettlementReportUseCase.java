/*
 * Renders a settlement report as one bitmap receipt from the bean given to the constructor.
 * getReceipt draws top to bottom onto a single BitmapDraw: the logo, the merchant header, MID and
 * TID, the date and batch, the settlement title, one row per counted transaction summary, a totals
 * row and an end line. It then returns the finished bitmap. Every label comes from string
 * resources through the app context from AppContextProvider, which getString also uses.
 */
package acquire.processor.hipay.receipt;

import acquire.processor.hipay.R;
import acquire.processor.hipay.bean.HiPaySettleReceiptBean;
import acquire.processor.hipay.constant.HiPayProcessorConst;
import acquire.processor.hipay.constant.ReceiptConsts;
import acquire.processor.hipay.datatbase.model.TransactionSummary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.TextUtils;

import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.printer.BitmapDraw;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SettlementReportUseCase implements IReceiptUseCase{
    /**
     * Source of every printed value; it is set once by the constructor and only read afterwards.
     */
    private HiPaySettleReceiptBean settleReceiptBean;

    public SettlementReportUseCase(HiPaySettleReceiptBean settleReceiptBean){
        this.settleReceiptBean = settleReceiptBean;
    }

    @Override
    public Bitmap getReceipt() {
        BitmapDraw bitmapDraw = new BitmapDraw();
        // try-with-resources closes the asset stream; if the logo cannot be opened, the stack
        // trace is printed and the receipt is still drawn without the image.
        try (InputStream logo = AppContextProvider.getAppContext().getAssets().open(HiPayProcessorConst.HIPAY_LOGO_IMG)) {
            bitmapDraw.image(BitmapFactory.decodeStream(logo));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A null merchant name still draws a centred empty line, so the header keeps its height;
        // the phone line below does the same.
        bitmapDraw.text(settleReceiptBean.getMerchantName() != null? settleReceiptBean.getMerchantName() : "",
                ReceiptConsts.ReceiptSize.NORMAL, false, Paint.Align.CENTER);

        // Only non-empty address lines are collected, so missing ones leave no blank rows;
        // TextUtils.isEmpty skips both null and "".
        List<String> addresses = new ArrayList<>();
        if(!TextUtils.isEmpty(settleReceiptBean.getAddress1())){
            addresses.add(settleReceiptBean.getAddress1());
        }
        if(!TextUtils.isEmpty(settleReceiptBean.getAddress2())){
            addresses.add(settleReceiptBean.getAddress2());
        }
        if(!TextUtils.isEmpty(settleReceiptBean.getAddress3())){
            addresses.add(settleReceiptBean.getAddress3());
        }
        if(!TextUtils.isEmpty(settleReceiptBean.getAddress4())){
            addresses.add(settleReceiptBean.getAddress4());
        }
        for(String address:addresses){
            bitmapDraw.text(address, ReceiptConsts.ReceiptSize.NORMAL, false, Paint.Align.CENTER);
        }

        bitmapDraw.text(settleReceiptBean.getMerchantPhone() != null? settleReceiptBean.getMerchantPhone() : "",
                ReceiptConsts.ReceiptSize.NORMAL, false, Paint.Align.CENTER);

        // These two-argument text calls draw a label and its value on one row.
        bitmapDraw.text(getString(R.string.processor_receipt_item_mid), settleReceiptBean.getMid(),
                ReceiptConsts.ReceiptSize.NORMAL, false);
        bitmapDraw.text(getString(R.string.processor_receipt_item_tid), settleReceiptBean.getTid(),
                ReceiptConsts.ReceiptSize.NORMAL, false);

        bitmapDraw.text(settleReceiptBean.getSettleDate(), settleReceiptBean.getSettleTime(),
                ReceiptConsts.ReceiptSize.NORMAL, true);
        bitmapDraw.text(getString(R.string.processor_receipt_settle_batch_no), settleReceiptBean.getBatch(),
                ReceiptConsts.ReceiptSize.NORMAL, true);

        bitmapDraw.text(getString(R.string.processor_receipt_name_settle),
                ReceiptConsts.ReceiptSize.LARGE, true, Paint.Align.CENTER);

        // The list must be non-null for the loop below. Only rows whose amount target is 1 are
        // printed and counted; any other target is only logged.
        List<TransactionSummary> transactionSummaries = settleReceiptBean.getTransactionSummaries();
        long totalAmt = 0;
        int totalNum = 0;
        for(TransactionSummary transactionSummary : transactionSummaries){
            long amt = transactionSummary.getAmount();
            int num = transactionSummary.getCount();
            int amountTarget = transactionSummary.getAmountTarget();
            if(amountTarget == 1){
                int amountDirection = transactionSummary.getAmountDirection();
                // 1 adds to the total, -1 subtracts, anything else is skipped
                if(amountDirection == 1){
                    totalAmt += amt;
                }else if(amountDirection == -1){
                    totalAmt -= amt;
                }else{
                    // A skipped row is neither printed nor added to totalNum.
                    continue;
                }
                // Each printed row shows the type, the count and the amount as stored, since the
                // direction only changes the running total. Example: SALE with count 3 and amount
                // 10000 (direction 1), and REFUND with count 1 and amount 2500 (direction -1),
                // give totalNum 4 and totalAmt 7500.
                bitmapDraw.text(transactionSummary.getTxnType(), num+"", AmountUtils.formatAmount(amt),
                        ReceiptConsts.ReceiptSize.NORMAL, false);
                totalNum += num;
            }else{
                LoggerUtils.d("Amount target is " + amountTarget + " Type:" + transactionSummary.getTxnType());
            }
        }
        bitmapDraw.text(getString(R.string.processor_receipt_settle_total), String.valueOf(totalNum), AmountUtils.formatAmount(totalAmt),
                ReceiptConsts.ReceiptSize.NORMAL, false);

        bitmapDraw.text(getString(R.string.processor_receipt_end_line), ReceiptConsts.ReceiptSize.NORMAL, false, Paint.Align.CENTER);

        return bitmapDraw.getBitmap();
    }

    /**
     * Context.getString treats the resource as a format pattern for formatArgs; every call in this
     * class passes none.
     */
    private String getString(int resId, Object... formatArgs) {
        Context context = AppContextProvider.getAppContext();
        return context.getString(resId, formatArgs);
    }
}
