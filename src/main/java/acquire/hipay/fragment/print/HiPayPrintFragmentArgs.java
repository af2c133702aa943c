/*
 * Carries the options for one print run: whether an external printer is used, with its connection
 * mode and baud rate, a prompt message value and the receipt bitmap.
 * HiPayPrintFragment.newInstance stores it and hands it unchanged to HiPayPrintViewModel.init. It
 * does no checks, so any field left unset keeps its Java default (false, 0 or null).
 */
package acquire.hipay.fragment.print;

import android.graphics.Bitmap;

public class HiPayPrintFragmentArgs {
    private boolean externalPrinter;
    private int externalConnectMode;
    private int externalBaudRate;
    private int promptsMessage;
    private Bitmap receiptBitmap;

    public boolean isExternalPrinter() {
        return externalPrinter;
    }

    public void setExternalPrinter(boolean externalPrinter) {
        this.externalPrinter = externalPrinter;
    }

    public int getExternalConnectMode() {
        return externalConnectMode;
    }

    public void setExternalConnectMode(int externalConnectMode) {
        this.externalConnectMode = externalConnectMode;
    }

    public int getExternalBaudRate() {
        return externalBaudRate;
    }

    public void setExternalBaudRate(int externalBaudRate) {
        this.externalBaudRate = externalBaudRate;
    }

    public int getPromptsMessage() {
        return promptsMessage;
    }

    public void setPromptsMessage(int promptsMessage) {
        this.promptsMessage = promptsMessage;
    }

    public Bitmap getReceiptBitmap() {
        return receiptBitmap;
    }

    public void setReceiptBitmap(Bitmap receiptBitmap) {
        this.receiptBitmap = receiptBitmap;
    }
}
