package app.model;

/**
 * The "block_carousel_view" object of AliexpressViewItem. Its callers read no member of it.
 */
public final class BlockCarouselView {
}
