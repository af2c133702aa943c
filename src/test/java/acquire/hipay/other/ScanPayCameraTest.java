package acquire.hipay.other;

import static org.junit.Assert.assertEquals;

import acquire.hipay.R;
import acquire.hipay.fragment.result.ResultFragment;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.processor.hipay.host.AcquirerHost;

import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.view.LifecycleCameraController;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Scan pay from the More menu with the default scanner (the camera): the customer's QR pay
 * code held up to the camera is read by the scan screen and approved by the acquirer host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
// the camera's pictures are decoded to real pixels
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanPayCameraTest {
    private final JobDriver driver = new JobDriver();

    @After
    public void tearDown() {
        driver.close();
        LifecycleCameraController.holdUp(CameraSelector.LENS_FACING_FRONT, null);
    }

    @Test
    public void scanPayWithQrCodeShownToTheCameraIsApproved() throws Exception {
        // the customer's pay code as a QR image, held up to the front camera (priorityScanner 1)
        BitMatrix qr = new QRCodeWriter().encode("284512093417", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap image = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                image.setPixel(x, y, qr.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File picture = File.createTempFile("paycode", ".png");
        picture.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LifecycleCameraController.holdUp(CameraSelector.LENS_FACING_FRONT, picture);
        driver.start();
        AcquirerHost host = driver.startHost();
        TerminalRepository.setBoolean("scanOnCharge", false);
        JobDriver.clickText(driver.main, "More");

        ResultFragment result = driver.scanPay("1500", null);
        String shown = ((TextView) result.requireView().findViewById(R.id.tv_amount)).getText().toString();
        assertEquals("284512093417", host.getApprovals().get(0).payCode);
        Transaction stored = new TransactionRepository().getAll().get(0);
        assertEquals(shown, "ScanPay", stored.getTxnType());
        assertEquals(1500L, stored.getAmount());
    }
}
