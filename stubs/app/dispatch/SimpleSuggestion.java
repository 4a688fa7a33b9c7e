// Stand-in for androidx.room.CoroutinesRoom under its recovered name app.dispatch.SimpleSuggestion:
// execute(db, inTransaction, callable, continuation), executeCancellable (with a signal) and createFlow
// (re-queried when the named tables change).
package app.dispatch;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class SimpleSuggestion {

    private SimpleSuggestion() {
    }

    public static <R> Object execute(RoomDatabase database, boolean inTransaction, Callable<R> callable,
                                     Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(database, inTransaction, callable, continuation);
    }

    public static <R> Object executeCancellable(RoomDatabase database, boolean inTransaction, CancellationSignal signal,
                                                Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(database, inTransaction, signal, callable, continuation);
    }

    public static <R> Flow<R> createFlow(RoomDatabase database, boolean inTransaction, String[] tables, Callable<R> callable) {
        return CoroutinesRoom.createFlow(database, inTransaction, tables, callable);
    }
}
