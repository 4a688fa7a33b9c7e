package app.view

/**
 * The kinds of article a feed row opens; the number is the row's articleType (a news item is 0,
 * as NewsItemBuilder makes it).
 */
enum class ViewTypes(val type: Int) {
    ARTICLE_TYPE_NEWS(0),
    ARTICLE_TYPE_VIDEO(1),
    ARTICLE_TYPE_INFOGRAPHIC(2)
}

fun typeOf(viewType: ViewTypes): Int = viewType.type
