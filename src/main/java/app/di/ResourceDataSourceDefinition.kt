/*
 * Builds a NotificationWidgetChannel from the Android context and the channels of the scope's
 * NotificationChannels.
 */
package app.di

import app.newssearch.NotificationWidgetChannel
import app.notifications.NotificationChannels
import ks.androidContext
import vu.Scope

val Definition : Function2 <Scope , su.a_2, NotificationWidgetChannel> =
{ scope, _ ->
NotificationWidgetChannel(scope.androidContext(), scope.get<NotificationChannels>().channels)
}
