package app.auth;

/**
 * Whether the auth screens send their tracking events: the component builder starts from DEFAULT;
 * NONE sends none.
 */
public enum TrackingOptions {
    NONE,
    DEFAULT
}
