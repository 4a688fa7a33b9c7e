/*
 * Builds a FilterRubricsFeatureController whose sole dependency is the AppExecutor resolved from
 * the scope.
 */
package app.di

import app.executor.AppExecutor
import ru.pelraro.mailnews.featurecontrollers.FilterRubricsFeatureController
import vu.Scope

val filterRubricsControllerController: Function2<Scope, su.a_2, FilterRubricsFeatureController> =
    { scope, _ -> FilterRubricsFeatureController(scope.get<AppExecutor>()) }
