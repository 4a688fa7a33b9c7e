/*
 * Builds a NewsItemBuilder from the Android context and the scope's weather icon resolver,
 * relative time formatter and banner id provider, in constructor order.
 */
package app.di

import news.util.RelativeTimeFormatter
import ads.banners.BannerIdProvider
import feed.NewsItemBuilder
import app.weather.WeatherIconResolver
import ks.androidContext
import vu.Scope

val downloadManagerFactory: Function2<Scope, su.a_2, NewsItemBuilder> =
    { scope, _ ->
        NewsItemBuilder(
            scope.androidContext(),
            scope.get<WeatherIconResolver>(),
            scope.get<RelativeTimeFormatter>(),
            scope.get<BannerIdProvider>()
        )
    }
