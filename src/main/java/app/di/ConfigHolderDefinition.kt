/*
 * Builds the informers repository from the api property of the scope's InformersClient, so the
 * repository receives only that property, not the client.
 */
package app.di

import app.informers.InformersClient
import app.repository.InformersRepository
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import su.a_2

internal object ConfigHolderDefinition : Function2<Scope, a_2, InformersRepository> {
    override fun invoke(scope: Scope, params: a_2): InformersRepository {
        return InformersRepository(scope.get<InformersClient>().api)
    }
}
