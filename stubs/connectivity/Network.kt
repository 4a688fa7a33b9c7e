// Stand-ins for the sign-in SDK's network state watcher (connectivity): the status is read from
// the system's ConnectivityManager; no change is watched.
package connectivity

import android.content.Context
import android.net.ConnectivityManager
import io.reactivex.rxjava3.subjects.BehaviorSubject

class NetworkDelegate(val context: Context) {
    object Connected
    object Disconnected

    fun getStatus(): Any {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return if (manager?.activeNetworkInfo?.isConnected == true) Connected else Disconnected
    }

    fun register(listener: Any) {}
}

object NetworkManager {
    @JvmField
    var delegate: NetworkDelegate? = null

    @JvmField
    val statusSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    /** The same manager and status under the names the error consumers use (CallbackConsumer). */
    @JvmField
    val instance: NetworkManager = this

    @JvmField
    val networkStatus: BehaviorSubject<Any> = statusSubject

    /** The status in RxJava 2 form, as the passport loader's network retry watches it (DashboardEventHandler). */
    @JvmField
    val emitterStatus: io.reactivex.subjects.BehaviorSubject<Any> = io.reactivex.subjects.BehaviorSubject.create()
}
