/*
 * Display row for one order in the mixed order list; OrderItems writes the package-private fields
 * directly, and views read them through the getters.
 */
package acquire.app.bean;

public class OrderBriefInfo implements OrderItems.IOrderItem {

    /**
     * Sole key for equals; two rows with the same id are equal even if their texts differ.
     */
    long orderId;
    int schemeIconId;
    boolean multiScheme;
    String orderNo;
    String timeText;
    String amountText;
    String statusText;
    int statusColor;

    public int getSchemeIconId() {
        return schemeIconId;
    }

    public boolean isMultiScheme() {
        return multiScheme;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTimeText() {
        return timeText;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getStatusColor() {
        return statusColor;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof check also returns false for null.
        if (!(obj instanceof OrderBriefInfo)) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        return orderId == ((OrderBriefInfo) obj).orderId;
    }

}
