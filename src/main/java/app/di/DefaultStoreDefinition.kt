/*
 * Supplies a new NotificationChannels instance that needs nothing from the scope;
 * ConfigStoreDefinition later reads its channels property.
 */
package app.di

import app.notifications.NotificationChannels
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import su.a_2

internal object DefaultStoreDefinition : Function2<Scope, a_2, NotificationChannels> {
    override fun invoke(scope: Scope, params: a_2): NotificationChannels {
        return NotificationChannels()
    }
}
