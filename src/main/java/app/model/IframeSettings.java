package app.model;

/**
 * The "type_rating_show_review" object of TypeRatingView. Its callers read no member of it.
 */
public final class IframeSettings {
}
