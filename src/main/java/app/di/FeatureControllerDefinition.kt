package app.di

import app.executor.AppExecutor
import app.rubrics.datasource.CacheFactory
import review.ReviewRequester
import ru.pelraro.mailnews.featurecontrollers.FeedFeatureController
import vu.Scope

/**
 * Each call resolves AppExecutor, CacheFactory and ReviewRequester and builds a new
 * FeedFeatureController.
 */
val featureControllerDefinition: Function2<Scope, su.a_2, FeedFeatureController> =
    { scope, _ -> FeedFeatureController(scope.get<AppExecutor>(), scope.get<CacheFactory>(), scope.get<ReviewRequester>()) }
