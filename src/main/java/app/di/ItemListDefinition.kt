/*
 * Builds a NotificationAnalytics from the scope's tracker list, device info provider and cache
 * factory.
 */
package app.di

import analytics2.NotificationAnalytics
import analytics7.AnalyticsTracker
import app.device.DeviceInfoProvider
import app.rubrics.datasource.CacheFactory
import vu.Scope

val itemListDefinition: Function2<Scope, su.a_2, NotificationAnalytics> =
    { scope, _ ->
        val deviceInfoProvider = scope.get<DeviceInfoProvider>()
        val trackers = scope.get<List<AnalyticsTracker>>()
        val cacheFactory = scope.get<CacheFactory>()
        NotificationAnalytics(
            trackers,
            deviceInfoProvider,
            cacheFactory
        )
    }
