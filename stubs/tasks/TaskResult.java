// Stand-in for com.google.android.gms.tasks.Task under a recovered name (tasks.TaskResult), as a
// completion listener receives it: it carries the real task.
package tasks;

import com.google.android.gms.tasks.Task;

public final class TaskResult<T> {

    public final Task<T> task;

    public TaskResult(Task<T> task) {
        this.task = task;
    }

    public boolean isSuccessful() {
        return task.isSuccessful();
    }
}
