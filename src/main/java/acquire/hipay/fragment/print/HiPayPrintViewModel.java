/*
 * Holds the state of the print screen and runs one receipt print through a printer abstraction.
 * The constructor starts with the built-in BPrinter. init reads the fragment arguments and may
 * swap in an EscPrinter for an external connection. It also decides whether paper cutting applies
 * and stores the receipt bitmap and prompt, so it must run before printReceipt. printReceipt
 * publishes a ready status, the prompt and the bitmap through LiveData, then starts printing. The
 * printer callback posts a success, error or out-of-paper PrtStatus for observers.
 */
package acquire.hipay.fragment.print;

import acquire.bizcontract.EscPrinter;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.printer.BPrinter;
import com.selveto.hipay.hal.printer.IPrinter;

public class HiPayPrintViewModel extends ViewModel {

    private final MutableLiveData<Bitmap> receipt;
    private final MutableLiveData<PrtStatus> status;
    private final MutableLiveData<Integer> prompt;

    private IPrinter printer;
    /**
     * True only when BDevice.isCpos() holds and no external printer was chosen. It decides whether
     * cutPaper runs after a finished print.
     */
    private boolean supportCut;
    private boolean isExternalPrinter;

    private int promptsMessage;

    private Bitmap receiptBitmap;


    public HiPayPrintViewModel() {
        printer = new BPrinter();
        receipt = new MutableLiveData<>();
        status = new MutableLiveData<>();
        prompt = new MutableLiveData<>();
    }

    public MutableLiveData<Bitmap> getReceipt() {
        return receipt;
    }


    public MutableLiveData<PrtStatus> getStatus() {
        return status;
    }

    public MutableLiveData<Integer> getPrompt() {
        return prompt;
    }

    public void init(HiPayPrintFragmentArgs args) {
        supportCut = BDevice.isCpos();
        isExternalPrinter = args.isExternalPrinter();
        // An external ESC printer replaces the built-in one and turns cutting off, even on a
        // device that would otherwise support it.
        if (isExternalPrinter) {
            printer = new EscPrinter(args.getExternalConnectMode(), args.getExternalBaudRate());
            supportCut = false;
        }

        promptsMessage = args.getPromptsMessage();
        receiptBitmap = args.getReceiptBitmap();
    }


    public void printReceipt() {
        status.postValue(new PrtStatus(STATUS_READY));
        prompt.postValue(promptsMessage);
        // The same bitmap object is posted for display and handed to the printer.
        Bitmap bitmap = receiptBitmap;
        receipt.postValue(bitmap);

        printer.print(bitmap, new IPrinter.PrintCallback() {
            @Override
            public void onFinish() {
                // After a completed print the paper is fed, then cut if supportCut is set, and
                // only then is success posted.
                printer.autoFeed();
                if (supportCut) {
                    printer.cutPaper();
                }
                // The bitmap is recycled only when the built-in printer was used; with an external
                // printer it stays usable.
                if (!bitmap.isRecycled() && !isExternalPrinter) {
                    bitmap.recycle();
                }
                status.postValue(new PrtStatus(STATUS_SUCCESS));
            }

            @Override
            public void onError(String errMsg) {
                if (!bitmap.isRecycled() && !isExternalPrinter) {
                    bitmap.recycle();
                }
                status.postValue(new PrtStatus(STATUS_ERROR, errMsg));
            }

            @Override
            public void onOutOfPaper() {
                status.postValue(new PrtStatus(STATUS_OUT_OF_PAPER));
            }
        });
    }

    /**
     * Pairs one of the STATUS_* codes with an optional message. Only the two-argument constructor
     * sets the message, so it is null for the ready, success and out-of-paper statuses.
     */
    public static class PrtStatus {
        private final int status;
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

    /**
     * Codes carried by PrtStatus: ready is zero, success is positive, and the two failure cases
     * are negative.
     */
    public static final int STATUS_SUCCESS = 1;

    public static final int STATUS_READY = 0;

    public static final int STATUS_ERROR = -1;

    public static final int STATUS_OUT_OF_PAPER = -2;


}
