/*
 * Helpers for files in the app's private files directory: copy a bundled asset there, get that
 * directory's path, and compute, store and read back an MD5 hex string for a file. The MD5 helpers
 * work independently of each other, so a caller can store the result of calculateFileMD5 with
 * saveMD5ToFile and later compare it with what readMD5FromFile returns.
 */
package com.newland.paymentservice.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {
    /**
     * Returns the copied file's path, or null when the target cannot be created or the asset
     * cannot be read. Any existing target is truncated and rewritten on every call, so the copy
     * always matches the current asset.
     */
    public static String copyAssetGetFilePath(Context context, String fileName) {
        File outFile = new File(context.getFilesDir(), fileName);
        if (!context.getFilesDir().exists()) {
            context.getFilesDir().mkdirs();
        }
        Log.i("1111", "outFile is " + outFile.getAbsolutePath());
        // Creating the empty file first means a creation failure returns null before the asset is
        // ever opened.
        if (!outFile.exists()) {
            boolean res = false;
            try {
                res = outFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!res) {
                Log.e("1111", "outFile not exist!(" + outFile.getAbsolutePath() + ")");
                return null;
            }
        }
        try (InputStream is = context.getAssets().open(fileName);
             FileOutputStream fos = new FileOutputStream(outFile)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            fos.flush();
            return outFile.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getFilePath(Context context) {
        if (!context.getFilesDir().exists()) {
            context.getFilesDir().mkdirs();
        }
        return context.getFilesDir().getAbsolutePath();
    }

    public static String calculateFileMD5(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] buffer = new byte[1024];
            int length;

            while ((length = fis.read(buffer)) > 0) {
                digest.update(buffer, 0, length);
            }
            byte[] messageDigest = digest.digest();
            // The input is read in 1 KB chunks. The 16-byte digest is then read as an unsigned
            // BigInteger and rendered in lowercase hex.
            return new BigInteger(1, messageDigest).toString(16);
        } catch (IOException e) {
            throw new IOException(e);
        }
    }

    public static void saveMD5ToFile(String md5, File file) throws IOException {
        try (FileWriter fileWriter = new FileWriter(file)) {
            fileWriter.write(md5);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the whole file one character at a time and returns the exact text, including any
     * trailing newline. Returns null if the file cannot be opened or read.
     */
    public static String readMD5FromFile(File file) throws IOException {
        try (FileReader fileReader = new FileReader(file)) {
            StringBuilder stringBuilder = new StringBuilder();
            int content;
            while ((content = fileReader.read()) != -1) {
                stringBuilder.append((char) content);
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
