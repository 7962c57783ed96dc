/*
 * Starts the camera or the image picker for a result, and turns a picked image's content Uri into
 * a file Uri. showPicturePicker builds the intent, keeps it in a public static field and uses the
 * source value as the request code. getPictures expects a returned Intent whose data is a content
 * Uri that the media provider can resolve to a file path. The camera writes to one fixed file on
 * external storage.
 */
package com.aldanor.ddhy.activity.engine;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class PersonalCenterBitmap {

    private static final int TAKE_PICTURE = 0;
    private static final int CHOOSE_PICTURE = 1;
    /**
     * SCALEWIDTH and SCALEHEIGHT copy CROP's value (2) when the class loads, so later changes to
     * CROP do not reach them.
     */
    private static int CROP = 2;
    private static int SCALEWIDTH = CROP;
    private static int SCALEHEIGHT = CROP;

    public static Intent openCameraIntent;
    public static Intent openAlbumIntent;

    /**
     * source picks the camera (0) or the album (1); any other value does nothing. position
     * travels as the "position" extra. The request code equals source, so the result callback
     * can tell the two apart.
     */
    public static void showPicturePicker(Activity activity,int source, int position) {
        switch (source) {
            case TAKE_PICTURE://相机
                openCameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                //创建一个文件保存这个图片
                String fileName = "image.jpg";
                // The name is fixed and sits at the external storage root, so each new capture
                // replaces the previous image.jpg.
                Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                //指定这个文件来保存图片(注意部分手机上面不能直接用file://..)
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                openCameraIntent.putExtra("position", position);
                //跳转到相机的拍照页面
                activity.startActivityForResult(openCameraIntent, TAKE_PICTURE);
                break;
            case CHOOSE_PICTURE://相册
                openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                openAlbumIntent.putExtra("position", position);
                activity.startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);
                break;
            default:
                break;
        }
    }

    /**
     * 选择图片后，获取图片的路径
     * @param data
     * @param activity
     */
    public static Uri getPictures(Intent data, Activity activity) {

        activity.getContentResolver();

        Uri originalUri = data.getData(); // 获得图片的uri
        String[] proj = {MediaStore.Images.Media.DATA};
        // Asks the provider behind the Uri for its file-path column; managedQuery leaves the
        // cursor's lifecycle to the activity.
        @SuppressWarnings("deprecation") Cursor actualimagecursor = activity.managedQuery(originalUri, proj, null, null, null);
        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // Only the first row is read, so the Uri must resolve to at least one row with a non-null
        // path.
        actualimagecursor.moveToFirst();
        String img_path = actualimagecursor.getString(actual_image_column_index);
        return Uri.fromFile(new File(img_path));

    }
}
