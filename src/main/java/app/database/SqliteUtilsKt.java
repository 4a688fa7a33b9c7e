/*
 * SQLite helpers. dropAllTables lists the tables in sqlite_master, skips android_metadata and
 * sqlite_sequence, and drops the rest inside one transaction run by runInTransaction.
 * getStringColumn reads a column by name. runInTransaction commits only when its block returns
 * normally, so a failed DROP rolls back all earlier drops.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SqliteUtilsKt {

    public static final void dropAllTables(final SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "<this>");

        // Drops every table except Android's and SQLite's own bookkeeping tables.
        final class TableDropper extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((SQLiteDatabase) it, "it");

                // Lists table names from the schema catalog; the type filter leaves out views and
                // indexes.
                Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
                List tables;
                // A null cursor counts as an empty table list, so nothing is dropped.
                if (cursor == null) {
                    tables = new ArrayList();
                } else {
                    ArrayList names = new ArrayList(cursor.getCount());
                    try {
                        if (cursor.moveToFirst()) {
                            while (!cursor.isAfterLast()) {
                                names.add(cursor.getString(0));
                                cursor.moveToNext();
                            }
                        }
                    } catch (Throwable e) {
                        // On failure the cursor is closed with the exception attached and then
                        // rethrown; on success it is closed after the loop.
                        CloseableKt.closeFinally(cursor, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(cursor, null);
                    tables = names;
                }

                List destination = new ArrayList();
                for (Object element : tables) {
                    String name = (String) element;
                    // For example, the names [android_metadata, users, sqlite_sequence] leave only
                    // users to drop.
                    if (!Intrinsics.areEqual(name, "android_metadata")
                            && !Intrinsics.areEqual(name, "sqlite_sequence")) {
                        destination.add(element);
                    }
                }

                Iterator iterator = destination.iterator();
                while (iterator.hasNext()) {
                    String name = (String) iterator.next();
                    // IF EXISTS stops a table that is already gone from failing the whole
                    // transaction.
                    db.execSQL("DROP TABLE IF EXISTS " + name);
                }

                return Unit.INSTANCE;
            }

            TableDropper() {
                super(1);
            }
        }

        runInTransaction(db, new TableDropper());
    }

    public static final String getStringColumn(final Cursor cursor, final String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException for an unknown column, and a null
        // value then fails the non-null check.
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        Intrinsics.checkNotNullExpressionValue(value, "getString(getColumnIndexOrThrow(column))");
        return value;
    }

    public static final <R> R runInTransaction(SQLiteDatabase database, Function1<? super SQLiteDatabase, ? extends R> block) {
        // A non-exclusive begin lets other connections keep reading in WAL mode while the block
        // runs.
        database.beginTransactionNonExclusive();

        Object result;
        try {
            result = block.invoke(database);
            // Marked successful only after the block returns; an exception skips this, so
            // endTransaction rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return (R) result;
    }
}
