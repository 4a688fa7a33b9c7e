/*
 * Builds a TlsConfig from the value ks.f_2.g gives for the scope and the SharedPreferences that
 * the scope resolves.
 */
package app.di

internal object PreferencesStoreFactory: Function2<vu.a_2, su.a_2, Any> {
    override fun invoke(scope: vu.a_2, instanceParams: su.a_2): Any {
        return app.tls.TlsConfig(ks.f_2.g(scope), (scope.a((android.content.SharedPreferences::class), null, null) as android.content.SharedPreferences))
    }
}
