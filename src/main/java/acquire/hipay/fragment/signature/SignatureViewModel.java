/*
 * Holds the signature bitmap as LiveData and reports the canvas size, 576x288 when
 * BDevice.isCpos() is true, else 384x192.
 */
package acquire.hipay.fragment.signature;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selveto.hipay.hal.device.BDevice;

public class SignatureViewModel extends ViewModel {

    private final MutableLiveData<Bitmap> signature = new MutableLiveData<>();

    public MutableLiveData<Bitmap> getSignature() {
        return signature;
    }


    public void setSignature(Bitmap bitmap) {
        // postValue accepts calls from any thread; observers receive the bitmap later on the main
        // thread.
        signature.postValue(bitmap);
    }

    public int getBitmapWidth() {
        if (BDevice.isCpos()) {
            return 576;
        }
        return 384;
    }

    public int getBitmapHeight() {
        if (BDevice.isCpos()) {
            return 288;
        }
        return 192;
    }
}
