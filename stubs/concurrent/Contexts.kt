// Stand-in for the sign-in SDK's thread contexts (concurrent.Contexts).
package concurrent

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object Contexts {
    @JvmField
    val computationExecutor: Executor = Executors.newSingleThreadExecutor()

    @JvmField
    val computationScheduler: Scheduler = Schedulers.computation()

    /** True when the SDK runs without a host app's own statistics: never here. */
    @JvmStatic
    fun isSdkOnly(): Boolean = false
}
