/*
 * Builds a Clock whose three constructor arguments are all resolved by type from the Koin scope.
 */
package app.di

import clock.Clock
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import su.a_2

internal object ComposedServiceDefinition : Function2<Scope, a_2, Clock> {
    override fun invoke(scope: Scope, params: a_2): Clock {
        return Clock(scope.get(), scope.get(), scope.get())
    }
}
