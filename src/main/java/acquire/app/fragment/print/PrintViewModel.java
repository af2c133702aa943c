/*
 * Runs one receipt print and reports it through three LiveData streams: the bitmap being printed,
 * a prompt string and a PrtStatus. init must be called before printReceipt, since printing reads
 * the stored args and init may swap the built-in printer for an external one. printReceipt first
 * posts READY and the preview data, then hands the bitmap to the printer. The printer's callbacks
 * post SUCCESS after feeding and an optional cut, ERROR with a cause, or OUT_OF_PAPER. Every
 * update uses postValue, so printer callbacks may arrive on any thread.
 */
package acquire.app.fragment.print;

import acquire.bizcontract.EscPrinter;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.printer.BPrinter;
import com.selveto.hipay.hal.printer.IPrinter;

public class PrintViewModel extends ViewModel {
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_READY = 0;
    public static final int STATUS_ERROR = -1;
    public static final int STATUS_OUT_OF_PAPER = -2;

    private IPrinter printer;
    /**
     * Cutting is on for devices where BDevice.isCpos is true, and always on for an external
     * printer.
     */
    private boolean supportCut;
    private PrintFragmentArgs args;
    private final MutableLiveData<Bitmap> receipt = new MutableLiveData<>();
    private final MutableLiveData<PrtStatus> status = new MutableLiveData<>();
    private final MutableLiveData<String> prompt = new MutableLiveData<>();

    public PrintViewModel() {
        // The built-in printer is the default until init sees the external flag.
        printer = new BPrinter();
    }

    public MutableLiveData<Bitmap> getReceipt() {
        return receipt;
    }

    public MutableLiveData<PrtStatus> getStatus() {
        return status;
    }

    public MutableLiveData<String> getPrompt() {
        return prompt;
    }

    public void init(PrintFragmentArgs args) {
        supportCut = BDevice.isCpos();
        this.args = args;
        if (args.isExternalPrinter()) {
            printer = new EscPrinter(args.getExternalConnectMode(), args.getExternalBaudRate());
            supportCut = true;
        }
    }

    public void printReceipt() {
        status.postValue(new PrtStatus(STATUS_READY));
        prompt.postValue(args.getPromptsMessage());
        Bitmap receiptBitmap = args.getReceiptBitmap();
        receipt.postValue(receiptBitmap);
        printer.print(receiptBitmap, new IPrinter.PrintCallback() {
            @Override
            public void onFinish() {
                // Paper is fed after every finished print; the cut follows only when supportCut is
                // set.
                printer.autoFeed();
                if (supportCut) {
                    printer.cutPaper();
                }
                status.postValue(new PrtStatus(STATUS_SUCCESS));
            }

            @Override
            public void onError(String cause) {
                status.postValue(new PrtStatus(STATUS_ERROR, cause));
            }

            @Override
            public void onOutOfPaper() {
                status.postValue(new PrtStatus(STATUS_OUT_OF_PAPER));
            }
        });
    }

    public static class PrtStatus {
        private final int status;
        /**
         * Only the two-argument constructor sets a message, so it is null for READY, SUCCESS and
         * OUT_OF_PAPER as posted here.
         */
        private String message;

        public PrtStatus(int status, String message) {
            this.status = status;
            this.message = message;
        }

        public PrtStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
