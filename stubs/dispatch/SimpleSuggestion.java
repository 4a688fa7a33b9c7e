// Stand-in for androidx.room.CoroutinesRoom under its recovered name dispatch.SimpleSuggestion: a DAO's
// Callable run for a suspend call; execute = a read with a cancellation signal, executeWrite = a write.
package dispatch;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public class SimpleSuggestion {

    protected SimpleSuggestion() {
    }

    public static <R> Object execute(RoomDatabase database, boolean inTransaction, CancellationSignal signal,
                                     Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(database, inTransaction, signal, callable, continuation);
    }

    public static <R> Object executeWrite(RoomDatabase database, boolean inTransaction, Callable<R> callable,
                                          Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(database, inTransaction, callable, continuation);
    }
}
