/*
 * Builds a FineLocationPermission over the scope's Android context and resolves nothing else.
 */
package app.di

import app.permission.FineLocationPermission
import ks.androidContext
import vu.Scope

val definiation: Function2<Scope, su.a_2, FineLocationPermission> = { scope, _ ->
    FineLocationPermission(scope.androidContext())
}
