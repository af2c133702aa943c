package com.newland.modules.flyparameterparser.core.format;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a parameter zip and keeps what the format parsers fill: the unpacked files by their
 * name in the zip, the header and the body of the core parameter file.
 */
public abstract class AbstractParameterFileParser {

    /**
     * Header key naming the application the parameters are for.
     */
    public static final String HEADER_PACKAGE_NAME = "packageName";

    protected Map<String, File> fileMap = new HashMap<>();
    protected Map headerMap;
    protected Map bodyMap;

    /**
     * Unpacks the zip into a folder beside it named after the application and records each file
     * under its name (without folders). Entries that would leave that folder are refused.
     */
    protected void resolveParameterZip(String appPackageName, File parameterZipFile) {
        if (parameterZipFile == null || !parameterZipFile.isFile()) {
            throw new IllegalArgumentException("parameter zip not found: " + parameterZipFile);
        }
        File outDir = new File(parameterZipFile.getParentFile(),
                parameterZipFile.getName() + "_" + appPackageName);
        if (!outDir.isDirectory() && !outDir.mkdirs()) {
            throw new IllegalStateException("cannot create " + outDir);
        }
        fileMap = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(parameterZipFile))) {
            ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                File out = new File(outDir, entry.getName());
                if (!out.getCanonicalPath().startsWith(outDir.getCanonicalPath() + File.separator)) {
                    throw new IllegalStateException("zip entry outside the target folder: " + entry.getName());
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.isDirectory()) {
                    parent.mkdirs();
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = zip.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
                fileMap.put(out.getName(), out);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot unpack " + parameterZipFile + ": " + e.getMessage(), e);
        }
    }

    /**
     * The unpacked file of that name, or null.
     */
    protected File getFileFromFileMap(String name) {
        return fileMap.get(name);
    }

    /**
     * An open stream on the unpacked file of that name (the caller closes it), or null.
     */
    protected InputStream getInputStreamFromFileMap(String name) {
        File file = getFileFromFileMap(name);
        if (file == null) {
            return null;
        }
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * The parameters must have a header, and a header that names an application must name this
     * one.
     */
    protected void appVerification(String appPackageName) {
        if (headerMap == null) {
            throw new IllegalStateException("parameter file has no header");
        }
        Object owner = headerMap.get(HEADER_PACKAGE_NAME);
        if (owner != null && !owner.toString().equals(appPackageName)) {
            throw new IllegalStateException("parameters are for " + owner + ", not " + appPackageName);
        }
    }
}
