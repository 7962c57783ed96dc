/*
 * Bitmap helpers: zoomBitmap rescales a bitmap, and savePhotoToSDCard writes a JPEG and records
 * where it went.
 */
package com.aldanor.ddhy.util;

import android.graphics.Bitmap;
import android.net.Uri;

import com.aldanor.ddhy.TheApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageToolsUtils {

    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        // Filtering is on, and the result is stretched to exactly width by height regardless of
        // the source aspect ratio.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Saves the bitmap as dirPath/fileName.jpg and stores its file Uri in app under position, where
     * the upload reads it back.
     */
    public static void savePhotoToSDCard(Bitmap bitmap, String dirPath, String fileName, int position, TheApp app) {
        File file = new File(dirPath, fileName + ".jpg");
        FileOutputStream out = null;
        try {
            // Creates any missing folders in dirPath first; an existing file of the same name is
            // overwritten.
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            // Quality 100 keeps the most detail at the largest file size; addMap is reached only
            // if opening the stream succeeded.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            app.addMap(position, Uri.fromFile(file));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CacheUtils.close(out);
        }
    }
}
