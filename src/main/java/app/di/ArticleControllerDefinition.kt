/*
 * Builds a new RubricsSwipeFeatureController from the scope's AppExecutor and ignores the second
 * lambda argument.
 */
package app.di

import app.executor.AppExecutor
import ru.pelraro.mailnews.featurecontrollers.RubricsSwipeFeatureController
import vu.Scope

val articleControllerDefinition: Function2<Scope, su.a_2, RubricsSwipeFeatureController> =
    { scope, _ -> RubricsSwipeFeatureController(scope.get<AppExecutor>()) }
