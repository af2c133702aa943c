// Stand-in for the terminal's fingerprint service app (package com.newland.nlfingerprintserver,
// action com.newland.nlfingerprintserver.SERVICE) and its sensor. A "finger" is laid on the
// stand-in sensor with placeFinger(width, height, grey pixels), e.g. by a test or a run script;
// extract turns the image into a template (16x16 grey levels sampled over the image), verify and
// identify score two templates by the share of matching cells (0..1000).
package com.renlalin.fingerprint.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.renlalin.fingerprint.NLFingerPrintService;
import com.renlalin.fingerprint.callback.NLDeviceStatus;
import com.renlalin.fingerprint.callback.NLScanStatus;
import com.renlalin.fingerprint.callback.onExtractCallback;
import com.renlalin.fingerprint.callback.onIdentifyCallback;
import com.renlalin.fingerprint.callback.onVerifyCallback;
import com.renlalin.fingerprint.params.NLExtractParameters;
import com.renlalin.fingerprint.params.NLIdentifyParameters;
import com.renlalin.fingerprint.params.NLIdentifyResult;
import com.renlalin.fingerprint.params.NLSecurityLevel;
import com.renlalin.fingerprint.params.NLTemplate;
import com.renlalin.fingerprint.params.NLVerifyParameters;
import com.renlalin.fingerprint.params.NLVerifyResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class FingerprintServerService extends Service {

    /** Scan status codes (NLScanStatus). */
    public static final int SCAN_OK = 1;
    public static final int SCAN_TIMEOUT = 3;
    /** Device status codes (NLDeviceStatus). */
    public static final int DEVICE_OK = 0;
    public static final int DEVICE_ERROR = 1;

    private static final int GRID = 16;
    private static final LinkedBlockingQueue<int[][]> FINGERS = new LinkedBlockingQueue<>();

    private final Binder binder = new Binder();

    /**
     * Lays a finger on the sensor: a width x height image of grey levels (0..255), row by row.
     */
    public static void placeFinger(int width, int height, byte[] grey) {
        if (grey == null || grey.length != width * height) {
            throw new IllegalArgumentException("image must be width*height grey bytes");
        }
        int[][] image = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image[y][x] = grey[y * width + x] & 0xff;
            }
        }
        FINGERS.add(image);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The binder other apps talk to. */
    public static NLFingerPrintService.Stub newBinder() {
        return new Binder();
    }

    private static int[][] waitFinger(int timeoutMs) {
        try {
            return FINGERS.poll(timeoutMs <= 0 ? 10000 : timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /** 16x16 grid of grey levels sampled at the cell centres, the template data. */
    private static byte[] features(int[][] image) {
        int h = image.length;
        int w = image[0].length;
        byte[] grid = new byte[GRID * GRID];
        for (int gy = 0; gy < GRID; gy++) {
            for (int gx = 0; gx < GRID; gx++) {
                int y = Math.min(h - 1, (2 * gy + 1) * h / (2 * GRID));
                int x = Math.min(w - 1, (2 * gx + 1) * w / (2 * GRID));
                grid[gy * GRID + gx] = (byte) image[y][x];
            }
        }
        return grid;
    }

    /** Share of grid cells (0..1000) whose grey levels differ by at most 16. */
    private static int score(byte[] a, byte[] b) {
        if (a == null || b == null || a.length != b.length || a.length == 0) {
            return 0;
        }
        int same = 0;
        for (int i = 0; i < a.length; i++) {
            if (Math.abs((a[i] & 0xff) - (b[i] & 0xff)) <= 16) {
                same++;
            }
        }
        return same * 1000 / a.length;
    }

    /** Raw image: 2-byte width, 2-byte height, then the grey pixels. */
    private static byte[] raw(int[][] image) {
        int h = image.length;
        int w = image[0].length;
        byte[] out = new byte[4 + w * h];
        out[0] = (byte) (w >> 8);
        out[1] = (byte) w;
        out[2] = (byte) (h >> 8);
        out[3] = (byte) h;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[4 + y * w + x] = (byte) image[y][x];
            }
        }
        return out;
    }

    /** Raw image (see raw) to an 8-bit grey BMP file. */
    static byte[] toBmp(byte[] raw) {
        int w = ((raw[0] & 0xff) << 8) | (raw[1] & 0xff);
        int h = ((raw[2] & 0xff) << 8) | (raw[3] & 0xff);
        int rowSize = (w + 3) & ~3;
        int offset = 14 + 40 + 256 * 4;
        int size = offset + rowSize * h;
        byte[] bmp = new byte[size];
        bmp[0] = 'B';
        bmp[1] = 'M';
        le(bmp, 2, size);
        le(bmp, 10, offset);
        le(bmp, 14, 40);
        le(bmp, 18, w);
        le(bmp, 22, h);
        bmp[26] = 1;
        bmp[28] = 8;
        le(bmp, 46, 256);
        for (int i = 0; i < 256; i++) {
            int p = 54 + i * 4;
            bmp[p] = bmp[p + 1] = bmp[p + 2] = (byte) i;
        }
        for (int y = 0; y < h; y++) {
            System.arraycopy(raw, 4 + (h - 1 - y) * w, bmp, offset + y * rowSize, w);
        }
        return bmp;
    }

    private static void le(byte[] b, int p, int v) {
        b[p] = (byte) v;
        b[p + 1] = (byte) (v >> 8);
        b[p + 2] = (byte) (v >> 16);
        b[p + 3] = (byte) (v >> 24);
    }

    private static final class Binder extends NLFingerPrintService.Stub {
        private volatile boolean connected;

        @Override
        public void init() {
            FINGERS.clear();
        }

        @Override
        public void connectDevice() {
            connected = true;
        }

        private int[][] scan(int timeout, StatusSink sink) throws RemoteException {
            if (connected) {
                sink.status(new NLScanStatus(NLScanStatus.PUT_FINGER_ON_SENSOR));
            }
            int[][] finger = connected ? waitFinger(timeout) : null;
            sink.status(new NLScanStatus(finger == null ? SCAN_TIMEOUT : SCAN_OK));
            return finger;
        }

        @Override
        public void extract(NLExtractParameters parameters, onExtractCallback callback) {
            new Thread(() -> {
                try {
                    int[][] finger = scan(parameters.getScanTimeout(), callback::onStatusChanged);
                    if (finger == null) {
                        callback.onFinish(new NLDeviceStatus(DEVICE_ERROR), null);
                        return;
                    }
                    callback.onCaptureFeature(raw(finger));
                    if (!connected) {
                        // terminated on the captured image: the session ends once the finger is lifted
                        callback.onStatusChanged(new NLScanStatus(NLScanStatus.LIFT_FINGER));
                        return;
                    }
                    NLTemplate template = new NLTemplate();
                    template.setData(features(finger));
                    template.setFingerPosition(parameters.getFingerPosition());
                    template.setTemplateType(parameters.getTemplateType());
                    template.setQuality(100);
                    callback.onFinish(new NLDeviceStatus(DEVICE_OK), template);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }, "fingerprint-extract").start();
        }

        @Override
        public void saveTemplate(NLTemplate template, String filePath) throws RemoteException {
            try (OutputStream out = new FileOutputStream(filePath)) {
                out.write(template.getData());
            } catch (IOException e) {
                throw new RemoteException("cannot save template: " + e.getMessage());
            }
        }

        @Override
        public NLTemplate loadTemplate(String filePath) throws RemoteException {
            try (InputStream in = new FileInputStream(new File(filePath))) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                NLTemplate template = new NLTemplate();
                template.setData(out.toByteArray());
                template.setName(filePath);
                return template;
            } catch (IOException e) {
                throw new RemoteException("cannot load template: " + e.getMessage());
            }
        }

        @Override
        public void verifyLiveWithTemplate(NLVerifyParameters parameters, NLTemplate template,
                                           onVerifyCallback callback) {
            new Thread(() -> {
                try {
                    int[][] finger = scan(parameters.getScanTimeout(), callback::onStatusChanged);
                    if (finger == null) {
                        callback.onFinish(new NLDeviceStatus(DEVICE_ERROR), 0, null);
                        return;
                    }
                    callback.onFinish(new NLDeviceStatus(DEVICE_OK), score(features(finger), template.getData()),
                            raw(finger));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }, "fingerprint-verify").start();
        }

        @Override
        public NLVerifyResult verifyTwoTemplates(NLTemplate template1, NLTemplate template2,
                                                 NLSecurityLevel securityLevel) {
            NLVerifyResult result = new NLVerifyResult();
            result.setDeviceStatus(new NLDeviceStatus(DEVICE_OK));
            result.setScore(score(template1.getData(), template2.getData()));
            return result;
        }

        @Override
        public void identifyLiveWithTemplateSet(NLIdentifyParameters parameters, List<NLTemplate> templateSet,
                                                onIdentifyCallback callback) {
            new Thread(() -> {
                try {
                    int[][] finger = scan(parameters.getScanTimeout(), callback::onStatusChanged);
                    if (finger == null) {
                        callback.onFinish(new NLDeviceStatus(DEVICE_ERROR), -1, 0, null);
                        return;
                    }
                    NLIdentifyResult best = best(features(finger), templateSet);
                    callback.onFinish(new NLDeviceStatus(DEVICE_OK), best.getTemplateID(), best.getScore(), raw(finger));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }, "fingerprint-identify").start();
        }

        @Override
        public NLIdentifyResult identifyWithTemplateSet(NLTemplate template, List<NLTemplate> templateSet,
                                                        NLSecurityLevel securityLevel) {
            return best(template.getData(), templateSet);
        }

        private NLIdentifyResult best(byte[] data, List<NLTemplate> templateSet) {
            NLIdentifyResult result = new NLIdentifyResult();
            result.setDeviceStatus(new NLDeviceStatus(DEVICE_OK));
            result.setTemplateID(-1);
            for (int i = 0; templateSet != null && i < templateSet.size(); i++) {
                int s = score(data, templateSet.get(i).getData());
                if (result.getTemplateID() < 0 || s > result.getScore()) {
                    result.setTemplateID(i);
                    result.setScore(s);
                }
            }
            return result;
        }

        @Override
        public void release() {
            connected = false;
        }

        @Override
        public void terminate() {
            connected = false;
            FINGERS.clear();
        }

        @Override
        public byte[] convertToBitmapData(byte[] rawData) {
            return rawData == null || rawData.length < 4 ? null : toBmp(rawData);
        }
    }

    private interface StatusSink {
        void status(NLScanStatus status) throws RemoteException;
    }
}
