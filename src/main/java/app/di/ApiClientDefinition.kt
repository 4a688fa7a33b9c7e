/*
 * Assembles the news repository from a fresh news cache and a rubrics data source built on a
 * scope-resolved dependency and a new rubric mapper.
 */
package app.di

import app.repository.NewsRepository
import app.rubrics.datasource.RubricsDataSource
import cache.NewsCache
import kotlin.jvm.functions.Function2
import mapping.RubricMapper
import org.koin.core.scope.Scope
import su.a_2

internal object ApiClientDefinition : Function2<Scope, a_2, NewsRepository> {
    override fun invoke(scope: Scope, params: a_2): NewsRepository {
        return NewsRepository(NewsCache(), RubricsDataSource(scope.get(), RubricMapper()))
    }
}
