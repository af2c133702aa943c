/*
 * Draws a full-saturation color wheel as 1080 colored spokes and lets a touch pick a hue.
 * onSizeChanged sets the center and radius that onDraw, onTouchEvent and calculateDistance all
 * read. Until the first touch, onDraw marks the spoke whose color best matches the theme's primary
 * color. After a touch, the marker follows the stored touch point. onTouchEvent turns the touch
 * angle into a hue and reports the color through the registered listener.
 */
package acquire.app.widgets;

import acquire.app.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    private float circleX;
    private float circleY;
    private Paint paint;
    private int centerX, centerY, radius;
    private Canvas canvas;
    private MotionEvent ev;
    public ColorPickerView(Context context) {
        super(context);
        init();
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        // The 5-pixel margin keeps the rim inside the view; a 200 by 100 view gives center (100,
        // 50) and radius 45.
        radius = Math.min(w, h) / 2 - 5;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Kept so drawCircle can draw on the same canvas, which means drawCircle only works while
        // onDraw is running.
        this.canvas = canvas;
        // Holds the previous spoke's color, and savedColor holds the best difference so far;
        // starting both at Integer.MAX_VALUE makes the first spoke read as a drop in value and
        // lets the first qualifying difference win.
        int cacheColor =  Integer.MAX_VALUE;
        int savedColor = Integer.MAX_VALUE;
        float saveTx = centerX;
        float saveTy = centerY;
        boolean saveFlag = false;
        int handleColor = this.getResources().getColor(R.color.base_colorPrimary, this.getContext().getTheme());

        // Draw color wheel
        for (float angle = 0; angle < 360; angle += 1f/3) {
            // Convert HSV to RGB
            float hue = angle / 1080;
            // Multiplying hue by 1080 gives back the angle, so each spoke's hue equals its angle
            // in degrees; one-third-degree steps give 1080 spokes.
            int color = Color.HSVToColor(new float[]{1080 * hue, 1, 1});
            float x = centerX + (float) (radius * Math.cos(Math.toRadians(angle)));
            float y = centerY + (float) (radius * Math.sin(Math.toRadians(angle)));
            // Only before any touch: the primary color's packed int is checked for lying between
            // the previous and current spoke colors. Among the bracketing spokes, the one with the
            // smallest integer difference wins, and the marker goes halfway along it.
            if (ev == null) {
                // Remember the spoke whose color lies closest to the primary color
                if ((cacheColor > color && handleColor >= color && handleColor < cacheColor)
                        || (cacheColor < color && handleColor <= color && handleColor > cacheColor)) {
                    int curSavedColor = Math.abs(color - handleColor);
                    if (curSavedColor < savedColor) {
                        savedColor = curSavedColor;
                        saveTx = (centerX + x) / 2;
                        saveTy = (centerY + y) / 2;
                        saveFlag = true;
                    }
                }
            }
            cacheColor = color;
            paint.setColor(color);
            canvas.drawLine(centerX, centerY, x, y, paint);
        }
        if (ev != null) {
            drawCircle(circleX, circleY);
        } else if (saveFlag) {
            drawCircle(saveTx, saveTy);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stored before the distance check, so a touch outside the wheel still replaces the marker
        // position for the next redraw, even though it triggers no redraw itself.
        ev = event;
        circleX = event.getX();
        circleY = event.getY();
        if (calculateDistance(circleX, circleY) > radius) {
            return true;
        } else {
            this.invalidate();
        }
        // atan2 returns -180 to 180 with screen y growing downward; a touch straight above the
        // center gives -90, which becomes 270.
        float angle = (float) Math.toDegrees(Math.atan2(circleY - centerY, circleX - centerX));
        if (angle < 0) {
            angle += 360;
        }
        // Convert HSV to RGB
        float hue = angle / 360.f;
        int color = Color.HSVToColor(new float[]{360 * hue, 1, 1});
        if (listener != null) {
            listener.onColorSelected(color);
        }
        return true;
    }

    /**
     * Euclidean distance from the wheel center, which onTouchEvent compares with radius.
     */
    public float calculateDistance(float x2, float y2) {
        return (float) Math.sqrt(Math.pow(x2 - centerX, 2) + Math.pow(y2 - centerY, 2));
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private OnColorSelectedListener listener;

    private void drawCircle(float x, float y) {
        Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        drawPaint.setColor(Color.BLACK);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeWidth(3);
        // A fixed 10-pixel black ring drawn on the canvas saved by onDraw.
        canvas.drawCircle(x, y, 10, drawPaint);
    }

}
