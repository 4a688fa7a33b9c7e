/*
 * Builds an ArticleStore around the FavNewsDao that the scope returns for that class.
 */
package app.di

internal object WidgetDataFactory: Function2<vu.a_2, su.a_2, Any> {
    override fun invoke(scope: vu.a_2, instanceParams: su.a_2): Any {
        return app.repository.ArticleStore((scope.a((app.favorites.FavNewsDao::class), null, null) as app.favorites.FavNewsDao))
    }
}
