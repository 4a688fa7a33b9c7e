/*
 * Builds an ArticleDao over the viewedItemDao taken from the scope's NewsDatabase.
 */
package app.di

import app.repository.ArticleDao
import ru.pelraro.mailnews.data.database.NewsDatabase
import vu.Scope

val articleDaoDefinition: Function2<Scope, su.a_2, ArticleDao> =
    { scope, _ -> ArticleDao(scope.get<NewsDatabase>().viewedItemDao()) }
