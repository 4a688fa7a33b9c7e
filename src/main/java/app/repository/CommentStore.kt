package app.repository

import app.news.NewsApi

/**
 * The news API as the favorites read it: a favorite's url is fetched by its news id.
 */
class CommentStore(val api: NewsApi)
