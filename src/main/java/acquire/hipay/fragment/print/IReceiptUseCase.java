package acquire.hipay.fragment.print;

import android.graphics.Bitmap;

/**
 * Supplies the receipt bitmap and the prompt shown while it prints.
 */
public interface IReceiptUseCase {
    /**
     * 获取需打印的凭条Bitmap
     * @return Bitmap
     */
    Bitmap getReceipt();

    /**
     * 获取凭条打印时的操作提示语
     * @return prompt message
     */
    String printPrompt();
}
