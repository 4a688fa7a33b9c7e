/*
 * Builds the SMS verification controller from the Android context plus one dependency resolved by
 * type from the Koin scope.
 */
package app.di

import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import su.a_2
import verification.SmsVerificationController

internal object SessionStoreDefinition : Function2<Scope, a_2, SmsVerificationController> {
    override fun invoke(scope: Scope, params: a_2): SmsVerificationController {
        return SmsVerificationController(scope.androidContext(), scope.get())
    }
}
