package app.view

/**
 * The kinds of article a favorite is stored as; the number is the article type code the favorites
 * screen tells them apart by (1, 3 and 4 open through their link; 2, a gallery, by its id).
 */
enum class ViewTypes(val type: Int) {
    ARTICLE_TYPE_NEWS(1),
    ARTICLE_TYPE_VIDEO(3),
    ARTICLE_TYPE_INFOGRAPHIC(4)
}

fun typeOf(viewType: ViewTypes): Int = viewType.type
