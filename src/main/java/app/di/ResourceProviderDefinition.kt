/*
 * Builds a MailRunWidgetChannel, imported as NewsSearchWidgetChannel, from the Android context and
 * the scope's NotificationChannels.channels.
 */
package app.di

import app.newssearch.MailRunWidgetChannel as NewsSearchWidgetChannel
import app.notifications.NotificationChannels
import ks.androidContext
import vu.Scope

val Factory : Function2< Scope, su.a_2, NewsSearchWidgetChannel> =
    { scope, _ ->
        NewsSearchWidgetChannel(scope.androidContext(), scope.get<NotificationChannels>().channels)
    }
