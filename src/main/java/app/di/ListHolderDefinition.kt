/*
 * Builds the widget analytics from two dependencies, each resolved by type from the Koin scope.
 */
package app.di

import analytics2.WidgetAnalytics
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import su.a_2

internal object ListHolderDefinition : Function2<Scope, a_2, WidgetAnalytics> {
    override fun invoke(scope: Scope, params: a_2): WidgetAnalytics {
        return WidgetAnalytics(scope.get(), scope.get())
    }
}
