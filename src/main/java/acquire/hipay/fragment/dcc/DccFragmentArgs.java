/*
 * Carries the inputs of the DCC screen: the local amount, the local currency code and the DccInfo
 * list.
 */
package acquire.hipay.fragment.dcc;

import acquire.bizcontract.DccInfo;

import java.util.List;

public class DccFragmentArgs {
    private long localAmount;
    private String localCurrencyCode;
    /**
     * Its order fixes both the row order and the index passed back to the callback; init iterates
     * it, so it needs to be set before the view is created.
     */
    private List<DccInfo> dccInfos;

    public long getLocalAmount() {
        return localAmount;
    }

    public void setLocalAmount(long localAmount) {
        this.localAmount = localAmount;
    }

    public String getLocalCurrencyCode() {
        return localCurrencyCode;
    }

    public void setLocalCurrencyCode(String localCurrencyCode) {
        this.localCurrencyCode = localCurrencyCode;
    }

    public List<DccInfo> getDccInfos() {
        return dccInfos;
    }

    public void setDccInfos(List<DccInfo> dccInfos) {
        this.dccInfos = dccInfos;
    }

}
