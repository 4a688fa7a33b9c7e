package check

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.widget5.DuplicationCheckerInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import prefs.WidgetPreferenceKeys
import kotlin.coroutines.resume

/**
 * Keeps one notification search widget across the apps that carry it: each app answers through its
 * WidgetDuplicationCheckerService whether it shows the widget (isDuplicate), and asks the other apps
 * the same before it shows its own (checkDuplicates).
 */
class DuplicationChecker(private val context: Context) {

    /** The answer given to the other apps: this app's notification widget is set to be shown. */
    fun isDuplicate(): Boolean {
        val prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return prefs.getInt(VISIBILITY_KEY, WidgetPreferenceKeys.Visibility.UNSPECIFIED.code) ==
            WidgetPreferenceKeys.Visibility.SHOWN.code
    }

    /** True when another installed app answers that it shows the widget. */
    suspend fun checkDuplicates(): Boolean {
        val services = context.packageManager.queryIntentServices(Intent(ACTION), 0)
            .map { it.serviceInfo }
            .filter { it.packageName != context.packageName }
        for (service in services) {
            if (ask(ComponentName(service.packageName, service.name))) {
                return true
            }
        }
        return false
    }

    /** Binds to one app's checker service and asks it; an app that cannot be reached counts as no. */
    private suspend fun ask(component: ComponentName): Boolean {
        var connection: ServiceConnection? = null
        try {
            val binder = suspendCancellableCoroutine<IBinder?> { continuation ->
                val callback = object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName, service: IBinder?) {
                        if (continuation.isActive) continuation.resume(service)
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                        if (continuation.isActive) continuation.resume(null)
                    }
                }
                connection = callback
                if (!context.bindService(Intent(ACTION).setComponent(component), callback, Context.BIND_AUTO_CREATE)) {
                    continuation.resume(null)
                }
            } ?: return false
            return withContext(Dispatchers.IO) {
                runCatching { DuplicationCheckerInterface.DuplicationCheckerStub.DuplicationCheckerProxy(binder).isDuplicate() }
                    .getOrDefault(false)
            }
        } finally {
            connection?.let { runCatching { context.unbindService(it) } }
        }
    }

    companion object {
        /** The checker services' intent action: the binder interface's descriptor. */
        const val ACTION = "ru.pelraro.search.searchwidget.IDuplicationCheckerInterface"
        /** WidgetComponent's preferences and WidgetPreferenceKeys' visibility key. */
        private const val PREFERENCES = "MailRuSearchWidgetPreferences"
        private const val VISIBILITY_KEY = "show_widget_key"
    }
}
