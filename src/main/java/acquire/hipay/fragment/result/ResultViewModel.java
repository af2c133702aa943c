/*
 * Holds the state of the transaction result screen. init loads the outcome, message and formatted
 * amount from the fragment arguments and starts an optional countdown. It then either starts
 * automatic printing or builds the list of receipt choices. print turns a receipt kind into print
 * or digital-receipt arguments, rendering the bitmap through the fragment callback, and posts them
 * for the fragment to open. A printing flag blocks further requests until printNext, printFailed
 * or resetPrintFlag clears it, and under auto print printNext raises autoPrintIndex to ask for the
 * next copy.
 */
package acquire.hipay.fragment.result;

import acquire.bizcontract.DigitalReceiptType;
import acquire.bizcontract.ParamsConst;
import acquire.hipay.R;
import acquire.hipay.fragment.print.DigitalReceiptFragmentArgs;
import acquire.hipay.fragment.print.HiPayPrintFragmentArgs;

import android.graphics.Bitmap;
import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.newland.channel.base.bean.ReceiptRequestBean;
import com.newland.channel.base.bean.TransactionInfo;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.device.BDevice;

import java.util.ArrayList;
import java.util.List;

public class ResultViewModel extends ViewModel {

    /**
     * Receipt kinds passed to print and carried by each receipt item; 0 and 1 are paper copies, 2
     * and 3 the two digital receipt types.
     */
    public final static int RECEIPT_MERCHANT = 0;
    public final static int RECEIPT_CUSTOMER = 1;
    public final static int RECEIPT_D_FLY = 2;
    public final static int RECEIPT_D_NPI = 3;

    /**
     * Whole seconds left before the screen closes; 0 means the countdown has ended.
     */
    private final MutableLiveData<Integer> countDownSeconds = new MutableLiveData<>();
    private final MutableLiveData<Boolean> result = new MutableLiveData<>();
    private final MutableLiveData<String> message = new MutableLiveData<>();
    private final MutableLiveData<String> amountText = new MutableLiveData<>();
    private final MutableLiveData<List<ReceiptItemAdapter.Item>> receiptItems = new MutableLiveData<>();
    /**
     * Number of the next automatic copy to offer, counting from 0; null until printNext first
     * raises it. Each new value makes the fragment ask whether to print that copy.
     */
    private final MutableLiveData<Integer> autoPrintIndex = new MutableLiveData<>();
    /**
     * Null when the display timeout is zero or negative, so every use checks for null first.
     */
    private CountDownTimer timer;

    /**
     * Not final because resetReceiptLiveData replaces both holders.
     */
    private MutableLiveData<HiPayPrintFragmentArgs> paperReceipt = new MutableLiveData<>();
    private MutableLiveData<DigitalReceiptFragmentArgs> digitalReceipt = new MutableLiveData<>();

    /**
     * Set only for a successful result; print and its helpers render receipts through it, so they
     * rely on init having taken the success path.
     */
    private ResultFragmentCallback callback;
    private TransactionInfo transactionInfo;
    /**
     * Read from the terminal settings only when auto print is on during init; printNext stops
     * offering copies once the copy number reaches it.
     */
    private int autoPrintCopies;
    /**
     * True from an accepted print request until printNext, printFailed or resetPrintFlag clears
     * it.
     */
    private boolean printing;


    public MutableLiveData<Integer> getCountDownSeconds() {
        return countDownSeconds;
    }

    public MutableLiveData<Boolean> getResult() {
        return result;
    }

    public MutableLiveData<String> getMessage() {
        return message;
    }

    public MutableLiveData<String> getAmountText() {
        return amountText;
    }

    public MutableLiveData<Integer> getAutoPrintIndex() {
        return autoPrintIndex;
    }

    public MutableLiveData<HiPayPrintFragmentArgs> getPaperReceipt() {
        return paperReceipt;
    }

    public MutableLiveData<DigitalReceiptFragmentArgs> getDigitalReceipt() {
        return digitalReceipt;
    }

    public MutableLiveData<List<ReceiptItemAdapter.Item>> getReceiptItems() {
        return receiptItems;
    }

    public void init(ResultFragmentArgs args, ResultFragmentCallback callback) {
        // init must run before any print call, because it stores the transaction and callback that
        // print reads.
        if (args.getDisplayTimeoutMs() > 0) {
            timer = new CountDownTimer(args.getDisplayTimeoutMs(), 100L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks arrive every 100 ms and are rounded up, so 2,350 ms left shows 3, and
                    // the count reads 0 only when onFinish posts it.
                    int countDown = (int) Math.ceil(millisUntilFinished / 1000F);
                    countDownSeconds.postValue(countDown);
                }

                @Override
                public void onFinish() {
                    countDownSeconds.postValue(0);
                }
            }.start();
        }
        String currency = CurrencyUtils.getCurrencySymbol(args.getCurrencyCode());
        result.setValue(args.isSuccess());
        message.setValue(args.getMessage());
        // A failed result offers no receipts, and transactionInfo and callback stay unset.
        if (!args.isSuccess()) {
            receiptItems.setValue(null);
        } else {
            transactionInfo = args.getTransactionInfo();
            // Settlement results leave amountText without a value, so the amount view is not
            // filled.
            if (transactionInfo != null && transactionInfo.getTxnType().equals("Settle")) {
                LoggerUtils.d("Settle result display");
            } else {
                amountText.setValue(AmountUtils.formatAmount(args.getAmount(), currency));
            }
            this.callback = callback;
            // Without a transaction number there is nothing to render a receipt from, so the
            // receipt button stays hidden.
            if (transactionInfo != null && transactionInfo.getTxnNo() != null) {
                boolean autoPrint = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_AUTO_PRINT);
                if (autoPrint) {
                    autoPrintCopies = TerminalRepository.getInt(ParamsConst.PARAMS_KEY_AUTO_RECEIPT_COPIES);
                    // With auto print on, the merchant copy starts at once and the manual receipt
                    // button stays hidden; later copies come through printNext.
                    autoPrint();
                    receiptItems.setValue(null);
                } else {
                    receiptItems.setValue(createReceiptItems());
                }
            } else {
                receiptItems.setValue(null);
            }
        }
    }

    /**
     * Paper items come first, and only when the device has a built-in printer or an external one
     * is set. One digital item follows when digital receipts are on and the type is fly or NPI;
     * any other type adds nothing. The list can be empty, which hides the receipt button.
     */
    private List<ReceiptItemAdapter.Item> createReceiptItems() {
        List<ReceiptItemAdapter.Item> items = new ArrayList<>();
        boolean extPrint = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EXT_PRINTER);
        boolean printer = BDevice.supportPrint() || extPrint;
        if (printer) {
            items.add(new ReceiptItemAdapter.Item(R.drawable.core_result_receipt_merchant,
                    R.string.core_result_print_merchant,
                    ResultViewModel.RECEIPT_MERCHANT, true));
            items.add(new ReceiptItemAdapter.Item(R.drawable.core_result_receipt_customer,
                    R.string.core_result_print_customer,
                    ResultViewModel.RECEIPT_CUSTOMER));
        }
        boolean digitalReceipt = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_DIGITAL_RECEIPT);
        if (digitalReceipt) {
            int digitalReceiptType = TerminalRepository.getInt(ParamsConst.PARAMS_KEY_DIGITAL_RECEIPT_TYPE);
            if (digitalReceiptType == DigitalReceiptType.DIGITAL_RECEIPT_FLY_RECEIPT) {
                items.add(new ReceiptItemAdapter.Item(R.drawable.core_result_receipt_nfc,
                        R.string.core_result_print_digital_receipt,
                        ResultViewModel.RECEIPT_D_FLY));
            } else if (digitalReceiptType == DigitalReceiptType.DIGITAL_RECEIPT_NPI_RECEIPT) {
                items.add(new ReceiptItemAdapter.Item(R.drawable.core_result_receipt_nfc,
                        R.string.core_result_print_digital_receipt,
                        ResultViewModel.RECEIPT_D_NPI));
            }
        }
        return items;
    }

    public void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Asks the fragment callback to render the transaction receipt, not a reprint, as a bitmap for
     * the chosen copy. It then adds the progress prompt and the external printer settings that the
     * print screen needs.
     */
    private HiPayPrintFragmentArgs getPrintArgs(
            TransactionInfo transactionInfo,
            ResultFragmentCallback callback,
            boolean isMerchant) {
        HiPayPrintFragmentArgs args = new HiPayPrintFragmentArgs();
        ReceiptRequestBean receiptRequestBean = new ReceiptRequestBean();
        receiptRequestBean.setTxnNo(transactionInfo.getTxnNo());
        receiptRequestBean.setReceiptType("TRANSACTION");
        receiptRequestBean.setMerchantCopy(isMerchant);
        receiptRequestBean.setReprint(false);
        Bitmap bitmap = callback.getReceipt(receiptRequestBean);
        args.setReceiptBitmap(bitmap);
        if (isMerchant) {
            args.setPromptsMessage(R.string.core_print_progress_merchant_copy);
        } else {
            args.setPromptsMessage(R.string.core_print_progress_customer_copy);
        }
        args.setExternalPrinter(TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EXT_PRINTER));
        args.setExternalBaudRate(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_PRINTER_UART_BAUD_RATE));
        args.setExternalConnectMode(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_PRINTER_CONNECT_MODE));
        return args;
    }

    /**
     * Always renders the merchant copy. The receipt URL is set only when the transaction carries
     * one, so otherwise the args keep their default.
     */
    private DigitalReceiptFragmentArgs getDigitalArgs(
            TransactionInfo transactionInfo,
            ResultFragmentCallback callback,
            int type) {
        DigitalReceiptFragmentArgs args = new DigitalReceiptFragmentArgs();
        ReceiptRequestBean receiptRequestBean = new ReceiptRequestBean();
        receiptRequestBean.setTxnNo(transactionInfo.getTxnNo());
        receiptRequestBean.setReceiptType("TRANSACTION");
        receiptRequestBean.setMerchantCopy(true);
        receiptRequestBean.setReprint(false);
        Bitmap bitmap = callback.getReceipt(receiptRequestBean);
        args.setReceipt(bitmap);
        if (transactionInfo.getTomsDigitalReceiptUrl() != null) {
            args.setUrl(transactionInfo.getTomsDigitalReceiptUrl());
        }
        args.setTransactionInfo(transactionInfo);
        args.setDigitalReceiptType(type);
        return args;
    }

    public void autoPrint() {
        // A copy number of 0, or none yet, means the merchant copy, and every later copy number
        // prints the customer copy; with 3 copies the order is merchant, customer, customer.
        if (autoPrintIndex.getValue() != null) {
            if (autoPrintIndex.getValue() == 0) {
                print(RECEIPT_MERCHANT);
            } else {
                print(RECEIPT_CUSTOMER);
            }
        } else {
            print(RECEIPT_MERCHANT);
        }
    }

    public void print(int type) {
        // Drops a request while another receipt is still open, so a second tap cannot stack two
        // print screens.
        if (printing) {
            LoggerUtils.e("It's printing...");
            return;
        }
        printing = true;
        switch (type) {
            case RECEIPT_MERCHANT:
                // The countdown is stopped so the screen cannot close itself while a receipt is
                // shown; printNext and printFailed restart it.
                if (timer != null) {
                    timer.cancel();
                }
                HiPayPrintFragmentArgs args = getPrintArgs(transactionInfo, callback, true);
                // postValue hands the args to the main thread, where the fragment's observer opens
                // the print screen.
                paperReceipt.postValue(args);
                break;
            case RECEIPT_CUSTOMER:
                if (timer != null) {
                    timer.cancel();
                }
                HiPayPrintFragmentArgs args2 = getPrintArgs(transactionInfo, callback, false);
                paperReceipt.postValue(args2);
                break;
            case RECEIPT_D_FLY:
                if (timer != null) {
                    timer.cancel();
                }
                DigitalReceiptFragmentArgs args3 = getDigitalArgs(transactionInfo,
                        callback, DigitalReceiptType.DIGITAL_RECEIPT_FLY_RECEIPT);
                digitalReceipt.postValue(args3);
                break;
            case RECEIPT_D_NPI:
                if (timer != null) {
                    timer.cancel();
                }
                DigitalReceiptFragmentArgs args4 = getDigitalArgs(transactionInfo,
                        callback, DigitalReceiptType.DIGITAL_RECEIPT_NPI_RECEIPT);
                digitalReceipt.postValue(args4);
                break;
            default:
                // An unknown kind posts nothing, so the flag is cleared again.
                printing = false;
                break;
        }
    }

    public void resetPrintFlag() {
        printing = false;
    }

    public void printNext() {
        printing = false;
        // start runs the countdown again from the full display timeout, not from where it was
        // cancelled.
        if (timer != null) {
            timer.start();
        }
        if (transactionInfo != null && transactionInfo.getTxnNo() != null) {
            boolean autoPrint = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_AUTO_PRINT);
            if (autoPrint) {
                int copy;
                // Example with 2 copies: after the first copy the number is null, so copy becomes
                // 1, which is below 2 and is published. After the second copy, copy becomes 2 and
                // nothing is published, which ends the sequence. With 1 copy no further copy is
                // ever offered.
                if (autoPrintIndex.getValue() == null) {
                    copy = 1;
                } else {
                    copy = autoPrintIndex.getValue() + 1;
                }
                if (copy < autoPrintCopies) {
                    autoPrintIndex.setValue(copy);
                }
            }
        }
    }

    /**
     * Unlike printNext, a failure never offers the next automatic copy.
     */
    public void printFailed() {
        printing = false;
        if (timer != null) {
            timer.start();
        }
    }

    /**
     * Observers attached to the old holders stay on them, so code that still needs receipt events
     * must fetch the new holders through the getters and observe them again.
     */
    public void resetReceiptLiveData() {
        paperReceipt = new MutableLiveData<>();
        digitalReceipt = new MutableLiveData<>();
    }
}
