package app.di

import app.executor.AppExecutor
import dorrara.DorraRaPreferences
import vu.Scope

/**
 * DorraRaPreferences takes only AppExecutor from the scope; nothing else is passed.
 */
val analyticsDefinition: Function2<Scope, su.a_2, DorraRaPreferences> =
    { scope, _ ->
        DorraRaPreferences(scope.get<AppExecutor>())
    }
