/*
 * Captures fingerprints through BServiceFingerprint bound to FingerprintServerService's binder
 * under Robolectric. Each test maps the service intent to that binder, binds, and idles the main
 * looper so the connection completes. It then calls init and connectDevice before capturing.
 * placeFinger sets the synthetic image a capture sees. capture runs extractFingerprint and waits
 * on a latch released by onFinish or onError. The first test saves two templates and compares
 * them; the second captures with a short timeout and no placeFinger call.
 */
package com.renlalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.test.core.app.ApplicationProvider;

import com.renlalin.fingerprint.server.FingerprintServerService;
import com.selveto.hipay.hal.fingerprint.BServiceFingerprint;
import com.selveto.hipay.hal.fingerprint.callback.ExtractFingerCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A fingerprint is captured through the fingerprint service (its stand-in), saved as a template
 * and matched against itself but not against another finger.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FingerprintCaptureTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds a 64 by 64 grey image where each pixel is ((x*seed + y*(seed+3)) % 17) * 15, so
     * values run from 0 to 240 in steps of 15. For seed 5 at x=1, y=1: (5+8)%17 = 13, giving 195.
     * Different seeds give different stripe patterns.
     */
    private static byte[] finger(int seed) {
        byte[] grey = new byte[64 * 64];
        for (int i = 0; i < grey.length; i++) {
            int x = i % 64;
            int y = i / 64;
            grey[i] = (byte) (((x * seed + y * (seed + 3)) % 17) * 15);
        }
        return grey;
    }

    /**
     * Returns the last status text: the latest onStatusChanged value, or the error text if onError
     * ran. onFinish leaves status unchanged.
     */
    private String capture(BServiceFingerprint fingerprint, String path, AtomicReference<byte[]> image)
            throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> status = new AtomicReference<>();
        // The third argument is 5000 here, against 200 in the timeout test.
        fingerprint.extractFingerprint("RIGHT INDEX", "ISO", 5000, path, new ExtractFingerCallback() {
            @Override
            public void onStatusChanged(String s) {
                status.set(s);
            }

            @Override
            public void onCaptureFeature(byte[] picture) {
                // The captured picture is handed back through image so the caller can convert it
                // to a bitmap.
                image.set(picture);
            }

            @Override
            public void onFinish(String featureId, byte[] template) {
                done.countDown();
            }

            @Override
            public void onError(String error) {
                status.set(error);
                done.countDown();
            }
        });
        // Fails if neither onFinish nor onError arrives within 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return status.get();
    }

    @Test
    public void capturesAndMatchesAFinger() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // This action and package must match the intent BServiceFingerprint binds with for the
        // mapping to take effect.
        Intent service = new Intent("com.newland.nlfingerprintserver.SERVICE").setPackage("com.newland.nlfingerprintserver");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service,
                new ComponentName("com.newland.nlfingerprintserver", FingerprintServerService.class.getName()),
                FingerprintServerService.newBinder());

        BServiceFingerprint fingerprint = new BServiceFingerprint(app);
        AtomicReference<Boolean> connected = new AtomicReference<>();
        fingerprint.bindService(connected::set);
        // Idling runs the connection callback, which sets connected.
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, connected.get());
        assertTrue(fingerprint.init());
        assertTrue(fingerprint.connectDevice());

        File first = tmp.newFile("first.tpl");
        File second = tmp.newFile("second.tpl");
        AtomicReference<byte[]> image = new AtomicReference<>();
        // Seed 5 is placed as a 64 by 64 image before the first capture.
        FingerprintServerService.placeFinger(64, 64, finger(5));
        assertEquals("OK", capture(fingerprint, first.getPath(), image));
        // The capture must have written the template file.
        assertTrue(first.length() > 0);
        Bitmap bitmap = fingerprint.convertBytesToBitmap(image.get());
        assertNotNull(bitmap);
        // The converted bitmap is as wide as the placed image.
        assertEquals(64, bitmap.getWidth());

        FingerprintServerService.placeFinger(64, 64, finger(11));
        // The second capture's status is not checked; only its template file is used below.
        capture(fingerprint, second.getPath(), new AtomicReference<>());

        // A template must match itself, while the seed 11 template must not match the seed 5 one.
        assertTrue(fingerprint.verifyTwoTemplates(first.getPath(), first.getPath()));
        assertFalse(fingerprint.verifyTwoTemplates(first.getPath(), second.getPath()));
    }

    @Test
    public void noFingerOnTheSensorTimesOut() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent service = new Intent("com.newland.nlfingerprintserver.SERVICE").setPackage("com.newland.nlfingerprintserver");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service,
                new ComponentName("com.newland.nlfingerprintserver", FingerprintServerService.class.getName()),
                FingerprintServerService.newBinder());
        BServiceFingerprint fingerprint = new BServiceFingerprint(app);
        fingerprint.bindService(result -> { });
        ShadowLooper.idleMainLooper();
        fingerprint.init();
        fingerprint.connectDevice();

        File out = tmp.newFile("none.tpl");
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> status = new AtomicReference<>();
        // Starts as a one-byte array, so a null at the end proves onFinish ran with null data. If
        // only onError ran, the array stays and the final assertion fails.
        AtomicReference<byte[]> template = new AtomicReference<>(new byte[1]);
        fingerprint.extractFingerprint("LEFT THUMB", "ANSI", 200, out.getPath(), new ExtractFingerCallback() {
            @Override
            public void onStatusChanged(String s) {
                status.set(s);
            }

            @Override
            public void onCaptureFeature(byte[] picture) {
            }

            @Override
            public void onFinish(String featureId, byte[] data) {
                template.set(data);
                done.countDown();
            }

            @Override
            public void onError(String error) {
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The last status before the callback must be "TIMEOUT".
        assertEquals("TIMEOUT", status.get());
        assertEquals(null, template.get());
    }
}
