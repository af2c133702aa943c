package com.selveto.hipay.hal.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a receipt as one bitmap the width of the paper (384 dots, 58 mm head). Each call adds a
 * row under the last one; getBitmap renders all rows. Text wider than the paper wraps onto more
 * lines.
 */
public class BitmapDraw {
    public static final int PAPER_WIDTH = 384;

    private interface Row {
        int height();

        void draw(Canvas canvas, int top);
    }

    private final List<Row> rows = new ArrayList<>();

    private static Paint paint(int size, boolean bold) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.BLACK);
        p.setTextSize(size);
        p.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return p;
    }

    private static int lineHeight(Paint p) {
        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        return Math.max(fm.descent - fm.ascent, (int) p.getTextSize()) + 4;
    }

    /**
     * Splits text into pieces no wider than width; an empty text gives one empty line.
     */
    private static List<String> wrap(String text, Paint p, int width) {
        List<String> out = new ArrayList<>();
        String rest = text == null ? "" : text;
        for (String para : rest.split("\n", -1)) {
            String s = para;
            while (!s.isEmpty()) {
                int n = p.breakText(s, true, width, null);
                if (n <= 0) {
                    n = 1;
                }
                out.add(s.substring(0, n));
                s = s.substring(n);
            }
            if (para.isEmpty()) {
                out.add("");
            }
        }
        return out;
    }

    /**
     * One text, aligned left, centre or right; long text wraps.
     */
    public BitmapDraw text(String text, int size, boolean bold, Paint.Align align) {
        Paint p = paint(size, bold);
        for (String line : wrap(text, p, PAPER_WIDTH)) {
            final int h = lineHeight(p);
            rows.add(new Row() {
                @Override
                public int height() {
                    return h;
                }

                @Override
                public void draw(Canvas canvas, int top) {
                    float w = p.measureText(line);
                    float x = align == Paint.Align.CENTER ? (PAPER_WIDTH - w) / 2
                            : align == Paint.Align.RIGHT ? PAPER_WIDTH - w : 0;
                    canvas.drawText(line, x, top - p.getFontMetricsInt().ascent + 2, p);
                }
            });
        }
        return this;
    }

    public BitmapDraw text(String text, int size, boolean bold) {
        return text(text, size, bold, Paint.Align.LEFT);
    }

    /**
     * A label on the left and a value on the right of one line; when both do not fit, the value
     * goes right-aligned on the next line.
     */
    public BitmapDraw text(String left, String right, int size, boolean bold) {
        Paint p = paint(size, bold);
        String l = left == null ? "" : left;
        String r = right == null ? "" : right;
        if (p.measureText(l) + p.measureText(r) + p.measureText(" ") > PAPER_WIDTH) {
            text(l, size, bold, Paint.Align.LEFT);
            return text(r, size, bold, Paint.Align.RIGHT);
        }
        final int h = lineHeight(p);
        rows.add(new Row() {
            @Override
            public int height() {
                return h;
            }

            @Override
            public void draw(Canvas canvas, int top) {
                int base = top - p.getFontMetricsInt().ascent + 2;
                canvas.drawText(l, 0, base, p);
                canvas.drawText(r, PAPER_WIDTH - p.measureText(r), base, p);
            }
        });
        return this;
    }

    /**
     * Three columns: left-aligned, centred and right-aligned on one line.
     */
    public BitmapDraw text(String left, String middle, String right, int size, boolean bold) {
        Paint p = paint(size, bold);
        String l = TextUtils.isEmpty(left) ? "" : left;
        String m = TextUtils.isEmpty(middle) ? "" : middle;
        String r = TextUtils.isEmpty(right) ? "" : right;
        if (p.measureText(l + m + r) + 2 * p.measureText(" ") > PAPER_WIDTH) {
            text(l, size, bold, Paint.Align.LEFT);
            return text(m, r, size, bold);
        }
        final int h = lineHeight(p);
        rows.add(new Row() {
            @Override
            public int height() {
                return h;
            }

            @Override
            public void draw(Canvas canvas, int top) {
                int base = top - p.getFontMetricsInt().ascent + 2;
                canvas.drawText(l, 0, base, p);
                canvas.drawText(m, (PAPER_WIDTH - p.measureText(m)) / 2, base, p);
                canvas.drawText(r, PAPER_WIDTH - p.measureText(r), base, p);
            }
        });
        return this;
    }

    /**
     * An image centred; wider images are scaled down to the paper width. Null is skipped.
     */
    public BitmapDraw image(Bitmap bitmap) {
        if (bitmap == null) {
            return this;
        }
        final Bitmap img = bitmap.getWidth() > PAPER_WIDTH
                ? Bitmap.createScaledBitmap(bitmap, PAPER_WIDTH,
                Math.max(1, bitmap.getHeight() * PAPER_WIDTH / bitmap.getWidth()), true)
                : bitmap;
        rows.add(new Row() {
            @Override
            public int height() {
                return img.getHeight();
            }

            @Override
            public void draw(Canvas canvas, int top) {
                canvas.drawBitmap(img, (PAPER_WIDTH - img.getWidth()) / 2f, top, null);
            }
        });
        return this;
    }

    /**
     * Blank paper of the given height in dots.
     */
    public BitmapDraw feedPaper(int dots) {
        final int h = Math.max(dots, 0);
        rows.add(new Row() {
            @Override
            public int height() {
                return h;
            }

            @Override
            public void draw(Canvas canvas, int top) {
            }
        });
        return this;
    }

    /**
     * Renders every row on white, top to bottom.
     */
    public Bitmap getBitmap() {
        int height = 0;
        for (Row r : rows) {
            height += r.height();
        }
        Bitmap bitmap = Bitmap.createBitmap(PAPER_WIDTH, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Row r : rows) {
            r.draw(canvas, top);
            top += r.height();
        }
        return bitmap;
    }
}
