/*
 * Wraps an SQLiteDatabase from the DBHelper singleton so that failures come back as a false or
 * null result instead of exceptions, and keeps a key/value Settings table for simple properties.
 * The constructor opens the database and creates Settings, so the typed readLong, saveLong,
 * readBool and saveBool calls work at once. Those calls go through readPropertyValue and
 * savePropertyValue. Subclasses share the db field to load their own tables.
 */
package com.aldanor.ddhy.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.aldanor.ddhy.util.StringUtils;

/**
 * 数据访问基础类，所有数据访问对象从此继承，子类负责加载特定数据表
 *
 */
public class DataAccess {
    protected Context mContext;
    /**
     * Becomes null after close(); execSQL, rawQuery and insert then do nothing and return false or
     * null.
     */
    protected SQLiteDatabase db;
    /**
     * 获取数据库成功随系统初始化创建， *
     */
    public DataAccess(Context context , boolean isReadOnly) {
        mContext = context;
        if (isReadOnly){
            db = DBHelper.instance(context).getReadableDatabase();
        }else{
            db = DBHelper.instance(context).getWritableDatabase();
        }
        // Runs on every construction. IF NOT EXISTS makes repeat runs harmless, and the PropKey
        // primary key lets savePropertyValue replace the value stored for a key.
        execSQL("CREATE TABLE IF NOT EXISTS Settings (PropKey TEXT PRIMARY KEY, PropValue TEXT);");
    }


    public void close() {
        // Drops only this object's reference; the SQLiteDatabase itself is not closed here. After
        // this call, readLong, saveLong, readBool and saveBool pass a null db and throw
        // NullPointerException.
        db = null;
    }

    public boolean execSQL(String sql) {
        boolean ok = false;
        try {
            if (db != null) {
                db.execSQL(sql);
                // Returns true only when db is set and the statement ran without throwing; any
                // exception goes to onException and the result is false.
                ok = true;
            }
        } catch (Exception x) {
            onException(x);
        }
        return ok;
    }

    public boolean execSQL(String sql, Object[] args) {
        boolean ok = false;
        try {
            if (db != null) {
                db.execSQL(sql, args);
                ok = true;
            }
        } catch (Exception x) {
            onException(x);
        }
        return ok;
    }

    /**
     * 执行查询 ，没数据会返回null
     */
    public Cursor rawQuery(String sql) {
        Cursor cursor = null;
        if (db == null) return null;
        try {
            cursor = db.rawQuery(sql, null);
            // A cursor with no rows is closed and turned into null. A non-null result is therefore
            // already on its first row, so the caller reads it with do/while; calling moveToNext
            // first would skip row one. The caller must also close it.
            if (cursor != null && !cursor.moveToFirst()) {
                cursor.close();
                cursor = null;
            }
        } catch (Exception x) {
            onException(x);
            cursor = null;
        }
        return cursor;
    }

    /**
     * 执行查询 ，没数据会返回null
     */
    public Cursor rawQuery(String sql, String[] args) {
        Cursor cursor = null;
        if (db == null) return null;
        try {
            cursor = db.rawQuery(sql, args);
            if (cursor != null && !cursor.moveToFirst()) {
                cursor.close();
                cursor = null;
            }
        } catch (Exception x) {
            onException(x);
            cursor = null;
        }
        return cursor;
    }

    /**
     * 插入数据
     */
    public boolean insert(String table, ContentValues contentValues) {
        boolean ok = false;
        if (db != null) {
            try {
                // The result is true whenever db is set and insert throws nothing; the row id that
                // db.insert returns is not inspected.
                db.insert(table, null, contentValues);
                ok = true;
            } catch (Exception x) {
                onException(x);
            }
        }
        return ok;
    }

    /**
     * Subclasses can override this hook. By default it only prints the stack trace, so callers
     * learn of a failure only through the false or null result.
     */
    public void onException(Exception x) {
        x.printStackTrace();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Unlike the helpers above, this takes the database as an argument and lets exceptions
     * propagate. It returns the first PropValue for the key, or null when there is no row. The
     * finally block closes the cursor on both the return path and the throw path.
     */
    public String readPropertyValue(SQLiteDatabase db, String key) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT PropValue FROM Settings WHERE PropKey=?", new String[]{key});
            if (cursor != null && cursor.moveToNext()) {
                return cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public String readPropertyValue(SQLiteDatabase db, String key, String defValue) {
        String value = readPropertyValue(db, key);
        return StringUtils.isNotEmpty(value) ? value : defValue;
    }

    public void savePropertyValue(SQLiteDatabase db, String key, String value) {
        // INSERT OR REPLACE overwrites an existing row with the same PropKey, so each key holds
        // exactly one value.
        db.execSQL("INSERT OR REPLACE INTO Settings (PropKey, PropValue) VALUES (?,?)",
                new String[]{key, value});
    }

    public long readLong(String key, long defValue) {
        String value = readPropertyValue(db, key);
        if (StringUtils.isNotEmpty(value)) {
            try {
                // Example: a stored "42" gives 42, while a stored "abc" fails to parse, goes to
                // onException and gives defValue.
                return Long.parseLong(value);
            } catch (NumberFormatException x) {
                onException(x);
            }
        }
        return defValue;
    }

    public void saveLong(String key, long value) {
        savePropertyValue(db, key, Long.toString(value));
    }

    public boolean readBool(String key, boolean defValue) {
        // A missing value yields the text of defValue, so readBool(k, true) gives true when the
        // key is unset. A stored value counts as true only if it is exactly "true", which is what
        // saveBool writes.
        return "true".equals(readPropertyValue(db, key, Boolean.toString(defValue)));
    }

    public void saveBool(String key, boolean value) {
        savePropertyValue(db, key, Boolean.toString(value));
    }


}
