package app.model;

/**
 * The "color_correction" settings of CoreAccessibilityDisplay. Its callers read no member of it.
 */
public final class ColorCorrection {
}
