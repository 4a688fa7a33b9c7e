/*
 * Builds the favorites migration helper from the Android context and the favorite-news DAO taken
 * from the scope's NewsDatabase, so the database must be resolvable first.
 */
package app.di

import app.favorites.FavoriteMigrationHelper
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import ru.pelraro.mailnews.data.database.NewsDatabase
import su.a_2

internal object NewsRepositoryDefinition : Function2<Scope, a_2, FavoriteMigrationHelper> {
    override fun invoke(scope: Scope, params: a_2): FavoriteMigrationHelper {
        return FavoriteMigrationHelper(scope.androidContext(), scope.get<NewsDatabase>().favoriteNewsDao())
    }
}
