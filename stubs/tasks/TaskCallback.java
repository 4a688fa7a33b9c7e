// Stand-in for a Play services internal (recovered name tasks.TaskCallback): get() = the value it supplies.
package tasks;

public interface TaskCallback {

    Object get();
}
