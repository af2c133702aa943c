/*
 * Collects finger touches into one Path and strokes it in black, 6px wide with round ends, and the
 * same path and paint draw both the view and the exported bitmap. A down event starts a new
 * subpath, each move extends it and marks the pad signed, and clear empties both.
 */
package com.selveto.hapay.uikit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signature pad: finger strokes are drawn in black on a white sheet.
 */
public class HandWriteView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean signed;

    public HandWriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture mid-stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                // Set on move, not down, so a bare tap leaves isSigned false.
                signed = true;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Wipes the strokes.
     */
    public void clear() {
        path.reset();
        signed = false;
        invalidate();
    }

    /**
     * @return true once a stroke has been drawn since the last clear
     */
    public boolean isSigned() {
        return signed;
    }

    /**
     * @return the signature on a white background, the size of the view
     */
    public Bitmap getBitmap() {
        // Clamped to 1 because createBitmap rejects a zero size, which a view reports before
        // layout; such a view gives a 1x1 white bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // onDraw paints no background, so without this fill the bitmap would be transparent behind
        // the strokes.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
