/*
 * Turns orders with their records into one flat display list of date header entries and order
 * summary rows. setItems walks the orders in the order given, adds a header the first time each
 * date label appears, then derives amount, time, payment icon, multi-scheme flag, status text and
 * status color for a summary row. The constructor builds the first batch; add appends a later
 * batch to the same list and records the index span of the appended entries in range. clear swaps
 * in a new empty list and leaves range untouched.
 */
package acquire.app.bean;

import acquire.app.App;
import acquire.app.R;
import acquire.app.database.consts.OrderStatus;
import acquire.app.database.model.Order;
import acquire.app.database.model.OrderRecord;
import acquire.app.database.model.OrderWithRecords;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.base.constant.TxnType;
import com.selveto.hipay.base.constant.CardSchemes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderItems {
    /**
     * Headers and order rows share this list in insertion order.
     */
    private List<IOrderItem> items = new ArrayList<>();
    /**
     * Null until add is first called; afterwards it holds the start and exclusive end of the
     * latest batch, e.g. 10 existing items plus one new header and 3 orders give {10, 14}.
     */
    private int[] range;

    public OrderItems(List<OrderWithRecords> ordersWithRecords) {
        setItems(ordersWithRecords, items);
    }

    public void add(List<OrderWithRecords> newOrdersWithRecords) {
        int[] newRange = new int[2];
        newRange[0] = items.size();
        setItems(newOrdersWithRecords, items);
        newRange[1] = items.size();
        range = newRange;
    }

    /**
     * Afterwards getItems returns an empty list and isEmpty reports true.
     */
    public void clear() {
        // A new list replaces the old one, so a list obtained earlier from getItems keeps its
        // entries.
        items = new ArrayList<>();
    }

    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    /**
     * Returns the live list, so entries appended by later add calls show through it.
     */
    public List<IOrderItem> getItems() {
        return items;
    }

    public int[] getRange() {
        return range;
    }

    private void setItems(List<OrderWithRecords> ordersWithRecords, List<IOrderItem> items) {
        // Today's date is formatted once per call, so every order in one batch is compared against
        // the same day.
        String strToday = DateUtils.formatTime(new Date(), "yyyy MMMM dd");
        for (OrderWithRecords orderWithRecords : ordersWithRecords) {
            Order order = orderWithRecords.getOrder();

            // An order with no time gets no header of its own and lands under whatever header
            // precedes it.
            if (order.getOrderTime() != null) {
                // Year, month and day are compared, so only an order from today shows the today
                // label.
                String strDate = DateUtils.formatTime(order.getOrderTime(), "MMMM dd");
                if (strToday.equals(DateUtils.formatTime(order.getOrderTime(), "yyyy MMMM dd"))) {
                    strDate = App.getAppString(R.string.app_order_today);
                }

                // Relies on OrderTitle.equals comparing text and scans the whole list, including
                // earlier batches; if the input is not grouped by date, a later order whose label
                // already exists gets no new header and sits under the nearest preceding one.
                if (!items.contains(new OrderTitle(strDate))) {
                    items.add(new OrderTitle(strDate));
                }
            }

            OrderBriefInfo info = new OrderBriefInfo();
            info.orderId = order.getId();
            // The symbol comes from the order's currency code and is passed to the amount
            // formatter.
            String currency = CurrencyUtils.getCurrencySymbol(order.getCurrencyCode());
            info.amountText = AmountUtils.formatAmount(order.getOrderTotal(), currency);
            info.timeText = DateUtils.formatTime(order.getOrderTime());
            info.orderNo = order.getOrderNo();
            // Default icon, kept when no record sets another, for example an order with no
            // records.
            info.schemeIconId = R.drawable.core_scheme_unknow;

            List<Integer> schemes = new ArrayList<>();
            List<OrderRecord> records = orderWithRecords.getOrderRecords();
            // Every matching record overwrites schemeIconId, so the last one decides the icon,
            // while schemes gathers the distinct icons used.
            for (OrderRecord item : records) {

                String txnType = item.getTxnType();
                // A switch on a String throws NullPointerException if the record's type is null.
                switch (txnType) {
                    case TxnType.TXN_CASH_SALE:
                    case TxnType.TXN_CASH_REFUND:
                        info.schemeIconId = R.drawable.app_payment_method_cash;

                        if (!schemes.contains(R.drawable.app_payment_method_cash)) {
                            schemes.add(R.drawable.app_payment_method_cash);
                        }
                        break;
                    case TxnType.TXN_QR_CODE:
                    case TxnType.TXN_QR_REFUND:
                    case TxnType.TXN_SCAN_PAY:
                        info.schemeIconId = R.drawable.app_payment_method_qrcode;

                        if (!schemes.contains(R.drawable.app_payment_method_qrcode)) {
                            schemes.add(R.drawable.app_payment_method_qrcode);
                        }
                        break;
                    case TxnType.TXN_NFC_SALE:
                        info.schemeIconId = R.drawable.core_scheme_nfc;

                        if (!schemes.contains(R.drawable.core_scheme_nfc)) {
                            schemes.add(R.drawable.core_scheme_nfc);
                        }
                        break;
                    case TxnType.TXN_FINGERPRINT_SALE:
                        info.schemeIconId = R.drawable.core_scheme_fingerprint;

                        if (!schemes.contains(R.drawable.core_scheme_fingerprint)) {
                            schemes.add(R.drawable.core_scheme_fingerprint);
                        }
                        break;
                    // Any other type is handled as a card transaction and mapped by its card
                    // scheme.
                    default:
                        String cardScheme = item.getCardScheme();
                        // A null or empty scheme leaves the icon from earlier records and adds
                        // nothing to schemes.
                        if (!TextUtils.isEmpty(cardScheme)) {

                            switch (cardScheme) {
                                case CardSchemes.VISA:
                                    info.schemeIconId = R.drawable.core_scheme_visa;
                                    break;
                                case CardSchemes.CUP:
                                    info.schemeIconId = R.drawable.core_scheme_cup;
                                    break;
                                case CardSchemes.AMEX:
                                    info.schemeIconId = R.drawable.core_scheme_amex;
                                    break;
                                case CardSchemes.JCB:
                                    info.schemeIconId = R.drawable.core_scheme_jcb;
                                    break;
                                case CardSchemes.DISCOVER:
                                    info.schemeIconId = R.drawable.core_scheme_discover;
                                    break;
                                case CardSchemes.MASTER_CARD:
                                    info.schemeIconId = R.drawable.core_scheme_master_card;
                                    break;
                                // Unrecognized schemes still count once as a distinct scheme.
                                default:
                                    info.schemeIconId = R.drawable.core_scheme_unknow;
                                    break;
                            }

                            if (!schemes.contains(info.schemeIconId)) {
                                schemes.add(info.schemeIconId);
                            }
                        }
                        break;
                }

            }

            // Example: a cash record then a Visa record leave schemes as [cash, visa], so size 2
            // makes this true and the Visa icon, set last, is shown.
            info.multiScheme = schemes.size() > 1;
            info.statusText = OrderStatus.getDescription(order.getOrderStatus());

            // Raw status codes: 1 is green, -5 and -2 are red, 0 and every other value are yellow.
            switch (order.getOrderStatus()) {
                case 1:
                    info.statusColor = ContextCompat.getColor(App.getInstance(), R.color.base_positive_green);
                    break;
                case -5:
                case -2:
                    info.statusColor = ContextCompat.getColor(App.getInstance(), R.color.base_negative_red);
                    break;
                case 0:
                    // open order: shown with its own icon, then falls through to the warning color
                    info.multiScheme = false;
                    info.schemeIconId = R.drawable.app_order_open;
                default:
                    info.statusColor = ContextCompat.getColor(App.getInstance(), R.color.base_warn_yellow);
                    break;
            }

            // The row is added after any header created for it, so a new date's header always
            // comes directly before its first order.
            items.add(info);

        }
    }

    /**
     * Marker with no methods that lets headers and order rows share one list; callers tell them
     * apart by type.
     */
    public interface IOrderItem {
    }

    /**
     * Date header entry; its text-based equality is what lets setItems find an existing header
     * with contains.
     */
    public static class OrderTitle implements IOrderItem {

        private final String title;

        public OrderTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof OrderTitle)) {
                return false;
            }

            if (obj == this) {
                return true;
            }

            // Compares only the text.
            return title.equals(((OrderTitle) obj).title);
        }

    }

}
