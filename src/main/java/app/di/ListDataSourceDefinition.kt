/*
 * Builds a GalleryCloseAnalytics from the scope's analytics trackers, device info provider and
 * cache factory, passing the trackers first to match its constructor.
 */
package app.di

import analytics2.GalleryCloseAnalytics
import analytics7.AnalyticsTracker
import app.device.DeviceInfoProvider
import app.rubrics.datasource.CacheFactory
import vu.Scope

val listDataSourceDefinition: Function2<Scope, su.a_2, GalleryCloseAnalytics> =
    { scope, _ ->
        val deviceInfoProvider = scope.get<DeviceInfoProvider>()
        val trackers = scope.get<List<AnalyticsTracker>>()
        val cacheFactory = scope.get<CacheFactory>()
        GalleryCloseAnalytics(trackers, deviceInfoProvider, cacheFactory)
    }
