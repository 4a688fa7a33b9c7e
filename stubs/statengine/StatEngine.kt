// Stand-in for the stat SDK's engine: it keeps its config; sending is never allowed here.
package statengine

import daemon.PeriodicTaskScheduler
import statcore.StatEvent
import statcore.StatSender
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object StatEngine {
    class Config(
        val sender: StatSender,
        val trackerIds: List<StatEvent>,
        val debugFlagProvider: Any?,
        val endpoint: String?,
        val userInfoProvider: Any? = null,
        val sendIntervalMs: Long = 60_000L,
        val flushIntervalMs: Long = 30_000L
    )

    var config: Config? = null
    var eventStore: Any? = null
    var stateStore: Any? = null
    var debugFlagProvider: Any? = null
    var dataProvider: Any? = null
    var sendDaemon: PeriodicTaskScheduler? = null
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun isSendAllowed(): Boolean = false
}

class StatSendTask(val engine: StatEngine) : Runnable {
    override fun run() {}
}

class StatFlushTask(val engine: StatEngine) : Runnable {
    override fun run() {}
}
