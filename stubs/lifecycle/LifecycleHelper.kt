// Stand-in for the superapp kit's activity tracker (recovered names lifecycle.LifecycleHelper, lifecycle.Tracker):
// keeps the application it was set up with and the observers registered with it; it tracks no activities here,
// so it is never in the foreground and no observer is told of a change.
package lifecycle

import android.app.Activity
import android.app.Application
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object LifecycleHelper {
    const val TAG = "ActivityLifecycleTracker"

    /** Told when an activity of the app comes to the foreground. */
    interface Listener {
        fun onForeground(activity: Activity)
    }

    @JvmStatic var application: Application? = null

    @JvmField val observers: MutableList<Listener> = CopyOnWriteArrayList()

    @JvmField var foreground: Boolean = false

    @JvmField var background: Boolean = false

    @JvmField var activityRef: WeakReference<Activity> = WeakReference(null)

    @JvmStatic fun init(application: Application) {
        this.application = application
    }
}
