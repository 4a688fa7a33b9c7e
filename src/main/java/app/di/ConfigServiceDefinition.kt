/*
 * Builds the widget update scheduler around the WorkManager instance resolved from the Koin scope,
 * which must already provide one.
 */
package app.di

import app.news.widget.WidgetUpdateScheduler
import androidx.work.WorkManager as Environment2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import su.a_2

internal object ConfigServiceDefinition : Function2<Scope, a_2, WidgetUpdateScheduler> {
    override fun invoke(scope: Scope, params: a_2): WidgetUpdateScheduler {
        val env = scope.get<Environment2>()
        return WidgetUpdateScheduler(env)
    }
}
