// Stand-in for androidx.camera.view.PreviewView (CameraX camera-view, not served from Maven
// Central): a plain View that shows what the camera of its controller (LifecycleCameraController)
// sees, and hands that frame out with getBitmap().
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class PreviewView extends View {
    private LifecycleCameraController controller;
    private Bitmap shown;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setController(LifecycleCameraController controller) {
        this.controller = controller;
    }

    /** The current preview frame, or null while no camera runs. */
    public Bitmap getBitmap() {
        shown = controller == null ? null : controller.frame();
        invalidate();
        return shown;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shown != null) {
            int side = Math.min(getWidth(), getHeight());
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            canvas.drawBitmap(shown, null, new Rect(left, top, left + side, top + side), null);
        }
    }
}
