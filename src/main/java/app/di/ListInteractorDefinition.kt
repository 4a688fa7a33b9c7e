/*
 * Builds an ArticleAnalytics from the tracker list, device info provider and cache factory, each
 * resolved from the scope in constructor order.
 */
package app.di

import analytics2.ArticleAnalytics
import analytics7.AnalyticsTracker
import app.device.DeviceInfoProvider
import app.rubrics.datasource.CacheFactory
import vu.Scope

val listInteractorDefinition: Function2<Scope, su.a_2, ArticleAnalytics> =
    { scope, _ ->
        ArticleAnalytics(
            scope.get<List<AnalyticsTracker>>(),
            scope.get<DeviceInfoProvider>(),
            scope.get<CacheFactory>()
        )
    }
