package app.model;

/**
 * The "referrer_item_type" of MarketAddItemToBookmarksItem. Its callers read no member of it.
 */
public final class ReferrerItemType {
}
