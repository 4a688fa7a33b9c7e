// Stand-in for the superapp kit's activity tracker (recovered name lifecycle.LifecycleHelper): keeps the application
// it was set up with; it tracks no activities here.
package lifecycle

import android.app.Application

object LifecycleHelper {
    @JvmStatic var application: Application? = null

    @JvmStatic fun init(application: Application) {
        this.application = application
    }
}
