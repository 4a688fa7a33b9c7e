/*
 * Builds a TrackedArticleAnalytics from the scope's tracker list, device info, cache factory and
 * clock.
 */
package app.di

import analytics2.TrackedArticleAnalytics
import analytics7.AnalyticsTracker
import app.device.DeviceInfoProvider
import app.rubrics.datasource.CacheFactory
import app.time.Clock
import vu.Scope

val categorListDefinition: Function2<Scope, su.a_2, TrackedArticleAnalytics> =
    { scope, _ ->
        val trackers = scope.get<List<AnalyticsTracker>>()
        val deviceInfoProvider = scope.get<DeviceInfoProvider>()
        val cacheFactory = scope.get<CacheFactory>()
        val clock = scope.get<Clock>()
        TrackedArticleAnalytics(
            trackers,
            deviceInfoProvider,
            clock,
            cacheFactory
        )
    }
