/*
 * Turns the QR fragment arguments into display data: an amount string with the currency symbol,
 * and a QrCodeImage that holds either a rendered QR bitmap or an error state. init fills both
 * LiveData values synchronously with setValue, so it must run on the main thread. Observers tell
 * the outcomes apart by whether getQrImage returns null.
 */
package acquire.hipay.fragment.qrcode;

import acquire.hipay.R;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.base.utils.qrcode.QRCodeUtils;

public class QrCodeViewModel extends ViewModel {

    private final MutableLiveData<QrCodeImage> qrCodeImage;

    private final MutableLiveData<String> amountText;


    public QrCodeViewModel() {
        qrCodeImage = new MutableLiveData<>();
        amountText = new MutableLiveData<>();
    }


    public void init(QrCodeFragmentArgs args) {
        amountText.setValue(AmountUtils.formatAmount(args.getAmount(), CurrencyUtils.getCurrencySymbol(args.getCurrencyCode())));
        String qrContent = args.getQrCode();
        // There are three outcomes. A null string gives the core_qrcode_null error. A rendered
        // bitmap gives the scan prompt. A failed render gives the core_qrcode_create_fail error.
        // Both error cases use the same drawable.
        if (qrContent == null) {
            QrCodeImage qrCode = new QrCodeImage();

            qrCode.errorDrawableId =
                    R.drawable.core_net_error;
            qrCode.promptResId =
                    R.string.core_qrcode_null;
            qrCodeImage.setValue(qrCode);
        } else {
            // Side length passed to the QR generator: 400 by default, or 200 when Build.MODEL is
            // exactly "S30".
            int width = 400;
            if ("S30".equals(Build.MODEL)) {
                width = 200;
            }
            Bitmap qrImage = QRCodeUtils.create2dCode(qrContent, width);
            // A null result from create2dCode is treated as a generation failure rather than an
            // empty code.
            if (qrImage != null) {
                QrCodeImage qrCode = new QrCodeImage();

                qrCode.qrImage = qrImage;
                qrCode.promptResId =
                        R.string.core_qrcode_please_scan;
                qrCodeImage.setValue(qrCode);
            } else {
                QrCodeImage qrCode = new QrCodeImage();

                qrCode.errorDrawableId =
                        R.drawable.core_net_error;
                qrCode.promptResId =
                        R.string.core_qrcode_create_fail;
                qrCodeImage.setValue(qrCode);
            }
        }
    }


    public MutableLiveData<String> getAmountText() {
        return amountText;
    }

    public MutableLiveData<QrCodeImage> getQrCodeImage() {
        return qrCodeImage;
    }

    public void requestQrCode() {

    }

    /**
     * Every branch of init sets promptResId. When qrImage is set, errorDrawableId stays 0; when
     * qrImage is null, errorDrawableId is set.
     */
    public static class QrCodeImage {
        private Bitmap qrImage;
        private int errorDrawableId;
        private int promptResId;

        public Bitmap getQrImage() {
            return qrImage;
        }

        public int getErrorDrawableId() {
            return errorDrawableId;
        }

        public int getPromptResId() {
            return promptResId;
        }
    }
}
