// Stand-in for the stat SDK's periodic job.
package scheduling

class PeriodicTask(val immediate: Boolean, val intervalMs: Long, val task: Runnable)
