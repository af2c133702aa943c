package acquire.app.database.beans;

import java.util.Date;

/**
 * Conditions picked in the order filter; a null field means no condition on it. The dates compare
 * whole days.
 */
public class OrderFilter {

    private Date from;

    private Date to;

    private int[] orderStatuses;

    private String[] tenders;

    public Date getFrom() {
        return from;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public Date getTo() {
        return to;
    }

    public void setTo(Date to) {
        this.to = to;
    }

    public int[] getOrderStatuses() {
        return orderStatuses;
    }

    public void setOrderStatuses(int[] orderStatuses) {
        this.orderStatuses = orderStatuses;
    }

    public String[] getTenders() {
        return tenders;
    }

    public void setTenders(String[] tenders) {
        this.tenders = tenders;
    }
}
