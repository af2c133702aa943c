/*
 * Drives an ESC/POS printer through an ExtPort. cutPaper and autoFeed each use send, which opens
 * the port, writes one command and closes it; their result is dropped. print keeps the port open
 * for the whole receipt and closes it in finally. Each early return reports onError or
 * onOutOfPaper; only a run that goes through to the end reports onFinish.
 */
package acquire.bizcontract;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.selveto.hipay.hal.printer.IPrinter;

import java.io.ByteArrayOutputStream;

/**
 * An external ESC/POS printer on a serial or USB port of the terminal or of its dock. The receipt
 * bitmap is sent as raster image commands (GS v 0), in bands of 24 rows.
 */
public class EscPrinter implements IPrinter {
    /**
     * A 384-pixel-wide bitmap gives 48 bytes per row, so a full band is 8 header bytes plus 48 ×
     * 24 = 1152 bytes of image.
     */
    private static final int BAND_ROWS = 24;
    private final ExtPort port;

    public EscPrinter(int connectMode, int baudRate) {
        port = new ExtPort(connectMode, baudRate);
    }

    @Override
    public void cutPaper() {
        // GS V 66 0: feed to the cutter and cut
        send(new byte[]{0x1D, 0x56, 0x42, 0x00});
    }

    @Override
    public void autoFeed() {
        // ESC d 4: print and feed 4 lines
        send(new byte[]{0x1B, 0x64, 0x04});
    }

    /**
     * Returns false when the port does not open or the write fails.
     */
    private boolean send(byte[] data) {
        if (!port.open()) {
            return false;
        }
        boolean ok = port.write(data);
        port.close();
        return ok;
    }

    @Override
    public void print(Bitmap bitmap, PrintCallback callback) {
        if (bitmap == null) {
            callback.onError("no receipt");
            return;
        }
        if (!port.open()) {
            callback.onError("printer port cannot be opened");
            return;
        }
        try {
            // ESC @: initialise
            if (!port.write(new byte[]{0x1B, 0x40})) {
                callback.onError("printer does not answer");
                return;
            }
            int width = bitmap.getWidth();
            // Rounds up to whole bytes: a width of 380 takes 48 bytes, and the 4 padding bits stay
            // 0, which is white.
            int bytesPerRow = (width + 7) / 8;
            int[] row = new int[width];
            for (int top = 0; top < bitmap.getHeight(); top += BAND_ROWS) {
                // The last band can be shorter: at height 1000 the last band starts at 984 and
                // holds 16 rows.
                int rows = Math.min(BAND_ROWS, bitmap.getHeight() - top);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Header: GS v 0 with mode byte 0x00, then bytes per row and row count, each sent
                // low byte first.
                out.write(0x1D);
                out.write(0x76);
                out.write(0x30);
                out.write(0x00);
                out.write(bytesPerRow & 0xff);
                out.write(bytesPerRow >> 8);
                out.write(rows & 0xff);
                out.write(rows >> 8);
                for (int y = top; y < top + rows; y++) {
                    bitmap.getPixels(row, 0, width, 0, y, width, 1);
                    // A new zeroed array for each row keeps bits from the previous row out of this
                    // one.
                    byte[] bits = new byte[bytesPerRow];
                    for (int x = 0; x < width; x++) {
                        int px = row[x];
                        // A pixel prints black only if it is more than half opaque and its RGB
                        // average is below 128. Opaque (100,100,100) prints black; transparent
                        // pixels print white.
                        boolean dark = Color.alpha(px) > 128
                                && (Color.red(px) + Color.green(px) + Color.blue(px)) / 3 < 128;
                        if (dark) {
                            // Bits go most significant first: x = 10 sets byte 1 with mask 0x80 >>
                            // 2 = 0x20.
                            bits[x / 8] |= (byte) (0x80 >> (x % 8));
                        }
                    }
                    out.write(bits, 0, bits.length);
                }
                if (!port.write(out.toByteArray())) {
                    callback.onError("printer does not answer");
                    return;
                }
            }
            // DLE EOT 4: paper sensor status; bits 5-6 set mean the paper is out
            port.flush();
            // If the status query cannot be written, or no byte comes back within 500 ms, the
            // paper counts as present and onFinish follows.
            if (port.write(new byte[]{0x10, 0x04, 0x04})) {
                byte[] status = port.read(1, 500);
                if (status != null && status.length > 0 && (status[0] & 0x60) == 0x60) {
                    callback.onOutOfPaper();
                    return;
                }
            }
        } finally {
            // Closing here covers every return inside try as well as the normal path.
            port.close();
        }
        callback.onFinish();
    }
}
