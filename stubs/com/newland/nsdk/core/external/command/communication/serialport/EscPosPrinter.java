// Stand-in for an external ESC/POS receipt printer plugged into a terminal serial/USB port:
// attach it with SerialPortManager.attach(type, new EscPosPrinter(dir)). It decodes the raster
// image commands (GS v 0) into a bitmap per job, writes it as a PNG in dir when the job ends
// (cut, or feed) and cuts it into text lines (bands of dark rows). It answers DLE EOT 4 with
// paper present (0x12) or, after setPaperOut(true), paper out (0x72).
package com.newland.nsdk.core.external.command.communication.serialport;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.newland.nsdk.core.api.internal.printer.Printer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class EscPosPrinter implements SerialPeer {
    private final File dir;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private final List<byte[]> rows = new ArrayList<>();
    private final List<Printer.Page> pages = new ArrayList<>();
    private int widthBytes;
    private boolean paperOut;

    public EscPosPrinter(File dir) {
        this.dir = dir;
    }

    public void setPaperOut(boolean paperOut) {
        this.paperOut = paperOut;
    }

    public synchronized List<Printer.Page> getPages() {
        return new ArrayList<>(pages);
    }

    @Override
    public synchronized byte[] onReceive(byte[] data) {
        pending.write(data, 0, data.length);
        byte[] buf = pending.toByteArray();
        int i = 0;
        byte[] answer = null;
        while (i < buf.length) {
            int b = buf[i] & 0xff;
            if (b == 0x1B && i + 1 < buf.length && buf[i + 1] == 0x40) {
                i += 2;
            } else if (b == 0x1B && i + 2 < buf.length && buf[i + 1] == 0x64) {
                endJob();
                i += 3;
            } else if (b == 0x1D && i + 3 < buf.length && buf[i + 1] == 0x56) {
                endJob();
                i += 4;
            } else if (b == 0x10 && i + 2 < buf.length && buf[i + 1] == 0x04) {
                // The byte n after DLE EOT is never checked, so every status request gets this
                // paper-sensor answer, while a real ESC/POS printer answers n = 1, 2 and 3 with
                // its printer, offline and error status.
                answer = new byte[]{(byte) (paperOut ? 0x72 : 0x12)};
                i += 3;
            } else if (b == 0x1D && i + 7 < buf.length && buf[i + 1] == 0x76 && buf[i + 2] == 0x30) {
                // The mode byte m of GS v 0 is skipped, so every image is stored at normal size,
                // whereas a real ESC/POS printer doubles the width or height for m = 1, 2 or 3.
                int xBytes = (buf[i + 4] & 0xff) | ((buf[i + 5] & 0xff) << 8);
                int yRows = (buf[i + 6] & 0xff) | ((buf[i + 7] & 0xff) << 8);
                int len = xBytes * yRows;
                if (i + 8 + len > buf.length) {
                    break;
                }
                widthBytes = Math.max(widthBytes, xBytes);
                for (int r = 0; r < yRows; r++) {
                    byte[] row = new byte[xBytes];
                    System.arraycopy(buf, i + 8 + r * xBytes, row, 0, xBytes);
                    rows.add(row);
                }
                i += 8 + len;
            } else if (b == 0x1B || b == 0x1D || b == 0x10) {
                // an incomplete command: wait for the rest
                if (buf.length - i < 8) {
                    break;
                }
                i++;
            } else {
                // Plain text bytes are dropped here, so only raster images reach a page, unlike a
                // real ESC/POS printer, which prints text bytes as characters.
                i++;
            }
        }
        pending.reset();
        pending.write(buf, i, buf.length - i);
        return answer;
    }

    private void endJob() {
        if (rows.isEmpty()) {
            return;
        }
        int width = widthBytes * 8;
        Bitmap bmp = Bitmap.createBitmap(width, rows.size(), Bitmap.Config.ARGB_8888);
        int[] line = new int[width];
        for (int y = 0; y < rows.size(); y++) {
            byte[] row = rows.get(y);
            for (int x = 0; x < width; x++) {
                boolean dark = x / 8 < row.length && (row[x / 8] & (0x80 >> (x % 8))) != 0;
                line[x] = dark ? Color.BLACK : Color.WHITE;
            }
            bmp.setPixels(line, 0, width, 0, y, width, 1);
        }
        rows.clear();
        widthBytes = 0;
        File png = null;
        if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
            png = new File(dir, String.format("escpos-%04d.png", pages.size() + 1));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                png = null;
            }
        }
        pages.add(new Printer.Page(bmp, png, Printer.textLines(bmp)));
    }
}
