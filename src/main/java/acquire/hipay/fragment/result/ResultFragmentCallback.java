package acquire.hipay.fragment.result;

import android.graphics.Bitmap;

import com.newland.channel.base.bean.ReceiptRequestBean;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

/**
 * Callback of the result screens. Leaving the screen, whichever way, ends in {@link #result()};
 * {@link #getReceipt} renders a receipt copy for printing or for the digital receipt.
 */
public interface ResultFragmentCallback extends FragmentCallback<Void> {

    /**
     * The result screen was closed.
     */
    void result();

    /**
     * @return the receipt image for the request, or null if there is none
     */
    Bitmap getReceipt(ReceiptRequestBean receiptRequestBean);

    @Override
    default void onSuccess(Void data) {
        result();
    }

    @Override
    default void onFail(int errCode, String errMsg) {
        result();
    }
}
