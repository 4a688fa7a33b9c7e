/*
 * Builds the widget components from the Android context followed by four dependencies, each
 * resolved by type from the Koin scope in constructor order.
 */
package app.di

import app.news.widget.WidgetComponents
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import su.a_2

internal object SyncManagerDefinition : Function2<Scope, a_2, WidgetComponents> {
    override fun invoke(scope: Scope, params: a_2): WidgetComponents {
        return WidgetComponents(scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
