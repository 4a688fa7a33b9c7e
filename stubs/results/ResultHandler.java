// Stand-in for com.google.android.gms.tasks.Continuation (recovered name results.ResultHandler): the real
// Continuation of play-services-tasks, its then(Task) handed to handleResult(PendingResult).
package results;

import async.PendingResult;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public interface ResultHandler<T, R> extends Continuation<T, R> {
    R handleResult(PendingResult<T> pendingResult) throws Exception;

    @Override
    default R then(Task<T> task) throws Exception {
        return handleResult(new PendingResult<>(task));
    }
}
