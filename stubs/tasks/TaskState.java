// Stand-in for Play services' task state (recovered name tasks.TaskState): lock guards complete, result and
// exception; listeners are told once it completes (flush).
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class TaskState<T> {

    public final Object lock = new Object();

    public boolean complete;

    public T result;

    public Exception exception;

    public final Listeners listeners = new Listeners();

    /** The listeners of a task: add(listener), flush(state) tells each one the state, once. */
    public static final class Listeners {

        private final List<Consumer<TaskState<?>>> pending = new ArrayList<>();

        public void add(Consumer<TaskState<?>> listener) {
            synchronized (pending) {
                pending.add(listener);
            }
        }

        public void flush(TaskState<?> state) {
            List<Consumer<TaskState<?>>> toCall;
            synchronized (pending) {
                toCall = new ArrayList<>(pending);
                pending.clear();
            }
            for (Consumer<TaskState<?>> listener : toCall) {
                listener.accept(state);
            }
        }
    }
}
