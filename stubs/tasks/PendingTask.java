// Stand-in for Play services' Task as Firebase instance ids chain it (recovered name tasks.PendingTask): a
// finished task with its result or its failure. No continuation runs after a failure; the push service that
// would give instance-id tokens can't be had here, so token tasks fail.
package tasks;

import java.util.concurrent.Executor;

public class PendingTask {

    public final Object result;
    public final Exception failure;

    public PendingTask(Object result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public PendingTask continueWithResult(Executor executor, Object continuation) {
        return this;
    }

    public PendingTask continueOnSuccess(Executor executor, Object continuation) {
        return this;
    }

    public PendingTask addSuccessListener(Executor executor, Object listener) {
        return this;
    }

    public PendingTask continueWithTask(Executor executor, Object continuation) {
        return this;
    }
}
