/*
 * Builds a NewsCookieFeatureController from the scope's AppExecutor and RubricsModuleCompanion,
 * passed in that order to match its constructor.
 */
package app.di

import app.executor.AppExecutor
import rubrics.RubricsModuleCompanion
import ru.pelraro.mailnews.featurecontrollers.NewsCookieFeatureController
import vu.Scope

val bookmarkControllerDefinition: Function2<Scope, su.a_2, NewsCookieFeatureController> =
    { scope, _ ->
        NewsCookieFeatureController(
            scope.get<AppExecutor>(),
            scope.get<RubricsModuleCompanion>()
        )
    }
