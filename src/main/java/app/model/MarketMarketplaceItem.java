package app.model;

/**
 * The "type_market_marketplace_item" object of TypeView. Its callers read no member of it.
 */
public final class MarketMarketplaceItem {
}
