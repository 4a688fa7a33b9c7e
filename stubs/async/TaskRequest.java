// Stand-in for a Play services Task as the instance-id code reads it (recovered name async.TaskRequest):
// getResult(errorType) = the real task's getResult(Class), which throws the task's error of that type.
package async;

import com.google.android.gms.tasks.Task;

public class TaskRequest {

    public final Task<?> real;

    public TaskRequest(Task<?> real) {
        this.real = real;
    }

    public <X extends Throwable> Object getResult(Class<X> errorType) throws X {
        return real.getResult(errorType);
    }
}
