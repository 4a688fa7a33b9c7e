/*
 * Builds widget settings from a single dependency resolved by type from the Koin scope.
 */
package app.di

import app.news.widget.WidgetSettings
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import su.a_2

internal object PreferencesStoreDefinition : Function2<Scope, a_2, WidgetSettings> {
    override fun invoke(scope: Scope, params: a_2): WidgetSettings {
        return WidgetSettings(scope.get())
    }
}
