/*
 * Renders an order as a receipt image for printing. The constructor takes the brief display info
 * and the stored order. getReceipt then draws, top to bottom, a header, the order number, the
 * status and note, one row per sale item, an optional amount breakdown, the total and a closing
 * line into a BitmapDraw, and returns its bitmap. printPrompt returns a fixed prompt string, and
 * every label is read from the app's string resources.
 */
package acquire.app.fragment.main.orders.details.receipt;

import acquire.app.App;
import acquire.app.R;
import acquire.app.bean.OrderBriefInfo;
import acquire.app.consts.AppReceiptConsts.ReceiptSize;
import acquire.app.database.beans.SaleItem;
import acquire.app.database.model.Order;
import acquire.bizcontract.FeeCode;
import acquire.bizcontract.ParamsConst;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.selveto.hipay.base.bean.AmountDetail;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.hal.printer.BitmapDraw;

import java.util.List;

public class OrderReceiptUseCase {

    /**
     * Supplies the time and status text already formatted; getReceipt prints them unchanged.
     */
    private final OrderBriefInfo briefInfo;
    private final Order order;

    public OrderReceiptUseCase(OrderBriefInfo briefInfo, Order order) {
        this.briefInfo = briefInfo;
        this.order = order;
    }

    public String printPrompt() {
        return getString(R.string.app_order_receipt_prompt);
    }

    /**
     * Each call starts a new BitmapDraw, so rows are laid out in call order and the bitmap holds
     * only this order.
     */
    public Bitmap getReceipt() {
        BitmapDraw bitmapDraw = new BitmapDraw();
        // The merchant name is read from the terminal parameters, not from the order.
        bitmapDraw.text(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_MERCHANT_NAME), ReceiptSize.SUPER_LARGE, true, Paint.Align.CENTER);
        // An empty string draws a blank spacer line.
        bitmapDraw.text("", ReceiptSize.LARGE, true, Paint.Align.CENTER);

        bitmapDraw.text(briefInfo.getTimeText(), ReceiptSize.NORMAL, true, Paint.Align.CENTER);
        bitmapDraw.text("#" + order.getOrderNo(), ReceiptSize.LARGE, true, Paint.Align.CENTER);

        bitmapDraw.text(getString(R.string.app_order_receipt_status), briefInfo.getStatusText(), ReceiptSize.NORMAL, true);
        bitmapDraw.text(order.getNote(), ReceiptSize.NORMAL, true, Paint.Align.LEFT);
        bitmapDraw.text("", ReceiptSize.LARGE, true, Paint.Align.CENTER);

        // The symbol is resolved once from the order's currency code and reused for every amount,
        // so item prices and totals are formatted the same way.
        String currency = CurrencyUtils.getCurrencySymbol(order.getCurrencyCode());
        List<SaleItem> saleItems = order.getSaleItems();
        // A null item list prints no item rows, but the breakdown and total still print.
        if (saleItems != null) {
            // Each item gives its name, an "x" quantity such as "x2", and its price.
            for (SaleItem saleItem : saleItems) {
                bitmapDraw.text(saleItem.getProductName(), "x" + saleItem.getQuantity(),
                        AmountUtils.formatAmount(saleItem.getPrice(), currency), ReceiptSize.NORMAL, true);
            }
        }

        AmountDetail orderAmountDetail = order.getOrderAmountDetail();
        // The breakdown prints only when the subtotal differs from the total. For example,
        // subtotal 1000, tax 100 and total 1100 print the divider, subtotal and tax, while
        // subtotal 1000 and total 1000 go straight to the total.
        if (orderAmountDetail.getSubtotal() != order.getOrderTotal()) {
            bitmapDraw.text(getString(R.string.app_order_receipt_divider), ReceiptSize.NORMAL, true, Paint.Align.CENTER);
            bitmapDraw.text(getString(R.string.app_order_detail_subtotal),
                    AmountUtils.formatAmount(orderAmountDetail.getSubtotal(), currency), ReceiptSize.LARGE, true);
            // Tax, service fee and tip each get a row only when positive, so zero charges leave no
            // empty lines.
            if (orderAmountDetail.getTax() > 0) {
                bitmapDraw.text(getString(R.string.app_order_detail_tax),
                        AmountUtils.formatAmount(orderAmountDetail.getTax(), currency), ReceiptSize.LARGE, true);
            }
            if (orderAmountDetail.getFeeAmount(FeeCode.SERVICE_FEE) > 0) {
                bitmapDraw.text(getString(R.string.app_order_detail_service_fee),
                        AmountUtils.formatAmount(orderAmountDetail.getFeeAmount(FeeCode.SERVICE_FEE), currency), ReceiptSize.LARGE, true);
            }
            if (orderAmountDetail.getTip() > 0) {
                bitmapDraw.text(getString(R.string.app_order_detail_tip),
                        AmountUtils.formatAmount(orderAmountDetail.getTip(), currency), ReceiptSize.LARGE, true);
            }
        }

        // The divider and total print in every case, whether or not the breakdown appeared.
        bitmapDraw.text(getString(R.string.app_order_receipt_divider), ReceiptSize.NORMAL, true, Paint.Align.CENTER);
        bitmapDraw.text(getString(R.string.app_order_detail_total),
                AmountUtils.formatAmount(order.getOrderTotal(), currency), ReceiptSize.LARGE, true);


        bitmapDraw.text(getString(R.string.app_order_receipt_end_line), ReceiptSize.NORMAL, false, Paint.Align.CENTER);
        return bitmapDraw.getBitmap();
    }

    /**
     * Resolves a resource string through the application object and passes along any format
     * arguments.
     */
    private String getString(int resId, Object... formatArgs) {
        return App.getAppString(resId, formatArgs);
    }
}
