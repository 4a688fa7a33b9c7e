/*
 * Builds a StorageProvider over a SharedPrefsStorage that wraps the SharedPreferences resolved
 * from the scope.
 */
package app.di

import android.content.SharedPreferences
import app.repository.StorageProvider
import app.rubrics.datasource.SharedPrefsStorage
import vu.Scope

val localStorageDefinition: Function2<Scope, su.a_2, StorageProvider> =
    { scope, _ ->
        StorageProvider(
            SharedPrefsStorage(
                scope.get<SharedPreferences>()
            )
        )
    }
