package app.di

import app.executor.AppExecutor
import app.logging.Loggable
import app.rubrics.datasource.CacheFactory
import ru.pelraro.mailnews.featurecontrollers.FeedFeatureController
import vu.Scope

/**
 * Each call resolves AppExecutor, Loggable and CacheFactory and builds a new
 * FeedFeatureController.
 */
val featureControllerDefinition: Function2<Scope, su.a_2, FeedFeatureController> =
    { scope, _ -> FeedFeatureController(scope.get<AppExecutor>(), scope.get<Loggable>(), scope.get<CacheFactory>()) }
