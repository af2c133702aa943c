package acquire.app.database.beans;

import java.util.Date;

/**
 * Conditions picked in the transaction filter; a null field means no condition on it. The dates
 * compare whole days.
 */
public class RecordFilter {

    private Date from;

    private Date to;

    private String[] tenders;

    private String[] txnTypes;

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

    public String[] getTenders() {
        return tenders;
    }

    public void setTenders(String[] tenders) {
        this.tenders = tenders;
    }

    public String[] getTxnTypes() {
        return txnTypes;
    }

    public void setTxnTypes(String[] txnTypes) {
        this.txnTypes = txnTypes;
    }
}
