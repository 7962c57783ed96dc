/*
 * Process-wide SQLite helper. instance() lazily builds one DBHelper over ddhy.db at version 1, and
 * onCreate makes the Settings key/value table the first time the file is opened.
 */
package com.aldanor.ddhy.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database; it holds the Settings table that DataAccess reads and writes.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static DBHelper sInstance;

    private DBHelper(Context context) {
        super(context, "ddhy.db", null, 1);
    }

    public static synchronized DBHelper instance(Context context) {
        if (sInstance == null) {
            // Wrapping the application context keeps the singleton from holding on to the passed
            // activity.
            sInstance = new DBHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS Settings (PropKey TEXT PRIMARY KEY, PropValue TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
