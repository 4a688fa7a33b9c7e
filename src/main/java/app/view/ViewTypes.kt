package app.view

/**
 * The kinds of article a favorite is stored as; the number is the article type code the favorites
 * screen tells them apart by, the old database's (FavBloc.Type's ordinal: news 0, gallery 1,
 * infographic 2, video 3), which the migration copies unchanged.
 */
enum class ViewTypes(val type: Int) {
    ARTICLE_TYPE_NEWS(0),
    ARTICLE_TYPE_VIDEO(3),
    ARTICLE_TYPE_INFOGRAPHIC(2)
}

fun typeOf(viewType: ViewTypes): Int = viewType.type
