package app.common;

/**
 * Marker type that SuperappServices implements; it declares no members.
 */
public interface Callback {
}
