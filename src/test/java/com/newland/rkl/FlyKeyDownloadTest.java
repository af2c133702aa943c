/*
 * Runs the PIN pad key download end to end under Robolectric. Each test registers keys with a
 * local KeyInjectionHost and rewrites the bundled download config to point at the host's port. It
 * then starts FlyKeyHelper.downloadDebugKey and waits on a latch that any of the three listener
 * callbacks releases. The callbacks leave their outcome in the loaded, error and exception fields,
 * which the test checks afterwards. Check values read back through the key manager module are
 * compared with SecureStore.kcv of the raw bytes the host sent.
 */
package com.newland.rkl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.KeyInfoID;
import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.api.internal.keymanager.KeyManager;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.newland.nsdk.core.internal.SecureStore;
import com.newland.rkl.host.KeyInjectionHost;
import com.selveto.hipay.base.utils.file.FileUtils;
import com.selveto.hipay.hal.flykey.FlyKeyErrorBean;
import com.selveto.hipay.hal.flykey.FlyKeyHelper;
import com.selveto.hipay.hal.flykey.FlyKeyListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * PIN pad settings, key download: the bundled config is copied out as the settings page does
 * and the keys come from the key injection host stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlyKeyDownloadTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private KeyInjectionHost host;
    /**
     * Index list handed to onSuccess; stays null unless the download reported success.
     */
    private int[] loaded;
    /**
     * Set by onFailed; the wrong-check-value test expects it to be non-null.
     */
    private FlyKeyErrorBean error;
    /**
     * Set by onException; the success paths assert it stays null.
     */
    private Exception exception;

    @Before
    public void setUp() throws Exception {
        // a development (unlocked) terminal: it trusts the TLS CA bundled in the assets
        ShadowSystemProperties.override("ro.boot.nl_unlock", "1");
        // startDownload takes the port from host.getPort(), not from this argument, when it
        // patches the config.
        host = new KeyInjectionHost(0);
    }

    @After
    public void tearDown() throws Exception {
        // Closes the host after every test so the next setUp starts with a fresh one and no keys
        // left over.
        host.close();
    }

    private void download() throws Exception {
        // Fails with this message when none of the three callbacks counts the latch down within 60
        // seconds.
        assertTrue("no answer from the key download", startDownload().await(60, TimeUnit.SECONDS));
    }

    private File config() {
        // Same path for startDownload and for the second test's direct RKLProcessor start, so both
        // read one config.
        return new File(app.getExternalFilesDir(null), "RKLCONF_DEV");
    }

    private CountDownLatch startDownload() throws Exception {
        File config = config();
        // The copy must report success, otherwise the download would run against an absent or
        // stale file.
        assertTrue(FileUtils.copyFileFromAssets(app, "flykey/RKLCONF_DEV", config.getPath()));
        String json = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
        // Replaces every quoted "9443" in the JSON with the host's port, e.g. port 40123 turns
        // "9443" into "40123". A bare, unquoted 9443 would be left alone.
        Files.write(config.toPath(), json.replace("\"9443\"", "\"" + host.getPort() + "\"")
                .getBytes(StandardCharsets.UTF_8));
        // A count of one: whichever callback fires first releases the waiter.
        CountDownLatch done = new CountDownLatch(1);
        FlyKeyHelper.downloadDebugKey(app, config.getPath(), new FlyKeyListener() {
            @Override
            public void onSuccess(int[] indexes) {
                loaded = indexes;
                done.countDown();
            }

            @Override
            public void onFailed(FlyKeyErrorBean errorBean) {
                error = errorBean;
                done.countDown();
            }

            @Override
            public void onException(Exception e) {
                exception = e;
                done.countDown();
            }
        });
        // Returned without waiting, so a caller can act while the download is still running.
        return done;
    }

    /**
     * Fresh random key material per call; the tests ask for 16 bytes per key.
     */
    private static byte[] random(int n) {
        byte[] b = new byte[n];
        new SecureRandom().nextBytes(b);
        return b;
    }

    /**
     * Reads the check value of the key stored under this usage and index. It throws NSDKException
     * when no such key exists, which the wrong-check-value test relies on.
     */
    private static byte[] kcv(KeyUsage usage, int index) throws NSDKException {
        KeyManager km = (KeyManager) NSDKModuleManagerImpl.getInstance().getModule("KEY_MANAGER");
        SymmetricKey key = new SymmetricKey();
        key.setKeyUsage(usage);
        // The index is cast to a byte, so values above 127 would wrap to negative IDs.
        key.setKeyID((byte) index);
        return km.getKeyInfo(KeyInfoID.KCV, key);
    }

    @Test
    public void keysFromTheHostAreLoadedWithMatchingCheckValues() throws Exception {
        byte[] pinKey = random(16);
        byte[] dataKey = random(16);
        host.addKey("PIN", 11, 0, 1, pinKey);
        host.addKey("DATA", 12, 1, 3, dataKey);

        download();

        assertEquals(null, exception);
        assertEquals(null, error);
        assertNotNull(loaded);
        // Both indexes come back, in the order the keys were added to the host.
        assertArrayEquals(new int[]{11, 12}, loaded);
        // Expected check values are computed from the raw bytes the host sent: DES for the PIN
        // key, AES for the data key.
        assertArrayEquals(SecureStore.kcv(KeyType.DES, pinKey), kcv(KeyUsage.PIN, 11));
        assertArrayEquals(SecureStore.kcv(KeyType.AES, dataKey), kcv(KeyUsage.DATA, 12));
    }

    @Test
    public void secondStartDuringADownloadIsRefusedAndTheFirstStillGetsItsKeys() throws Exception {
        byte[] pinKey = random(16);
        host.addKey("PIN", 31, 0, 1, pinKey);

        // The first download is started but not awaited, so the second start overlaps it.
        CountDownLatch done = startDownload();
        // One-element array so the lambda can write the code back.
        int[] secondCode = {-1};
        CountDownLatch refused = new CountDownLatch(1);
        // Same processor and same config while the first run is busy; only the ENDED report is
        // recorded.
        RKLProcessor.getInstance().start(config().getPath(), (status, code, message) -> {
            if (status == RKLStatus.ENDED) {
                secondCode[0] = code;
                refused.countDown();
            }
        });

        assertTrue("no answer to the second start", refused.await(10, TimeUnit.SECONDS));
        // Code 1 is what the refused second start must end with.
        assertEquals(1, secondCode[0]);
        // The refused start must not cancel the first download, which still loads its key.
        assertTrue("no answer from the key download", done.await(60, TimeUnit.SECONDS));
        assertEquals(null, exception);
        assertEquals(null, error);
        assertArrayEquals(new int[]{31}, loaded);
        assertArrayEquals(SecureStore.kcv(KeyType.DES, pinKey), kcv(KeyUsage.PIN, 31));
    }

    @Test
    public void wrongCheckValueFromTheHostIsRefused() throws Exception {
        host.addKey("PIN", 21, 0, 1, random(16));
        // The host now sends a check value that does not match the key it delivers.
        host.setWrongCheckValue(true);

        download();

        assertNotNull("the download must fail", error);
        // The message is passed as the assertion text, so a failure prints what was actually
        // reported.
        assertTrue(error.getMessage(), error.getMessage().contains("did not load"));
        try {
            // Reading the check value must throw, proving the key was not kept in the store.
            kcv(KeyUsage.PIN, 21);
            fail("a key with a wrong check value was kept");
        } catch (NSDKException expected) {
            // not loaded
        }
    }
}
