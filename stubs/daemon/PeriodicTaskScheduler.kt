// Stand-in for the stat SDK's send daemon: the periodic statistics jobs are not run.
package daemon

import scheduling.PeriodicTask

class PeriodicTaskScheduler(val tasks: List<PeriodicTask>) {
    private var running = false

    fun isRunning(): Boolean = running

    fun start() {
        running = true
    }
}
