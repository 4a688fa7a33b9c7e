/*
 * Builds a ValueHolder over the scope's WorkManager, imported here under the Environment2 alias.
 */
package app.di

import app.wrapper.ValueHolder
import androidx.work.WorkManager as Environment2
import vu.Scope

val syncDefinition: Function2<Scope, su.a_2, ValueHolder> =
    { scope, _ ->
        ValueHolder(
            scope.get<Environment2>()
        )
    }
