// Stand-in for the sign-in SDK's pending-task queue (recovered name queue.TaskQueue): the tasks
// waiting to run; nothing of the SDK adds to it here.
package queue;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class TaskQueue {

    public static final ConcurrentLinkedQueue<Task> pending = new ConcurrentLinkedQueue<>();

    private TaskQueue() {
    }

    /** One queued task. */
    public static final class Task {
    }
}
