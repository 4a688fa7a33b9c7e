/*
 * Returns the default SharedPreferences for the Context that ks.f_2.g gives for this scope.
 */
package app.di

internal object DefaultPreferencesFactory: Function2<vu.a_2, su.a_2, Any> {
    override fun invoke(scope: vu.a_2, instanceParams: su.a_2): Any {
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(ks.f_2.g(scope))
    }
}
