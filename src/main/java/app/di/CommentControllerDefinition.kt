/*
 * Builds a new MiscFeatureController whose only dependency is the AppExecutor resolved from the
 * scope.
 */
package app.di

import app.executor.AppExecutor
import ru.pelraro.mailnews.featurecontrollers.MiscFeatureController
import vu.Scope

val commentControllerDefinition: Function2<Scope, su.a_2, MiscFeatureController> =
    { scope, _ -> MiscFeatureController(scope.get<AppExecutor>()) }
