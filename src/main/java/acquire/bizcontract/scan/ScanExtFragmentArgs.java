/*
 * Plain mutable holder for three int settings used when configuring an external scanner: connect
 * mode, baud rate and an HID scanner timeout in milliseconds. Each value reads as zero until its
 * setter is called.
 */
package acquire.bizcontract.scan;

public class ScanExtFragmentArgs {

    private int connectMode;

    private int baudRate;

    private int hidScannerTimeoutMs;

    public int getConnectMode() {
        return connectMode;
    }

    public void setConnectMode(int connectMode) {
        this.connectMode = connectMode;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public int getHidScannerTimeoutMs() {
        return hidScannerTimeoutMs;
    }

    public void setHidScannerTimeoutMs(int hidScannerTimeoutMs) {
        this.hidScannerTimeoutMs = hidScannerTimeoutMs;
    }
}
