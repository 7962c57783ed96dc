package com.aldanor.ddhy.stubserver;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The device's media store as Robolectric keeps it (FakeMediaProvider), plus the media scanner it
 * lacks: for an app that targets an SDK below 30, Android scans a camera's file:// output before it
 * starts the camera (Intent.migrateExtraStreamToClipData); this scanner answers with the file's Uri.
 */
public class MediaScanner extends ContentProvider {
    private static Application installedIn;
    private final ContentProvider store = Robolectric.buildContentProvider(FakeMediaProvider.class).create().get();

    /** Puts the media store with its scanner in place for the running application, once. */
    public static void install() {
        if (installedIn != RuntimeEnvironment.getApplication()) {
            installedIn = RuntimeEnvironment.getApplication();
            Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if ("scan_file".equals(method)) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        return store.call(method, arg, extras);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        return store.query(uri, projection, queryArgs, signal);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return store.query(uri, projection, selection, args, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return store.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return store.insert(uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return store.delete(uri, selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return store.update(uri, values, selection, args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return store.openFile(uri, mode);
    }
}
