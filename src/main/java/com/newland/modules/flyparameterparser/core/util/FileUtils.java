/*
 * Reads an InputStream fully into a byte array and closes the stream.
 */
package com.newland.modules.flyparameterparser.core.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * Reads the stream to its end and closes it.
     */
    public static byte[] inputStreamToByte(InputStream in) throws IOException {
        // try-with-resources closes the caller's stream even when a read throws, so the stream
        // cannot be used afterwards.
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Copies in chunks of up to 8192 bytes until read reports no more data.
            while ((n = is.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
