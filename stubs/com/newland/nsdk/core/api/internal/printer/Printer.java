// Stand-in for the device SDK (NSDK) PRINTER module (the terminal's thermal printer). Each printed
// bitmap is kept, written as a PNG (directory: system property nsdk.printer.dir, else
// <app files>/printer) and cut into its text lines (bands of dark rows), which a run can read
// back. System property nsdk.printer.paper=false makes the printer report "out of paper".
package com.newland.nsdk.core.api.internal.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Printer implements Module {
    public static final int STATUS_OK = 0;
    public static final int STATUS_OUT_OF_PAPER = 2;

    /**
     * One printed bitmap as it came out.
     */
    public static class Page {
        public final Bitmap bitmap;
        public final File png;
        /** {firstRow, lastRow} of each band of rows holding ink, top to bottom. */
        public final List<int[]> lines;

        public Page(Bitmap bitmap, File png, List<int[]> lines) {
            this.bitmap = bitmap;
            this.png = png;
            this.lines = lines;
        }
    }

    private final Context context;
    private final List<Page> pages = Collections.synchronizedList(new ArrayList<>());
    private int fedLines;
    private int cuts;

    public Printer(Context context) {
        this.context = context;
    }

    public int getStatus() throws NSDKException {
        return "false".equals(System.getProperty("nsdk.printer.paper")) ? STATUS_OUT_OF_PAPER : STATUS_OK;
    }

    public void print(Bitmap bitmap) throws NSDKException {
        if (bitmap == null) {
            throw new NSDKException(-6, "nothing to print");
        }
        if (getStatus() == STATUS_OUT_OF_PAPER) {
            throw new NSDKException(-1008, "out of paper");
        }
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        File png = null;
        try {
            String dirName = System.getProperty("nsdk.printer.dir");
            File dir = dirName != null ? new File(dirName)
                    : new File(context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir")),
                    "printer");
            if (dir.isDirectory() || dir.mkdirs()) {
                png = new File(dir, String.format("receipt-%04d.png", pages.size() + 1));
                try (FileOutputStream out = new FileOutputStream(png)) {
                    copy.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        } catch (Exception e) {
            png = null;
        }
        pages.add(new Page(copy, png, textLines(copy)));
    }

    /**
     * Bands of consecutive rows that hold at least one dark pixel.
     */
    public static List<int[]> textLines(Bitmap bitmap) {
        List<int[]> lines = new ArrayList<>();
        int start = -1;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            boolean ink = false;
            for (int px : row) {
                if (Color.alpha(px) > 128 && (Color.red(px) + Color.green(px) + Color.blue(px)) / 3 < 128) {
                    ink = true;
                    break;
                }
            }
            if (ink && start < 0) {
                start = y;
            } else if (!ink && start >= 0) {
                lines.add(new int[]{start, y - 1});
                start = -1;
            }
        }
        if (start >= 0) {
            lines.add(new int[]{start, h - 1});
        }
        return lines;
    }

    public void feedLine(int lines) throws NSDKException {
        fedLines += Math.max(lines, 0);
    }

    public void cutPaper() throws NSDKException {
        cuts++;
    }

    public List<Page> getPages() {
        return new ArrayList<>(pages);
    }

    public int getCuts() {
        return cuts;
    }
}
