// Stand-in for Play services' Continuation as Firebase instance ids use it (recovered name tasks.TaskContinuation):
// fetchToken(task) = then(task), the next step after a task.
package tasks;

public interface TaskContinuation {

    Object fetchToken(PendingTask task);
}
