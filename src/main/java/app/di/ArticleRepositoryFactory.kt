/*
 * Builds a CommentStore around the NewsApi the scope returns for that class.
 */
package app.di

internal object ArticleRepositoryFactory: Function2<vu.a_2, su.a_2, Any> {
    override fun invoke(scope: vu.a_2, instanceParams: su.a_2): Any {
        return app.repository.CommentStore((scope.a((app.news.NewsApi::class), null, null) as app.news.NewsApi))
    }
}
