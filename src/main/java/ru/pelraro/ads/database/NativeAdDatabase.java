/*
 * Stores mediation wrapper records in one SQLite table, native_ad_wrapper, through a single shared
 * helper. getInstance returns the lazily created helper, onCreate and onUpgrade define the schema,
 * and the other methods insert, read, update and delete rows keyed by _id. Each write runs in its
 * own transaction, so a batch insert or a multi-row delete is applied whole or not at all. Callers
 * pass in the table name on every call.
 */
package ru.pelraro.ads.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.ads.mediation.NativeAdWrapper;

public class NativeAdDatabase extends SQLiteOpenHelper{

    private static final String DATABASE_NAME = "mediations.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Lazily created by getInstance and reused after that.
     */
    private static NativeAdDatabase instance = null;

    /**
     * Private so that instances come only from getInstance.
     */
    private NativeAdDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // store_time holds epoch milliseconds written by insertWrappers; _id is the key that the
        // update and delete methods match on.
        String createStatement = "CREATE TABLE native_ad_wrapper ( " +
                "_id integer primary key autoincrement, " +
                " shown_on_scroll_url text, " +
                " click_url text, " +
                "type text, " +
                "store_time integer " +
                ");";
        sqLiteDatabase.execSQL(createStatement);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Upgrading discards all stored rows and recreates the same schema; at version 1 this runs
        // only once the version constant is raised.
        String upgradeStatement = "DROP TABLE IF EXISTS native_ad_wrapper";
        sqLiteDatabase.execSQL(upgradeStatement);
        // create new table
        String createStatement = "CREATE TABLE native_ad_wrapper ( " +
                "_id integer primary key autoincrement, " +
                " shown_on_scroll_url text, " +
                " click_url text, " +
                "type text, " +
                "store_time integer " +
                ");";
        sqLiteDatabase.execSQL(createStatement);
    }

    /**
     * The context from the first call is the one kept; contexts passed later are ignored.
     */
    public static NativeAdDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new NativeAdDatabase(context);
        }
        return instance;
    }

    public Cursor queryAll(String tableName) {
        return getReadableDatabase().query(tableName, null, null, null, null, null, null);
    }
    public void insertWrappers(String tableName, List<NativeAdWrapper> wrappers) {
        // Null or empty input returns before any database is opened.
        if (wrappers == null || wrappers.isEmpty()) return;
        List<ContentValues> contentValues = new ArrayList<>(wrappers.size());
        for (int i = 0; i < wrappers.size(); i++) {
            ContentValues values = new ContentValues();
            // Each row is stamped with its own currentTimeMillis reading, so rows in one batch can
            // differ slightly.
            values.put("store_time",System.currentTimeMillis());
            values.put("shown_on_scroll_url",wrappers.get(i).getShownOnScrollUrl());
            values.put("click_url",wrappers.get(i).getClickUrl());
            values.put("type",wrappers.get(i).getType());
            contentValues.add(values);
        }
        if (contentValues.isEmpty()) return;
        // All inserts commit together; if one throws, endTransaction runs without
        // setTransactionSuccessful and the whole batch is rolled back.
        getWritableDatabase().beginTransaction();
        try {
            for (int i = 0; i < contentValues.size(); i++) {
                getWritableDatabase().insert(tableName, null, contentValues.get(i));
            }
            getWritableDatabase().setTransactionSuccessful();
        } finally {
            getWritableDatabase().endTransaction();
        }
    }
    public Cursor queryOrdered(String tableName, String sortField, boolean ascending) {
        // sortField is used as given in the ORDER BY text; for example ("store_time", true) yields
        // "store_time ASC".
        return getReadableDatabase().query(tableName, null, null, null, null, null, sortField + (ascending ? " ASC" : " DESC"));
    }
    /**
     * Expects an _id entry inside contentValues; it selects the row and, because it is part of the
     * values, is also written back unchanged. Null values make the call a no-op.
     */
    public void updateById(String tableName, ContentValues contentValues) {
        if (contentValues == null) return;
        getWritableDatabase().beginTransaction();
        try {
            getWritableDatabase().update(tableName, contentValues, "_id" + "=" + contentValues.getAsInteger("_id"), null);
            getWritableDatabase().setTransactionSuccessful();
        } finally {
            getWritableDatabase().endTransaction();
        }
    }
    public void deleteByIds(String tableName, List<ContentValues> forDeleteId) {
        // Builds, for example, "_id IN ( 4, 7)" for ids 4 and 7, so all listed rows go in one
        // delete.
        StringBuilder whereClause = new StringBuilder("_id IN (");
        for (int i = 0; i < forDeleteId.size(); i++) {
            if(i > 0) {
                whereClause.append(",");
            }
            whereClause.append(" ").append(forDeleteId.get(i).getAsLong("_id"));
        }
        whereClause.append(")");
        getWritableDatabase().beginTransaction();
        try {
            getWritableDatabase().delete(tableName, whereClause.toString(), null);
            getWritableDatabase().setTransactionSuccessful();
        } finally {
            getWritableDatabase().endTransaction();
        }
    }
    public void deleteById(String tableName, ContentValues contentValues) {
        getWritableDatabase().beginTransaction();
        try {
            // Matches only on the _id value in contentValues; the other fields are ignored.
            getWritableDatabase().delete(tableName, "_id" + "=" + contentValues.getAsLong("_id"), null);
            getWritableDatabase().setTransactionSuccessful();
        } finally {
            getWritableDatabase().endTransaction();
        }
    }
}
