/*
 * Builds news notifications from the Android context and the channels property of the scope's
 * NotificationChannels, which must be resolvable when this runs.
 */
package app.di

import app.notifications.NewsNotifications
import app.notifications.NotificationChannels
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import su.a_2

internal object ConfigStoreDefinition : Function2<Scope, a_2, NewsNotifications> {
    override fun invoke(scope: Scope, params: a_2): NewsNotifications {
        val context = scope.androidContext()
        val channels = scope.get<NotificationChannels>()
        return NewsNotifications(context, channels.channels)
    }
}
