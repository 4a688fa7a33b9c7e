/*
 * Builds a WidgetUpdateInterval from the scope's AppExecutor, WidgetSettings and
 * AlvoTecInteractor, passed in constructor order and nothing more.
 */
package app.di

import app.executor.AppExecutor
import app.news.widget.AlvoTecInteractor
import app.news.widget.WidgetSettings
import app.news.widget.WidgetUpdateInterval
import vu.Scope

val feedControllerDefinition: Function2<Scope, su.a_2, WidgetUpdateInterval> =
    { scope, _ ->
        WidgetUpdateInterval(scope.get<AppExecutor>(), scope.get<WidgetSettings>(), scope.get<AlvoTecInteractor>())
    }
