package jobs

import app.widget5.WidgetHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelraro.search.searchwidget.util.promo.PromoNotificationInstallingService

/**
 * The promo notification's "install" for the notification widget: shows the widget and schedules
 * its updates (the user asked for it, so a hidden setting is overridden), then the installing
 * service leaves the foreground and stops.
 */
class InstallNotificationWidgetJob(
    private val service: PromoNotificationInstallingService,
) : suspend (CoroutineScope) -> Unit {

    /** The form the service launches it in (a coroutine body; the continuation is not used). */
    constructor(service: PromoNotificationInstallingService, completion: kotlin.coroutines.Continuation<*>?) : this(service)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            WidgetHolder.component!!.getScreen().showNotifWidgetAndScheduleUpdates(true)
        } finally {
            withContext(Dispatchers.Main) {
                service.stopForeground(true)
                service.stopSelf()
            }
        }
    }
}
