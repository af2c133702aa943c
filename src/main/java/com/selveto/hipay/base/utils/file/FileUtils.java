/*
 * Reads files and streams into bytes, chars or text, writes bytes, chars and strings, and creates,
 * copies, sizes, clears, deletes, renames and unzips files and directories on local storage,
 * including copying out of Android assets. Failures are mostly logged through LoggerUtils and
 * reported as null, false or 0 rather than thrown, so callers must check the return value.
 * Directory work is recursive: delete, getFileTotalSize, copyDir, clearDir and copyFileFromAssets
 * call themselves once per child. Some methods build on others: copyDir uses copyFile,
 * copyFileFromAssets uses createDir and copyFileByInputStream, createFile uses createDir, and
 * unzip empties its target with clearDir. No state is kept between calls.
 */
package com.selveto.hipay.base.utils.file;

import android.content.Context;
import android.text.TextUtils;

import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件基础工具类
 * <p>
 * 需要自行确保操作的文件路径有写权限，如Android系统，需要访问外部存储读写权限<p>
 */
public class FileUtils {

    /**
     * 读取文件，以字节数组方式
     *
     * @param file 读取的文件对象
     * @return 读取成功，返回字节数组
     */
    public static byte[] read(File file) {
        // Opens the stream and hands it to read(InputStream), which closes it when done; a null
        // file fails inside toPath and is caught here, giving null.
        try {
            InputStream fis = Files.newInputStream(file.toPath());
            return read(fis);
        } catch (Exception e) {
            LoggerUtils.e("read file failed!", e);
            return null;
        }
    }

    /**
     * 读取文件，以字节数组方式
     *
     * @param file 读取的文件路径
     * @return 读取成功，返回字节数组
     */
    public static byte[] read(String file) {
        return read(new File(file));
    }

    /**
     * 读取流，以字节数组方式
     *
     * @param inputStream 需要读取的流对象
     * @return 读取成功，返回字节数组
     */
    public static byte[] read(InputStream inputStream) {
        // Closing the BufferedInputStream also closes the caller's stream, so that stream cannot
        // be reused after this call.
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream(); BufferedInputStream bis = new BufferedInputStream(inputStream)) {
            // Copies up to 100 bytes per read: a 250-byte stream typically arrives as 100, 100 and
            // 50 bytes; an empty stream yields an empty array, not null.
            byte[] tempBuf = new byte[100];
            int byteRead;
            while ((byteRead = bis.read(tempBuf)) != -1) {
                outputStream.write(tempBuf, 0, byteRead);
            }
            return outputStream.toByteArray();
        } catch (Exception e) {
            LoggerUtils.e("read input stream failed!", e);
            return null;
        }
    }

    /**
     * 读取文件，以字符方式
     *
     * @param file 读取的文件对象
     * @return 读取成功，返回字符数组
     */
    public static char[] readChars(File file) {
        // Chars are decoded with the platform default charset because the InputStreamReader is
        // built without one; an empty file gives an empty array and any failure gives null.
        CharArrayWriter cs = new CharArrayWriter();
        char[] tempBuf = new char[100];
        try (InputStream fis = Files.newInputStream(file.toPath());
             BufferedReader reader = new BufferedReader(new InputStreamReader(fis))) {
            int len;
            while ((len = reader.read(tempBuf)) != -1) {
                cs.write(tempBuf, 0, len);
            }
            reader.close();
            return cs.toCharArray();
        } catch (Exception e) {
            LoggerUtils.e("read file chars failed!", e);
        }
        return null;
    }

    /**
     * 读取文件，以行方式
     *
     * @param file 读取的文件对象
     * @return 读取成功，返回字符串
     */
    public static String readLines(File file) {
        // Declared outside the try so the finally block can close it on both the success and the
        // failure path.
        BufferedReader bufferedReader = null;
        try {
            InputStream fis = Files.newInputStream(file.toPath());
            bufferedReader = new BufferedReader(new InputStreamReader(fis));
            String tempString;
            StringBuilder sb = new StringBuilder();
            // readLine strips "\n", "\r\n" or "\r" and one "\n" is appended per line, so "a\r\nb"
            // becomes "a\nb\n" and an empty file gives ""; decoding uses the platform default
            // charset.
            while ((tempString = bufferedReader.readLine()) != null) {
                sb.append(tempString).append("\n");
            }
            // The finally block closes the reader again afterwards; closing an already closed
            // BufferedReader does nothing.
            bufferedReader.close();
            return sb.toString();
        } catch (Exception e) {
            LoggerUtils.e("read file lines failed!", e);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    LoggerUtils.e("close bufferedReader failed!", e);
                }
            }
        }
        // Reached only after an exception, since the success path returns inside the try.
        return null;
    }

    /**
     * 写入数据到文件
     *
     * @param pos  写入的起始位置
     * @param data 写入的数据
     * @param path 写入的路径
     * @return 写入成功，返回true；否则false
     */
    public static boolean write(int pos, byte[] data, String path) {
        // 参数校验
        if (path == null || path.trim().isEmpty()) {
            LoggerUtils.e("path is null!");
            return false;
        }
        if (data == null) {
            LoggerUtils.e("write data as empty!");
            return false;
        }
        // pos 0 means a fresh write: an existing file is deleted so that bytes past the new data
        // do not survive, because RandomAccessFile in "rw" mode does not truncate. A negative pos
        // neither deletes nor seeks, so it writes over the start of any existing file.
        File file = new File(path);
        if (file.exists() && 0 == pos) {
            // 首次写时，删除文件
            if (!file.delete()) {
                LoggerUtils.e("delete file failed: " + path);
                return false;
            }
        }
        // 创建父级目录
        File parent = file.getParentFile();
        // mkdirs creates every missing ancestor; a bare relative name has no parent and skips this
        // step.
        if (null != parent && !parent.exists()) {
            if (!parent.mkdirs()) {
                LoggerUtils.e("create parent directory failed: " + parent.getAbsolutePath());
                return false;
            }
        }

        // 写入文件
        try (RandomAccessFile raff = new RandomAccessFile(path, "rw")) {
            // Seeking past the current end lets later chunks extend the file: write(0, 100 bytes)
            // then write(100, 50 bytes) leaves a 150-byte file, and a following write(50, 10
            // bytes) overwrites bytes 50 to 59 in place.
            if (pos > 0) {
                raff.seek(pos);
            }
            raff.write(data);
            return true;
        } catch (Exception e) {
            LoggerUtils.e("write file failed!", e);
            return false;
        }
    }

    /**
     * 写入数据到文件
     *
     * @param file   写入的文件对象
     * @param data   写入的数据
     * @param append 是否追加写入
     * @return 写入成功，返回true；否则false
     */
    public static boolean write(File file, byte[] data, boolean append) {
        // Unlike write(int, byte[], String) an empty array is accepted; it still creates the file
        // or, without append, empties it.
        if (file == null || data == null) {
            LoggerUtils.e("file or data is null!");
            return false;
        }
        // 创建父级目录
        File parent = file.getParentFile();
        if (null != parent && !parent.exists()) {
            if (!parent.mkdirs()) {
                LoggerUtils.e("create parent directory failed: " + parent.getAbsolutePath());
                return false;
            }
        }

        // With append false the FileOutputStream truncates an existing file to zero length on
        // open; with true the new bytes go after the current end.
        try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file, append))) {
            final int bs = 8192;
            // Hands the array over in slices of at most bs bytes: 20000 bytes go out as 8192, 8192
            // and 3616, and the loop ends when i reaches len.
            for (int i = 0, len = data.length; i < len; ) {
                int writeLen = Math.min(bs, len - i);
                out.write(data, i, writeLen);
                i += writeLen;
            }
            // flush pushes any buffered tail to the file before true is returned; the
            // try-with-resources then closes both streams.
            out.flush();
            return true;
        } catch (IOException e) {
            LoggerUtils.e("write file failed!", e);
            return false;
        }
    }

    /**
     * 写入字符数据到文件
     *
     * @param file  写入的文件对象
     * @param chars 写入的字符
     * @return 写入成功，返回true；否则false
     */
    public static boolean writeChars(File file, char[] chars) {
        // Always overwrites, encodes with the platform default charset and, unlike write and
        // writeString, does not create missing parent directories, so a missing parent ends in the
        // IOException branch with false.
        try (BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)))) {
            bw.write(chars);
            return true;
        } catch (IOException e) {
            LoggerUtils.e("write file chars failed!", e);
            return false;
        }
    }

    /**
     * 文件写入字符串
     *
     * @param file     写入的文件对象
     * @param str      写入的字符串
     * @param isAppend true为追加写，false为覆盖写
     * @return 结果
     */
    public static boolean writeString(File file, String str, boolean isAppend) {
        if (file == null || str == null) {
            LoggerUtils.e("writeString failed: file or str is null");
            return false;
        }
        try {
            // Parents are created first so that a new nested path can be written in one call.
            File parentFile = file.getParentFile();
            if ((null != parentFile) && (!parentFile.exists())) {
                boolean success = parentFile.mkdirs();
                if (!success) {
                    LoggerUtils.e("writeString failed: mkdirs failed, path=" + parentFile.getAbsolutePath());
                    return false;
                }
            }
            // Encoding is fixed to UTF-8 whatever the platform default, unlike writeChars; the
            // inner try closes and flushes the writer before success is logged, so a failure while
            // flushing still lands in the catch below.
            try (BufferedWriter fileOut = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, isAppend), StandardCharsets.UTF_8))) {
                fileOut.write(str);
            }
            // length counts chars, not bytes: writing "é" logs length=1 while 2 UTF-8 bytes reach
            // the file.
            LoggerUtils.d("writeString success, path=" + file.getAbsolutePath() + ", append=" + isAppend + ", length=" + str.length());
            return true;
        } catch (IOException e) {
            LoggerUtils.e("writeString failed, path=" + file.getAbsolutePath() + ", append=" + isAppend, e);
            return false;
        }
    }

    /**
     * 删除文件（若为目录，删除时包括目录下的任何内容）
     *
     * @param file       删除的文件对象
     * @param removeRoot 是否删除文件根目录
     */
    public static void delete(File file, boolean removeRoot) {
        // Nothing is returned, so null or missing paths and later failures are only visible in the
        // log.
        if (file == null) {
            LoggerUtils.e("delete failed: file is null");
            return;
        }
        if (!file.exists()) {
            LoggerUtils.d("delete skip: not exists, path=" + file.getAbsolutePath());
            return;
        }

        // A file that cannot be removed stays in place; the caller is not told.
        if (file.isFile()) {
            if (!file.delete()) {
                LoggerUtils.e("delete file failed, path=" + file.getAbsolutePath());
            }
            return;
        }

        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null) {
                LoggerUtils.e("delete dir failed: listFiles null, path=" + file.getAbsolutePath());
                return;
            }
            // Children are always removed with removeRoot true, so the flag only decides whether
            // the top directory itself survives: delete(dir, false) empties dir but keeps it. The
            // loop carries on after a child fails.
            for (File child : children) {
                delete(child, true);
            }

            // File.delete only removes empty directories, so this runs after the children have
            // been handled.
            if (removeRoot) {
                boolean success = file.delete();
                if (!success) {
                    LoggerUtils.e("delete dir failed, path=" + file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * 获取文件的总大小
     *
     * @param file 文件对象
     * @return 返回文件的大小
     */
    public static long getFileTotalSize(File file) {
        if (file == null) {
            LoggerUtils.e("getFileTotalSize failed: file is null");
            return 0L;
        }
        if (!file.exists()) {
            LoggerUtils.d("getFileTotalSize skip: not exists, path=" + file.getAbsolutePath());
            return 0L;
        }

        // Sums file lengths depth-first; directories add nothing of their own. A directory holding
        // files of 10 and 20 bytes plus a subdirectory with a 5-byte file totals 35. A directory
        // whose listing fails counts as 0 while its siblings are still added.
        if (file.isFile()) {
            return file.length();
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null) {
                LoggerUtils.e("getFileTotalSize failed: listFiles null, path=" + file.getAbsolutePath());
                return 0L;
            }
            long total = 0L;
            for (File child : children) {
                total += getFileTotalSize(child);
            }
            return total;
        }
        // Reached for paths that exist but are neither a regular file nor a directory.
        return 0L;
    }

    /**
     * 创建目录
     *
     * @param dirPath 目录路径
     * @return 成功返回 {@link File}，失败返回 null
     */
    public static File createDir(String dirPath) {
        // TextUtils.isEmpty treats null and "" alike; a whitespace-only path passes, unlike in
        // write(int, byte[], String).
        if (TextUtils.isEmpty(dirPath)) {
            LoggerUtils.e("createDir failed: dirPath is empty");
            return null;
        }
        try {
            File dir = new File(dirPath);

            // 若已存在并且是目录，则直接返回
            if (dir.exists()) {
                // An existing directory counts as success, so repeated calls are harmless; a
                // regular file at the path is a failure.
                if (dir.isDirectory()) {
                    return dir;
                } else {
                    LoggerUtils.e("createDir failed: path exists but not directory, path=" + dir.getAbsolutePath());
                    return null;
                }
            }

            // mkdirs builds the missing ancestors too: for "a/b/c" when only "a" exists it creates
            // b and c. It returns false if the directory was not created.
            boolean success = dir.mkdirs();
            if (success) {
                LoggerUtils.d("createDir success, path=" + dir.getAbsolutePath());
                return dir;
            } else {
                LoggerUtils.e("createDir failed: mkdirs returned false, path=" + dir.getAbsolutePath());
                return null;
            }
        } catch (Exception e) {
            LoggerUtils.e("createDir failed: exception, path=" + dirPath, e);
            return null;
        }
    }


    /**
     * 创建文件（包含父目录）
     *
     * @param filePath 文件完整路径
     * @return 成功返回 {@link File}，失败返回 null
     */
    public static File createFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            LoggerUtils.e("createFile failed: filePath is empty");
            return null;
        }
        try {
            File file = new File(filePath);

            // 创建父目录，createDir 内部已有日志和空指针处理
            File parent = file.getParentFile();
            // The parent goes through createDir, which accepts an existing directory, and is
            // handled before the existence check so it is in place even when the file already
            // exists.
            if (parent != null && createDir(parent.getAbsolutePath()) == null) {
                LoggerUtils.e("createFile failed: parent dir create failed, path=" + parent.getAbsolutePath());
                return null;
            }

            // An existing regular file is returned untouched, not truncated; a directory at the
            // path is a failure.
            if (file.exists()) {
                if (file.isFile()) {
                    return file;
                } else {
                    LoggerUtils.e("createFile failed: path exists but not file, path=" + file.getAbsolutePath());
                    return null;
                }
            }

            // createNewFile returns false when the name already exists, which leads to the null
            // branch below.
            boolean success = file.createNewFile();
            if (success) {
                LoggerUtils.d("createFile success, path=" + file.getAbsolutePath());
                return file;
            } else {
                LoggerUtils.e("createFile failed: createNewFile returned false, path=" + file.getAbsolutePath());
                return null;
            }
        } catch (Exception e) {
            LoggerUtils.e("createFile failed: io exception, path=" + filePath, e);
            return null;
        }
    }


    /**
     * 拷贝目录
     *
     * @param srcDir 源目录
     * @param dstDir 目标目录
     * @return 结果
     */
    public static boolean copyDir(File srcDir, File dstDir) {
        if (srcDir == null || dstDir == null) {
            LoggerUtils.e("copyDir failed: srcDir or dstDir is null");
            return false;
        }
        if (!srcDir.exists() || !srcDir.isDirectory()) {
            LoggerUtils.e("copyDir failed: srcDir invalid, path=" + srcDir.getAbsolutePath());
            return false;
        }

        // An existing destination is reused: files there that the source lacks are kept, and
        // same-named ones are replaced through copyFile.
        if (!dstDir.exists()) {
            boolean success = dstDir.mkdirs();
            if (!success) {
                LoggerUtils.e("copyDir failed: mkdirs failed, dst=" + dstDir.getAbsolutePath());
                return false;
            }
        } else {
            if (!dstDir.isDirectory()) {
                LoggerUtils.e("copyDir failed: dst  exists but not directory, path=" + dstDir.getAbsolutePath());
                return false;
            }
        }

        File[] files = srcDir.listFiles();
        if (files == null) {
            LoggerUtils.e("copyDir failed: listFiles null, src=" + srcDir.getAbsolutePath());
            return false;
        }

        // Each entry keeps its name under dstDir and subdirectories recurse. The first failure
        // returns false at once, leaving whatever was copied so far; entries that are neither
        // files nor directories are skipped.
        for (File src : files) {
            File dst = new File(dstDir, src.getName());
            if (src.isFile()) {
                boolean copied = copyFile(src, dst);
                if (!copied) {
                    LoggerUtils.e("copyDir failed: copyFile failed, src=" + src.getAbsolutePath() + ", dst=" + dst.getAbsolutePath());
                    return false;
                }
            } else if (src.isDirectory()) {
                boolean copied = copyDir(src, dst);
                if (!copied) {
                    return false;
                }
            }
        }

        LoggerUtils.d("copyDir success, src=" + srcDir.getAbsolutePath() + ", dst=" + dstDir.getAbsolutePath());
        return true;
    }


    /**
     * 拷贝文件
     *
     * @param src 源文件
     * @param dst 目标文件
     * @return 结果
     */
    public static boolean copyFile(File src, File dst) {
        // src may be null here, so the message concatenates it directly instead of calling
        // getAbsolutePath.
        if (src == null || !src.exists() || !src.isFile()) {
            LoggerUtils.e("copyFile failed: source file invalid, src=" + src);
            return false;
        }
        if (!src.canRead()) {
            LoggerUtils.e("copyFile failed: source file not readable, src=" + src.getAbsolutePath());
            return false;
        }

        if (dst == null) {
            LoggerUtils.e("copyFile failed: target file is null");
            return false;
        }

        // 父目录修复
        File parentDir = dst.getParentFile();
        // A bare relative name such as new File("out.bin") has no parent and is rejected here.
        if (parentDir == null) {
            LoggerUtils.e("copyFile failed: target parent is null, dst=" + dst.getAbsolutePath());
            return false;
        }
        if (!parentDir.exists()) {
            LoggerUtils.d("copyFile: create parent dir " + parentDir.getAbsolutePath());
            if (!parentDir.mkdirs()) {
                LoggerUtils.e("copyFile failed: create parent dir failed, path=" + parentDir.getAbsolutePath());
                return false;
            }
        }
        // Checked after mkdirs because the parent path may exist as a regular file.
        if (!parentDir.isDirectory()) {
            LoggerUtils.e("copyFile failed: parent is not directory, path=" + parentDir.getAbsolutePath());
            return false;
        }
        if (!parentDir.canWrite()) {
            LoggerUtils.e("copyFile failed: no write permission, path=" + parentDir.getAbsolutePath());
            return false;
        }

        // 目标文件处理
        if (dst.exists()) {
            LoggerUtils.d("copyFile: delete existing file " + dst.getAbsolutePath());
            // An existing target is removed first; if delete reports failure but the file is gone
            // anyway the copy goes ahead, so only a target that still exists stops it.
            boolean success = dst.delete();
            if (!success && dst.exists()) {
                LoggerUtils.e("copyFile failed: delete existing file failed, path=" + dst.getAbsolutePath());
                return false;
            }
        }
        try {
            // The empty target is created before streaming so path problems get their own message
            // here; createNewFile returns false when the name already exists.
            boolean created = dst.createNewFile();
            if (!created) {
                LoggerUtils.e("copyFile failed: create new file returned false, path=" + dst.getAbsolutePath());
                return false;
            }
        } catch (IOException e) {
            LoggerUtils.e("copyFile failed: create new file exception, path=" + dst.getAbsolutePath(), e);
            return false;
        }

        // 执行拷贝
        try (FileInputStream in = new FileInputStream(src); FileOutputStream out = new FileOutputStream(dst)) {
            // Copies up to 8192 bytes per read until read returns -1; an IOException part-way
            // leaves a partial dst on disk.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            LoggerUtils.d("copyFile success, src=" + src.getAbsolutePath() + ", dst=" + dst.getAbsolutePath());
            return true;
        } catch (IOException e) {
            LoggerUtils.e("copyFile failed: io exception, src=" + src.getAbsolutePath() + ", dst=" + dst.getAbsolutePath(), e);
            return false;
        }
    }


    /**
     * 通过 InputStream 将文件写入到目标文件
     *
     * @param srcIs 源文件的 InputStream
     * @param dst   目标文件
     * @return true 拷贝成功，false 失败
     */
    public static boolean copyFileByInputStream(InputStream srcIs, File dst) {
        // The caller keeps ownership of srcIs: it is read to its end but not closed here.
        if (srcIs == null || dst == null) {
            LoggerUtils.e("copyFileByInputStream failed: srcIs or dst is null");
            return false;
        }

        File parentDir = dst.getParentFile();
        if (parentDir != null && !parentDir.exists()) {
            boolean success = parentDir.mkdirs();
            if (!success) {
                LoggerUtils.e("copyFileByInputStream failed: create parent dir failed, path=" + parentDir.getAbsolutePath());
                return false;
            }
        }

        // Opening without append truncates an existing dst, so no delete step is needed as in
        // copyFile; there is no readability or permission check first, and any problem surfaces as
        // an IOException.
        try (FileOutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = srcIs.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            LoggerUtils.d("copyFileByInputStream success, dst=" + dst.getAbsolutePath());
            return true;
        } catch (IOException e) {
            LoggerUtils.e("copyFileByInputStream failed, dst=" + dst.getAbsolutePath(), e);
            return false;
        }
    }


    /**
     * 拷贝 Assets 下文件或文件夹数据
     *
     * @param context        上下文
     * @param assetsFilePath assets下文件目录
     * @param destFilePath   拷贝到目标目录
     * @return 拷贝结果（true - 成功，false - 失败）
     */
    public static boolean copyFileFromAssets(Context context, String assetsFilePath, String destFilePath) {
        if (context == null) {
            LoggerUtils.e("copyFileFromAssets failed: context is null");
            return false;
        }
        if (assetsFilePath == null || destFilePath == null) {
            LoggerUtils.e("copyFileFromAssets failed: assetsFilePath or destFilePath is null");
            return false;
        }
        // res starts true so that a directory whose children all succeed stays true; each child's
        // result is AND-ed in.
        boolean res = true;
        try {
            // 目录处理
            String[] allNames = context.getAssets().list(assetsFilePath);
            // AssetManager.list returns the child names of an asset directory; a path that lists
            // nothing is handled as a single file in the else branch.
            if (allNames != null && allNames.length > 0) {
                // 对该目录递归
                LoggerUtils.d("copyFileFromAssets: create dir " + destFilePath);
                FileUtils.createDir(destFilePath);
                for (String childName : allNames) {
                    // Child paths are joined with "/": assets path "web" and child "index.html"
                    // give "web/index.html", copied to destFilePath + "/index.html".
                    String subAssetsFilePath = assetsFilePath + "/" + childName;
                    String subDestFilePath = destFilePath + "/" + childName;
                    // &= rather than an early return means every child is attempted even after one
                    // fails, while a single failure makes the whole result false.
                    res &= copyFileFromAssets(context, subAssetsFilePath, subDestFilePath);
                }
            } else {
                // 文件处理
                LoggerUtils.d("copyFileFromAssets: copy file " + assetsFilePath + " -> " + destFilePath);
                // The asset stream is closed here because copyFileByInputStream leaves closing to
                // its caller.
                try (InputStream assetIs = context.getAssets().open(assetsFilePath)) {
                    res = FileUtils.copyFileByInputStream(assetIs, new File(destFilePath));
                }
            }
        } catch (IOException e) {
            LoggerUtils.e("copyFileFromAssets failed: assetsPath=" + assetsFilePath + ", destPath=" + destFilePath, e);
            res = false;
        }

        if (res) {
            LoggerUtils.d("copyFileFromAssets success, assetsPath=" + assetsFilePath + ", destPath=" + destFilePath);
        } else {
            LoggerUtils.e("copyFileFromAssets failed, assetsPath=" + assetsFilePath + ", destPath=" + destFilePath);
        }
        return res;
    }


    /**
     * 清空目录
     *
     * @param file 目录
     * @return 清空结果
     */
    public static boolean clearDir(File file) {
        // A null or missing directory counts as already clear and returns true.
        if (file == null || !file.exists()) {
            LoggerUtils.d("clearDir: nothing to clear");
            return true;
        }
        if (!file.isDirectory()) {
            LoggerUtils.e("clearDir failed: not a directory, path=" + file.getAbsolutePath());
            return false;
        }
        // Write access to the directory is checked up front because removing its entries needs it.
        if (!file.canWrite()) {
            LoggerUtils.e("clearDir failed: no write permission, path=" + file.getAbsolutePath());
            return false;
        }

        try {
            File[] cfiles = file.listFiles();
            if (cfiles == null) {
                LoggerUtils.e("clearDir failed: listFiles returned null, path=" + file.getAbsolutePath());
                return false;
            }
            // Subdirectories are emptied recursively and then deleted, files are deleted directly;
            // the first failure returns false and leaves the rest. The directory passed in is
            // kept, unlike with delete(file, true).
            for (File cfile : cfiles) {
                if (cfile.isDirectory()) {
                    boolean success = clearDir(cfile);
                    if (!success) {
                        return false;
                    }
                    boolean deleted = cfile.delete();
                    if (!deleted) {
                        LoggerUtils.e("clearDir failed: delete dir failed, path=" + cfile.getAbsolutePath());
                        return false;
                    }
                } else {
                    boolean deleted = cfile.delete();
                    if (!deleted) {
                        LoggerUtils.e("clearDir failed: delete file failed, path=" + cfile.getAbsolutePath());
                        return false;
                    }
                }
            }
            LoggerUtils.d("clearDir success, path=" + file.getAbsolutePath());
            return true;
        } catch (Exception e) {
            LoggerUtils.e("clearDir exception, path=" + file.getAbsolutePath(), e);
            return false;
        }
    }


    /**
     * 解压到目标目录（先清空再解压）
     *
     * @param srcZipPath 源ZIP文件路径
     * @param dstDirPath 目标解压目录路径
     * @return 解压结果
     */
    public static boolean unzip(String srcZipPath, String dstDirPath) {
        // A missing zip file throws FileNotFoundException here and gives false; the stream is also
        // closed by the ZipInputStream inside unzip(InputStream), and closing it again on exit
        // does nothing.
        try (FileInputStream fins = new FileInputStream(srcZipPath)) {
            return unzip(fins, dstDirPath);
        } catch (IOException e) {
            LoggerUtils.e("unzip failed: src=" + srcZipPath + ", dst=" + dstDirPath, e);
            return false;
        }
    }

    /**
     * 解压到目标目录（先清空再解压）
     *
     * @param srcIns     源ZIP输入流
     * @param dstDirPath 目标解压目录路径
     * @return 解压结果
     */
    public static boolean unzip(InputStream srcIns, String dstDirPath) {
        if (srcIns == null || TextUtils.isEmpty(dstDirPath)) {
            LoggerUtils.e("unzip failed: inputStream or dstDirPath is null");
            return false;
        }

        File destDir = new File(dstDirPath);

        // The target is emptied with clearDir, removed and recreated so it ends up holding only
        // the archive's entries; if clearing or removal fails nothing is extracted.
        if (destDir.exists()) {
            LoggerUtils.d("unzip: clear existing dir " + destDir.getAbsolutePath());
            if (!FileUtils.clearDir(destDir) || !destDir.delete()) {
                LoggerUtils.e("unzip failed: delete existing dir failed, path=" + destDir.getAbsolutePath());
                return false;
            }
        }

        // Also runs for a fresh path, creating any missing ancestors; false means the directory
        // could not be made.
        if (!destDir.mkdirs()) {
            LoggerUtils.e("unzip failed: create dest dir failed, path=" + destDir.getAbsolutePath());
            return false;
        }

        // Closing the ZipInputStream also closes srcIns, so the caller's stream is consumed and
        // closed by this method.
        try (ZipInputStream zins = new ZipInputStream(srcIns)) {
            ZipEntry ze;
            byte[] buffer = new byte[8192];
            // Resolved once so each entry's canonical path can be compared with it; the canonical
            // form drops "." and ".." segments and resolves symbolic links.
            String destCanonicalPath = destDir.getCanonicalPath();

            while ((ze = zins.getNextEntry()) != null) {
                File outFile = new File(destDir, ze.getName());
                // 防止条目路径逃逸出目标目录
                String outCanonicalPath = outFile.getCanonicalPath();
                // An entry must resolve to the target itself or below it. With target /data/out,
                // entry "../x.txt" resolves to /data/x.txt and is rejected; the separator suffix
                // also rejects "../out2/a", since /data/out2/a starts with "/data/out" but not
                // "/data/out/". A rejected entry returns false and leaves earlier extracted files
                // on disk.
                if (!outCanonicalPath.equals(destCanonicalPath)
                        && !outCanonicalPath.startsWith(destCanonicalPath + File.separator)) {
                    LoggerUtils.e("unzip failed: entry outside dest dir, path=" + outFile.getAbsolutePath());
                    return false;
                }
                // Archives need not contain directory entries, so the file branch creates its own
                // missing parents.
                if (ze.isDirectory()) {
                    if (!outFile.exists() && !outFile.mkdirs()) {
                        LoggerUtils.e("unzip failed: create dir failed, path=" + outFile.getAbsolutePath());
                        return false;
                    }
                    LoggerUtils.d("unzip dir success, path=" + outFile.getAbsolutePath());
                } else {
                    File parent = outFile.getParentFile();
                    if (parent != null && !parent.exists()) {
                        if (!parent.mkdirs()) {
                            LoggerUtils.e("unzip failed: create parent dir failed, path=" + parent.getAbsolutePath());
                            return false;
                        }
                    }
                    try (FileOutputStream out = new FileOutputStream(outFile)) {
                        int len;
                        // zins.read returns -1 at the end of the current entry, not of the
                        // archive, so this loop copies exactly one entry; the same buffer is
                        // reused across entries.
                        while ((len = zins.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                        out.flush();
                    }
                    LoggerUtils.d("unzip file success, path=" + outFile.getAbsolutePath());
                }
                // Skips any unread remainder of the entry so getNextEntry starts at the next
                // header.
                zins.closeEntry();
            }
            LoggerUtils.d("unzip success, dst=" + destDir.getAbsolutePath());
            return true;
        } catch (Exception e) {
            LoggerUtils.e("unzip failed, dst=" + dstDirPath, e);
            return false;
        }
    }


    /**
     * 重命名文件或目录
     *
     * @param oldFile 原文件
     * @param newName 新文件名
     * @return true 重命名成功，false 失败
     */
    public static boolean rename(File oldFile, String newName) {
        if (oldFile == null || newName == null || newName.isEmpty()) {
            LoggerUtils.e("rename failed: oldFile or newName is null/empty");
            return false;
        }

        if (!oldFile.exists()) {
            LoggerUtils.e("rename failed: source file not exists, path=" + oldFile.getAbsolutePath());
            return false;
        }

        // Same name is a success without any change, which also keeps the branch below from
        // deleting the very file being renamed.
        if (newName.equals(oldFile.getName())) {
            LoggerUtils.d("rename skipped: same name, file=" + oldFile.getAbsolutePath());
            return true;
        }

        File parent = oldFile.getParentFile();
        // A bare relative name such as new File("a.txt") has no parent and is rejected here.
        if (parent == null || !parent.exists()) {
            LoggerUtils.e("rename failed: parent dir invalid, file=" + oldFile.getAbsolutePath());
            return false;
        }

        // The new name stays in the same directory: /sdcard/a/old.txt with "new.txt" becomes
        // /sdcard/a/new.txt.
        File newFile = new File(parent, newName);

        // 已存在同名文件时先删除
        if (newFile.exists()) {
            LoggerUtils.d("rename: target exists, delete first, path=" + newFile.getAbsolutePath());
            // File.delete fails on a non-empty directory, so such a target makes the rename fail
            // with nothing changed.
            if (!newFile.delete()) {
                LoggerUtils.e("rename failed: delete target failed, path=" + newFile.getAbsolutePath());
                return false;
            }
        }

        // The renameTo result is passed through as is; a false result is only logged at debug
        // level.
        boolean result = oldFile.renameTo(newFile);
        LoggerUtils.d("rename result=" + result + ", src=" + oldFile.getAbsolutePath() + ", dst=" + newFile.getAbsolutePath());
        return result;
    }

}
