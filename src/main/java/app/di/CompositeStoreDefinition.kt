/*
 * Builds the rubrics module from five dependencies, each resolved by type from the Koin scope in
 * constructor order.
 */
package app.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import rubrics.RubricsModule
import su.a_2

internal object CompositeStoreDefinition : Function2<Scope, a_2, RubricsModule> {
    override fun invoke(scope: Scope, params: a_2): RubricsModule {
        return RubricsModule(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
