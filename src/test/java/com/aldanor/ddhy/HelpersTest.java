/*
 * Tests the helper classes directly under Robolectric, with no screen flow: the DataAccess SQL
 * wrapper, the city BaiduMaps takes from a location fix, the camera and album intents and
 * picked-file path of PersonalCenterBitmap, and the dialog CustomProgressDialog builds. Each test
 * builds its own objects. The location test steers the SDK's answer through the system property
 * baidu.location.city, and fix puts back whatever value that property held before.
 */
package com.aldanor.ddhy;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.aldanor.ddhy.activity.engine.BaiduMaps;
import com.aldanor.ddhy.activity.engine.PersonalCenterBitmap;
import com.aldanor.ddhy.data.DataAccess;
import com.aldanor.ddhy.stubserver.MediaScanner;
import com.aldanor.ddhy.view.CustomProgressDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The helper classes that callers use outside the screens. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void dataAccessSql() {
        DataAccess data = new DataAccess(RuntimeEnvironment.getApplication(), false);
        // execSQL reports success as true, both for a plain statement and for one with bind
        // arguments.
        assertTrue(data.execSQL("CREATE TABLE t (k TEXT, v INTEGER)"));
        assertTrue(data.execSQL("INSERT INTO t VALUES (?, ?)", new Object[] {"a", 1}));
        ContentValues row = new ContentValues();
        row.put("k", "b");
        row.put("v", 2);
        assertTrue(data.insert("t", row));
        Cursor cursor = data.rawQuery("SELECT v FROM t WHERE k=?", new String[] {"b"});
        assertEquals(2, cursor.getInt(0)); // already on its first row
        cursor.close();
        // A query that matches no row gives null rather than an empty cursor, so callers must
        // null-check before reading.
        assertNull(data.rawQuery("SELECT v FROM t WHERE k='z'"));
        // SQL errors such as a missing table do not throw: rawQuery gives null and execSQL gives
        // false.
        assertNull(data.rawQuery("SELECT v FROM missing"));
        assertFalse(data.execSQL("INSERT INTO missing VALUES (1)"));
        // Once closed, every call reports failure (false or null) instead of throwing.
        data.close();
        assertFalse(data.execSQL("DELETE FROM t"));
        assertFalse(data.insert("t", row));
        assertNull(data.rawQuery("SELECT v FROM t"));
    }

    /** The fix the location SDK reports for the city it is given (none: a server error). */
    private static BDLocation fix(String city) {
        // Keeps the prior value so the finally block can restore it; null means the property was
        // unset.
        String before = System.getProperty("baidu.location.city");
        try {
            if (city == null) {
                // System.setProperty throws on a null value, so an absent city has to be expressed
                // by clearing the property.
                System.clearProperty("baidu.location.city");
            } else {
                System.setProperty("baidu.location.city", city);
            }
            LocationClient client = new LocationClient(RuntimeEnvironment.getApplication());
            LocationClientOption option = new LocationClientOption();
            // The address is asked for because BaiduMaps.location reads the city from it.
            option.setIsNeedAddress(true);
            client.setLocOption(option);
            // One-element array, because the listener lambda can only capture effectively final
            // locals but must hand the fix back.
            BDLocation[] fix = new BDLocation[1];
            client.registerLocationListener(location -> fix[0] = location);
            client.start();
            // Runs what is posted to the main looper, so the listener has been called before
            // fix[0] is read.
            shadowOf(Looper.getMainLooper()).idle();
            return fix[0];
        } finally {
            // Restores the property even if the client throws, so later tests are not affected by
            // the city set here.
            if (before == null) {
                System.clearProperty("baidu.location.city");
            } else {
                System.setProperty("baidu.location.city", before);
            }
        }
    }

    @Test
    public void baiduMapsGivesTheCityOfANetworkFixOnly() {
        assertEquals("苏州市", BaiduMaps.location(fix("苏州市")));
        // Both an error fix and a null fix give a null city.
        assertNull(BaiduMaps.location(fix(null)));
        assertNull(BaiduMaps.location(null));
    }

    @Test
    public void pictureIntentsAndPickedPath() {
        MediaScanner.install();
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Choice 0 opens the camera with request code 0, passes 3 as the "position" extra and asks
        // for output to image.jpg at the root of external storage.
        PersonalCenterBitmap.showPicturePicker(activity, 0, 3);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(0, camera.requestCode);
        assertEquals(3, camera.intent.getIntExtra("position", -1));
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg")),
                camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Choice 1 opens the image album through ACTION_GET_CONTENT on the media store, with
        // request code 1.
        PersonalCenterBitmap.showPicturePicker(activity, 1, 2);
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.intent.getData());
        assertEquals("image/*", album.intent.getType());
        assertEquals(1, album.requestCode);
        assertEquals(2, album.intent.getIntExtra("position", -1));
        // Choice 2 starts nothing.
        PersonalCenterBitmap.showPicturePicker(activity, 2, 0);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "a.jpg");
        image.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
        // Inserts an image row under DCIM/, so there is a content Uri for getPictures to resolve
        // to a file.
        Uri picked = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        Uri path = PersonalCenterBitmap.getPictures(new Intent().setData(picked), activity); // the file the media store holds
        assertEquals("file", path.getScheme());
        // Only the prefix is checked, so the file name after "a" may vary.
        assertTrue(path.getPath().startsWith(Environment.getExternalStorageDirectory() + "/DCIM/a"));
    }

    @Test
    public void customProgressDialogBuildsTheLoadingDialog() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The boolean sets whether a touch outside cancels the dialog: true here, false in the
        // second case below.
        CustomProgressDialog progress = new CustomProgressDialog(activity, true);
        Dialog dialog = progress.getDialog();
        dialog.show();
        // Showing the dialog does not start the animation here; the test starts it explicitly.
        progress.getAnimationDrawable().start();
        assertTrue(dialog.findViewById(R.id.loadingImageView).isShown());
        assertTrue(progress.getAnimationDrawable().isRunning());
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
        assertFalse(shadowOf(new CustomProgressDialog(activity, false).getDialog()).isCancelableOnTouchOutside());
        // The constructor that takes a style resource leaves getDialog null.
        assertNull(new CustomProgressDialog(activity, R.style.loading_dialog).getDialog());
    }
}
