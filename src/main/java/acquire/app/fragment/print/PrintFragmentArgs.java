/*
 * Holds the inputs for one print: the receipt bitmap that is printed and previewed, the prompt
 * text shown meanwhile, and whether to use an external printer along with its connect mode and
 * baud rate. PrintFragment passes it to PrintViewModel.init, which builds an EscPrinter from the
 * two numbers only when the external flag is set.
 */
package acquire.app.fragment.print;

import android.graphics.Bitmap;

public class PrintFragmentArgs {
    private boolean externalPrinter;
    private int externalConnectMode;
    private int externalBaudRate;
    private String promptsMessage;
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

    public String getPromptsMessage() {
        return promptsMessage;
    }

    public void setPromptsMessage(String promptsMessage) {
        this.promptsMessage = promptsMessage;
    }

    public Bitmap getReceiptBitmap() {
        return receiptBitmap;
    }

    public void setReceiptBitmap(Bitmap receiptBitmap) {
        this.receiptBitmap = receiptBitmap;
    }
}
