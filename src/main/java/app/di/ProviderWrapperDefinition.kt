/*
 * Builds the mail auth manager from one dependency resolved by type from the Koin scope.
 */
package app.di

import kotlin.jvm.functions.Function2
import mail.auth.MailAuthManager
import org.koin.core.scope.Scope
import su.a_2

internal object ProviderWrapperDefinition : Function2<Scope, a_2, MailAuthManager> {
    override fun invoke(scope: Scope, params: a_2): MailAuthManager {
        return MailAuthManager(scope.get())
    }
}
