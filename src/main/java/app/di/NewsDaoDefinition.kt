/*
 * Supplies the favoriteNewsDao of the scope's NewsDatabase, typed through the FavoriteNewsDao
 * alias.
 */
package app.di

import app.favorites.FavNewsDao as FavoriteNewsDao
import ru.pelraro.mailnews.data.database.NewsDatabase
import vu.Scope

val newsDaoDefinition: Function2<Scope, su.a_2, FavoriteNewsDao> =
    { scope, _ -> scope.get<NewsDatabase>().favoriteNewsDao() }
