/*
 * Builds the dark theme settings from two dependencies, each resolved by type from the Koin scope.
 */
package app.di

import app.theme2.DarkThemeSettings
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import su.a_2

internal object SettingsStoreDefinition : Function2<Scope, a_2, DarkThemeSettings> {
    override fun invoke(scope: Scope, params: a_2): DarkThemeSettings {
        return DarkThemeSettings(scope.get(), scope.get())
    }
}
