package acquire.processor.hipay.utils;

import android.graphics.Bitmap;

import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature image files, one PNG per transaction under files/signature/&lt;mid&gt;_&lt;tid&gt;/.
 */
public class SignHelper {
    private static final String SIGN_DIR = "signature";

    private static File rootDir() {
        return new File(AppContextProvider.getAppContext().getFilesDir(), SIGN_DIR);
    }

    private static File merchantDir(String mid, String tid) {
        return new File(rootDir(), mid + "_" + tid);
    }

    /**
     * Writes the signature of one transaction and returns the file path, or null when it could not
     * be written.
     */
    public static String saveSignFilePath(String mid, String tid, String txnNo, Bitmap bitmap) {
        File dir = merchantDir(mid, tid);
        if (!dir.exists() && !dir.mkdirs()) {
            LoggerUtils.e("create signature dir failed: " + dir);
            return null;
        }
        File file = new File(dir, txnNo + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LoggerUtils.e("save signature failed", e);
            return null;
        }
    }

    /**
     * Removes the signatures of one merchant, as done after its batch is settled.
     */
    public static void clearSignatureDir(String mid, String tid) {
        deleteTree(merchantDir(mid, tid));
    }

    /**
     * Removes every signature file.
     */
    public static void deleteAllSignFiles() {
        deleteTree(rootDir());
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        if (file.exists() && !file.delete()) {
            LoggerUtils.e("delete failed: " + file);
        }
    }
}
