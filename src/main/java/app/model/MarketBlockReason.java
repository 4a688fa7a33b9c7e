package app.model;

/**
 * The "block_reason" object of a market hide item. Its callers read no member of it.
 */
public final class MarketBlockReason {
}
