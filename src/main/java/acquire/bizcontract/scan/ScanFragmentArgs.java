/*
 * Mutable holder for two scan options, an int priority scanner and a manual-entry flag; unset
 * fields read as zero and false.
 */
package acquire.bizcontract.scan;

public class ScanFragmentArgs {

    private int priorityScanner;

    private boolean supportManual;

    public int getPriorityScanner() {
        return priorityScanner;
    }

    public void setPriorityScanner(int priorityScanner) {
        this.priorityScanner = priorityScanner;
    }

    public boolean isSupportManual() {
        return supportManual;
    }

    public void setSupportManual(boolean supportManual) {
        this.supportManual = supportManual;
    }
}
