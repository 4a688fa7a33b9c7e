package app.di

import app.news.widget.AlvoTecInteractor
import app.news.widget.WidgetInitializer
import app.news.widget.WidgetSettings
import vu.Scope

/**
 * Needs the same WidgetSettings and AlvoTecInteractor types as WidgetUpdateInterval.
 */
val subscriptionInteractorFactory: Function2<Scope, su.a_2, WidgetInitializer> =
    { scope, _ ->
        WidgetInitializer(scope.get<WidgetSettings>(), scope.get<AlvoTecInteractor>())
    }
