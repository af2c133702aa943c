package acquire.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Saves what an activity's screen shows under target/start/: its visible texts (NAME.txt) and a picture
 * of it (NAME.png), as the README's start command promises.
 */
public final class ScreenDump {
    private ScreenDump() {
    }

    public static void save(Activity activity, String name) throws IOException {
        save(activity.getWindow().getDecorView(), name);
    }

    public static void save(View root, String name) throws IOException {
        File dir = new File(System.getProperty("start.dir", "target/start"));
        dir.mkdirs();
        // a window is drawn as it lies; a view that no window has laid out is laid out at the display's full size
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            android.util.DisplayMetrics display = root.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        Files.write(new File(dir, name + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * With -Dscreens=DIR, saves the screen there as NAME (a picture of each flow screen a test reaches;
     * add -Drobolectric.graphicsMode=NATIVE for test classes that don't ask for native graphics).
     */
    public static void saveIfAsked(Activity activity, String name) {
        saveIfAsked(activity.getWindow().getDecorView(), name);
    }

    public static void saveIfAsked(View root, String name) {
        String dir = System.getProperty("screens");
        if (dir != null) {
            System.setProperty("start.dir", dir);
            try {
                save(root, name);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
