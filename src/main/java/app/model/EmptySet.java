package app.model;

/**
 * The "brightness" settings of CoreAccessibilityDisplay. Its callers read no member of it.
 */
public final class EmptySet {
}
