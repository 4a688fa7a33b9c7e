// Stand-in for com.google.android.gms.tasks.Task (recovered name async.PendingResult): a thin adapter
// over the real Task of play-services-tasks; only the member the code calls.
package async;

import com.google.android.gms.tasks.Task;

public final class PendingResult<T> {
    public final Task<T> task;

    public PendingResult(Task<T> task) {
        this.task = task;
    }

    public T getResult() {
        return task.getResult();
    }
}
