/*
 * Supplies a new NoopService with no dependencies and no use of the scope.
 */
package app.di

import kotlin.jvm.functions.Function2
import noop.NoopService
import org.koin.core.scope.Scope
import su.a_2

internal object EmptyServiceDefinition : Function2<Scope, a_2, NoopService> {
    override fun invoke(scope: Scope, params: a_2): NoopService {
        return NoopService()
    }
}
