// Stand-in for org.koin.core.scope.Scope (recovered name vu.Scope): Koin's reified get(qualifier,
// parameters) onto the wrapped scope.
package vu

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

open class Scope(scope: org.koin.core.scope.Scope) : a_2(scope) {

    inline fun <reified T : Any> get(qualifier: Qualifier? = null, noinline parameters: (() -> ParametersHolder)? = null): T =
        a(T::class, qualifier, parameters)
}
