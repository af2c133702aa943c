package acquire.processor.hipay.receipt;

import android.graphics.Bitmap;

/**
 * 打印Receipt使用用例
 *
 */

public interface IReceiptUseCase {
    /**
     * 添加打印项
     *
     * @return Bitmap
     */
    Bitmap getReceipt();
}
