/*
 * Builds a FavoriteInteractor from the scope's ArticleStore, CommentStore and NewsItemBuilder,
 * passed in that constructor order.
 */
package app.di

import feed.NewsItemBuilder
import app.repository.ArticleStore
import app.repository.CommentStore
import rubrics.FavoriteInteractor
import vu.Scope

val syncRepositoryDefinition: Function2<Scope, su.a_2, FavoriteInteractor> =
    { scope, _ ->
        FavoriteInteractor(
            scope.get<ArticleStore>(),
            scope.get<CommentStore>(),
            scope.get<NewsItemBuilder>()
        )
    }
