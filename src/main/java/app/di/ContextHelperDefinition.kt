/*
 * Produces the settings object that SettingsFactory creates from the Android context, declared as
 * Any so no specific type is exposed by this definition.
 */
package app.di

import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import settings.SettingsFactory
import su.a_2

internal object ContextHelperDefinition : Function2<Scope, a_2, Any> {
    override fun invoke(scope: Scope, params: a_2): Any {
        val context = scope.androidContext()
        return SettingsFactory.create(context)
    }
}
