package app.model;

/**
 * The "vibration" settings of CoreAccessibilityInteraction. Its callers read no member of it.
 */
public final class CoreAccessibilityVibration {
}
