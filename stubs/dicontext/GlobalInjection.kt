// Stand-in for Koin's org.koin.core.context.GlobalContext (recovered name dicontext.GlobalInjection):
// container = the started Koin; setting it registers the application with Koin's own GlobalContext
// (so Koin's Android extensions find it) and with mu.a_2.
package dicontext

import org.koin.core.context.GlobalContext

object GlobalInjection {
    var container: app.holder.g_2? = null
        set(value) {
            if (value == null) {
                GlobalContext.stopKoin()
            } else {
                GlobalContext.startKoin(value.application)
            }
            mu.a_2.b = value
            field = value
        }
}
