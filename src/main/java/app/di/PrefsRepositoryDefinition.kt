/*
 * Builds the widget news cache from two dependencies, each resolved by type from the Koin scope.
 */
package app.di

import app.news.widget.WidgetNewsCache
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import su.a_2

internal object PrefsRepositoryDefinition : Function2<Scope, a_2, WidgetNewsCache> {
    override fun invoke(scope: Scope, params: a_2): WidgetNewsCache {
        return WidgetNewsCache(scope.get(), scope.get())
    }
}
