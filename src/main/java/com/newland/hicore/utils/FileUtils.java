/*
 * Copies an XML file handed over as a ParcelFileDescriptor into a subfolder of the app-private
 * "aidConfig" directory, replacing any file of the same name. The public method copies raw bytes
 * to a fixed hiCore/HiPay.xml path and returns that path. The private helper copies UTF-8 text
 * line by line into a folder named by the channelApp argument.
 */
package com.newland.hicore.utils;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FileUtils {
   public static String copyPaymentServiceXmlToPrivateDir(Context context, ParcelFileDescriptor
           fileDescriptor) {
      File cacheDir = context.getDir("aidConfig", Context.MODE_PRIVATE);
      File subCacheDir = new File(cacheDir, "hiCore");
      if (!subCacheDir.exists()) {
         boolean result = subCacheDir.mkdirs();
         Log.d("HICORE", "Create sub folder:" + result);
      }

      // The target path is fixed, so each call overwrites the file written by the previous call.
      String xmlFileName = subCacheDir.getAbsolutePath() + File.separator + "HiPay.xml";
      File xmlFile = new File(xmlFileName);
      // A failed delete is only logged and the copy goes ahead, because FileOutputStream truncates
      // an existing file anyway.
      if (xmlFile.exists()) {
         boolean deleteResult = xmlFile.delete();
         Log.d("HICORE", "Base XML already exists,delete result:" + deleteResult);
      }
      try (FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor());
           FileOutputStream outputStream = new FileOutputStream(xmlFile)) {
         // Copies in 8 KB chunks until read returns -1, writing the bytes unchanged so the copy
         // matches the source exactly.
         byte[] buffer = new byte[8192];
         int bytesRead;
         while ((bytesRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
         }
         outputStream.flush();
      } catch (IOException e) {
         // On any read or write failure the method returns null, so callers must treat null as no
         // file; a partly written file can remain on disk.
         e.printStackTrace();
         return null;
      }

      return xmlFileName;
   }

   /**
    * Writes the descriptor's text to aidConfig/<channelApp>/<fileName> and always closes the
    * descriptor, even after an error.
    */
   private static void copyFile(Context context, String channelApp, String fileName,
                                ParcelFileDescriptor fileDescriptor) {
      File cacheDir = context.getDir("aidConfig", Context.MODE_PRIVATE);
      File subCacheDir = new File(cacheDir, channelApp);
      if (!subCacheDir.exists()) {
         boolean result = subCacheDir.mkdirs();
         Log.d("HICORE", "Create sub folder:" + result);
      }
      String xmlFileName = subCacheDir.getAbsolutePath() + File.separator + fileName;
      Log.d("HICORE", "XML Name:" + xmlFileName);
      File xmlFile = new File(xmlFileName);
      if (xmlFile.exists()) {
         boolean deleteResult = xmlFile.delete();
         Log.d("HICORE", "XML already exists,delete result:" + deleteResult);
      }

      StringBuilder builder = new StringBuilder();
      try (FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor());
           FileOutputStream outputStream = new FileOutputStream(xmlFile)) {
         InputStreamReader inputStreamReader = new InputStreamReader(inputStream,
                 StandardCharsets.UTF_8);
         BufferedReader reader = new BufferedReader(inputStreamReader);
         String line;
         // Each line is re-terminated with "\n", so CRLF endings become LF and a trailing newline
         // is added even when the source had none.
         while ((line = reader.readLine()) != null) {
            builder.append(line).append("\n");
            String writeLine = line + "\n";
            outputStream.write(writeLine.getBytes(StandardCharsets.UTF_8));
         }

      } catch (IOException e) {
         // Read and write errors are only logged, so the caller cannot tell a partial copy from a
         // full one.
         Log.d("HICORE", "IOException for xml read:" + e.getMessage());
      } finally {
         try {
            fileDescriptor.close();
         } catch (IOException e) {
            Log.d("HICORE", "IOException for fileDescriptor close:" + e.getMessage());
         }
      }
   }
}
