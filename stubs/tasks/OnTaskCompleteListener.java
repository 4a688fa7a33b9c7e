// Stand-in for com.google.android.gms.tasks.OnCompleteListener under a recovered name
// (tasks.OnTaskCompleteListener): onTaskComplete = onComplete.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface OnTaskCompleteListener<T> extends OnCompleteListener<T> {

    void onTaskComplete(TaskResult<T> result);

    @Override
    default void onComplete(Task<T> task) {
        onTaskComplete(new TaskResult<>(task));
    }
}
