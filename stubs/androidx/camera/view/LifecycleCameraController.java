// Stand-in for androidx.camera.view.LifecycleCameraController (CameraX camera-view, not served from
// Maven Central): the terminal's front and back cameras. What each camera sees is a picture file held
// up to it: the system property camera.front / camera.back names the file, or holdUp(...) does.
// The selected camera runs while the lifecycle it is bound to is started.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.camera.core.CameraSelector;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;

public class LifecycleCameraController {
    private static final File[] held = new File[2];

    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    private LifecycleOwner owner;

    public LifecycleCameraController(Context context) {
    }

    /** Holds the picture up to the camera of that lens facing (null takes it away). */
    public static void holdUp(int lensFacing, File picture) {
        held[lensFacing] = picture;
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        owner = lifecycleOwner;
    }

    public void unbind() {
        owner = null;
    }

    public void setCameraSelector(CameraSelector selector) {
        cameraSelector = selector;
    }

    /** The flash lights nothing that a held-up picture shows. */
    public void enableTorch(boolean on) {
    }

    /** What the selected camera sees now: the picture held up to it, or null when it is not running. */
    Bitmap frame() {
        if (owner == null || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return null;
        }
        int lens = cameraSelector.getLensFacing();
        File picture = held[lens];
        if (picture == null) {
            String name = System.getProperty(lens == CameraSelector.LENS_FACING_FRONT ? "camera.front" : "camera.back");
            picture = name == null ? null : new File(name);
        }
        return picture == null ? null : BitmapFactory.decodeFile(picture.getPath());
    }
}
