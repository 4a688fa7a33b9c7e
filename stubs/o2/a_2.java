// Stand-in for WorkManager's TaskExecutor under its obfuscated name (o2.a_2): the executors the constraint
// trackers run on; the same interface as androidx.work.impl.utils.taskexecutor.TaskExecutor.
package o2;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public interface a_2 extends TaskExecutor {
}
