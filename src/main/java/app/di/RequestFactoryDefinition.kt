/*
 * Builds a PushMeHubClient over the scope's OkHttpClient, which this file aliases as z_2.
 */
package app.di

import app.notifications.PushMeHubClient
import okhttp3.OkHttpClient as z_2
import vu.Scope

val requestFactoryDefinition: Function2<Scope, su.a_2, PushMeHubClient> =
    { scope, _ ->
        PushMeHubClient(scope.get<z_2>())
    }
