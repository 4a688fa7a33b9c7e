/*
 * One-argument function object that drops every table except android_metadata and sqlite_sequence
 * from the database captured at construction.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DropAllTablesAction extends Lambda implements Function1 {

    public final Object invoke(Object it) {
        // The argument is only null-checked; the tables are dropped from the captured database,
        // not from the argument.
        Intrinsics.checkNotNullParameter((SQLiteDatabase)it, "it");
        SqliteUtilsKt.dropAllTables(database);
        return Unit.INSTANCE;
    }

    public DropAllTablesAction(final SQLiteDatabase database) {
        super(1);
        this.database = database;
    }

    public final SQLiteDatabase database;
}
