// Stand-in for androidx.room.RoomDatabaseKt under its recovered name app.dispatch.TransactionRunner:
// withTransaction(db, block, continuation) runs a suspend block in one transaction.
package app.dispatch;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TransactionRunner {

    private TransactionRunner() {
    }

    public static <R> Object withTransaction(RoomDatabase database, Function1<? super Continuation<? super R>, ?> block,
                                             Continuation<? super R> continuation) {
        return RoomDatabaseKt.withTransaction(database, block, continuation);
    }
}
