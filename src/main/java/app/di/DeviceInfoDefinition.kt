/*
 * Builds the widget intent factory, which needs only the Android context taken from the Koin
 * scope.
 */
package app.di

import app.news.widget.WidgetIntentFactory
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import su.a_2

internal object DeviceInfoDefinition : Function2<Scope, a_2, WidgetIntentFactory> {
    override fun invoke(scope: Scope, params: a_2): WidgetIntentFactory {
        return WidgetIntentFactory(scope.androidContext())
    }
}
