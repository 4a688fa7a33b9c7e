/*
 * Builds a NotificationPermission over the scope's Android context; no other dependency is
 * resolved.
 */
package app.di

import app.notifications.NotificationPermission
import ks.androidContext
import vu.Scope

val preferenceSourceDefinition: Function2<Scope, su.a_2, NotificationPermission> =
    { scope, _ ->
        NotificationPermission(scope.androidContext())
    }
