/*
 * Turns the capture listener's callbacks into four LiveData values that the fingerprint screen
 * observes. startFingerExtract makes sure the fingerprint directory exists, then calls
 * readyNfcDetected with the finger type and template mode. Its processing listener posts init
 * prompts and raw status codes to statusPrompt, decoded images to fingerprintData, the finish code
 * to finishDeviceStatus and error messages to errorData. postValue lets those callbacks come from
 * any thread, with observers run on the main thread. init must be called before
 * startFingerExtract.
 */
package acquire.hipay.fragment.fingerprint;

import acquire.bizcontract.FileDir;
import acquire.hipay.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.newland.channel.base.callback.fingerprint.FingerPrintProcessingListener;
import com.selveto.hipay.base.AppContextProvider;

import java.io.File;

public class FingerprintViewModel extends ViewModel {

    private final MutableLiveData<String> statusPrompt = new MutableLiveData<>();

    private final MutableLiveData<String> finishDeviceStatus = new MutableLiveData<>();

    private final MutableLiveData<String> errorData = new MutableLiveData<>();

    private final MutableLiveData<Bitmap> fingerprintData = new MutableLiveData<>();

    private FingerExtractFragmentArgs extractFragmentArgs;


    public MutableLiveData<String> getStatusPrompt() {
        return statusPrompt;
    }

    public MutableLiveData<String> getErrorData() {
        return errorData;
    }

    public MutableLiveData<Bitmap> getFingerprintData() {
        return fingerprintData;
    }

    public MutableLiveData<String> getFinishDeviceStatus() {
        return finishDeviceStatus;
    }

    public void init(FingerExtractFragmentArgs extractFragmentArgs) {
        this.extractFragmentArgs = extractFragmentArgs;
    }


    public void startFingerExtract() {
        // Creates the directory tree when it is absent; an existing directory is left as is.
        File directory = new File(FileDir.FINGERPRINT_DIR);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        Context context = AppContextProvider.getAppContext();
        extractFragmentArgs.getFingerprintExtractListener().readyNfcDetected(extractFragmentArgs.getFingerType(), extractFragmentArgs.getTemplateMode(), new FingerPrintProcessingListener() {

            @Override
            public void waitTingInit() {
                // Localized prompt text shares this stream with raw status codes, so the fragment
                // shows it with any underscores replaced by spaces.
                statusPrompt.postValue(context.getString(R.string.core_fingerprint_init_start));
            }

            @Override
            public void initSuccess() {
                statusPrompt.postValue(context.getString(R.string.core_fingerprint_init_success));
            }

            @Override
            public void startExtractFingerprint() {

            }

            @Override
            public void onStatusChanged(String errorCode) {
                // The raw code is passed on unchanged; the fragment maps the codes it knows to its
                // own strings.
                statusPrompt.postValue(errorCode);
            }

            @Override
            public void onFinish(String fingerPrintCode, byte[] fingerprintData) {
                // decodeByteArray returns null for bytes it cannot decode, and the fragment
                // ignores a null image. The image is posted before the finish code, so the
                // animation starts before the finish status is seen.
                if (fingerprintData != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(fingerprintData, 0, fingerprintData.length);
                    FingerprintViewModel.this.fingerprintData.postValue(bitmap);
                }

                // The fragment treats "OK" as success and any other code as the failure message.
                finishDeviceStatus.postValue(fingerPrintCode);

            }

            @Override
            public void onCaptureFeature(byte[] bytes) {
                // Each captured image is decoded and posted like the final one, so each one
                // replays the animation on screen.
                if (bytes != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    fingerprintData.postValue(bitmap);
                }
            }

            @Override
            public void onError(String errorMessage) {
                // Reported to the fragment's callback as a failure with code -1, unless a result
                // was already reported.
                errorData.postValue(errorMessage);
            }
        });
    }

}
