package app.auth

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

/** What the API client sends with each request: the token source. */
class HttpRequestInfo(val tokenSource: Any)

/** The sign-in core's shared rx callbacks: the default error handler, ignore an error or a result. */
object RxCallbacks {
    @JvmField
    val errorHandler: Consumer<Throwable> = Consumer { Log.w("VkSdkCore", "Unhandled rx error", it) }

    @JvmField
    val ignoreError: Consumer<Throwable> = Consumer { }

    @JvmField
    val ignoreResult: Consumer<Any> = Consumer { }
}

/** Makes the router of extra validation (phone, e-mail) for the auth library; it has none of its own. */
object ExtraValidationRouterFactory

/** Whether statistics are sent in debug mode: never. */
object StatDebugFlag {
    fun isDebug(): Boolean = false
}

/** The user the statistics are sent for: none. */
object StatUserInfoProvider

object NetLogger {
    @JvmStatic
    fun debug(message: String) {
        Log.d("NetworkManager", message)
    }
}

/** Profile events of the sign-in core (ProfileUpdated after the profile is saved). */
object ProfileEvents {
    class Bus {
        @JvmField
        val events: PublishSubject<Any> = PublishSubject.create()
    }

    @JvmField
    val bus = Bus()
}

object ProfileUpdated

/** Jobs the core starts after initialize. */
object ServiceTasks {
    @JvmField
    val warmup: Runnable = Runnable { }
}
