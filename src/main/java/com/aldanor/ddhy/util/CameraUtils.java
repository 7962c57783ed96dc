package com.aldanor.ddhy.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照或从相册选择一张图片. The result arrives in the activity's onActivityResult, which hands it
 * to onActivityResult below; that copies the picture into getCacheDir() and passes the file's path
 * to the activity's public setPath(String).
 */
public class CameraUtils {
    private static final int REQUEST_CAMERA = 0x6301;
    private static final int REQUEST_GALLERY = 0x6302;
    // The camera writes to this MediaStore entry: a content Uri, as targetSdk >= 24 requires.
    private static Uri sCameraUri;
    private Activity mActivity;

    public CameraUtils(Activity activity) {
        mActivity = activity;
    }

    public void openCamera() {
        sCameraUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, sCameraUri), REQUEST_CAMERA);
    }

    public void openGallerySingle() {
        mActivity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
    }

    /**
     * Returns the picked picture's path after calling activity.setPath(path), or null for another
     * request code, a cancel or a failure. A cancelled photo's empty MediaStore entry is deleted.
     */
    public static String onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Uri uri = requestCode == REQUEST_CAMERA ? sCameraUri
                : requestCode == REQUEST_GALLERY && data != null ? data.getData() : null;
        if (uri == null) {
            return null;
        }
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                activity.getContentResolver().delete(uri, null, null);
            }
            return null;
        }
        File file = new File(activity.getCacheDir(), System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            out.close();
            activity.getClass().getMethod("setPath", String.class).invoke(activity, file.getPath());
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            CacheUtils.close(in);
            CacheUtils.close(out);
        }
    }
}
