/*
 * Builds the AlvoTec handler from the context, the updater of the already initialized WidgetHolder
 * component and three scope-resolved dependencies.
 */
package app.di

import app.widget5.WidgetHolder
import kotlin.jvm.functions.Function2
import app.alvotec.AlvoTecHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import su.a_2

internal object WidgetControllerDefinition : Function2<Scope, a_2, AlvoTecHandler> {
    override fun invoke(scope: Scope, params: a_2): AlvoTecHandler {
        val context = scope.androidContext()
        // Throws IllegalArgumentException with this message when WidgetHolder has not been
        // initialized, before its component is read.
        require(WidgetHolder.isInitialized) { "init() must be called from Application.onCreate() before using the widget" }
        return AlvoTecHandler(
            context,
            WidgetHolder.component!!.widgetUpdater,
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
