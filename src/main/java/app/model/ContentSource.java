/*
 * Lists the places content can come from, such as messages, cart, search, portlets, media types,
 * bookmarks and links. Each constant carries a string key, and in every case the key is the
 * constant's own name in lowercase.
 */
package app.model;

import yb.b_2;

public enum ContentSource {
    @b_2("messages")
    MESSAGES,
    @b_2("community_goods")
    COMMUNITY_GOODS,
    @b_2("community_group_goods")
    COMMUNITY_GROUP_GOODS,
    @b_2("cart")
    CART,
    @b_2("feed_portlet_goods")
    FEED_PORTLET_GOODS,
    @b_2("superapp_portlet_goods")
    SUPERAPP_PORTLET_GOODS,
    @b_2("search_global")
    SEARCH_GLOBAL,
    @b_2("search_goods")
    SEARCH_GOODS,
    @b_2("search_recommendations")
    SEARCH_RECOMMENDATIONS,
    @b_2("miniapps")
    MINIAPPS,
    @b_2("search_communities_with_goods")
    SEARCH_COMMUNITIES_WITH_GOODS,
    @b_2("community_showcase")
    COMMUNITY_SHOWCASE,
    @b_2("post")
    POST,
    @b_2("photo")
    PHOTO,
    @b_2("video")
    VIDEO,
    @b_2("marketplace")
    MARKETPLACE,

    @b_2("stories")
    STORIES,

    @b_2("clips")
    CLIPS,

    @b_2("stream")
    STREAM,

    @b_2("bookmarks")
    BOOKMARKS,

    @b_2("link")
    LINK,
}
