// Stand-in for the sign-in SDK's housekeeping jobs: nothing to clean here.
package tasks

object CoreTasks {
    @JvmField
    val cleanCache: Runnable = Runnable { }
}
