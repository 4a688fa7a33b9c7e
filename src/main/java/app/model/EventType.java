package app.model;

/**
 * The "event_type" object of FeedItem. Its callers read no member of it.
 */
public final class EventType {
}
