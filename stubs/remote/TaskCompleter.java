// Stand-in for a Play services / Firebase internal (recovered name remote.TaskCompleter): completes a task once, with a value or an error.
package remote;

public interface TaskCompleter {

    void completeTask(Object value);

    void failTask(Exception error);
}
