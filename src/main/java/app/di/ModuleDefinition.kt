/*
 * Ignores both lambda arguments and returns the result of d called with builderAction.
 */
package app.di

import ks.d
import vu.Scope

val moduleDefinition: Function2<Scope, su.a_2, Any> =
    { _, _ -> d(builderAction = builderAction) }
