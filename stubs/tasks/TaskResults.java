// Stand-in for Play services' Tasks (recovered name tasks.TaskResults): completed(result) = forResult.
package tasks;

public final class TaskResults {

    private TaskResults() {
    }

    public static PendingTask completed(Object result) {
        return new PendingTask(result, null);
    }
}
