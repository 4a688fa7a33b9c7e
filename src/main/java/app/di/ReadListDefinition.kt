/*
 * Builds a WidgetClickAnalytics from the tracker list, device info provider and cache factory
 * resolved from the scope, in constructor order.
 */
package app.di

import analytics2.WidgetClickAnalytics
import analytics7.AnalyticsTracker
import app.device.DeviceInfoProvider
import app.rubrics.datasource.CacheFactory
import vu.Scope

val readListDefinition: Function2<Scope, su.a_2, WidgetClickAnalytics> =
    { scope, _ ->
        WidgetClickAnalytics(
            scope.get<List<AnalyticsTracker>>(),
            scope.get<DeviceInfoProvider>(),
            scope.get<CacheFactory>()
        )
    }
