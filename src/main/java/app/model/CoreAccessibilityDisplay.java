/*
 * Groups four display settings (brightness, scale, animations, color correction), any of which may
 * be null, into a value that compares and hashes field by field.
 */
package app.model;

import java.util.Objects;

public final class CoreAccessibilityDisplay {
    @yb.b_2("brightness")
    private final EmptySet brightness = null;

    @yb.b_2("scale")
    private final Float scale = null;

    @yb.b_2("animations")
    private final Boolean animations = null;

    @yb.b_2("color_correction")
    private final ColorCorrection colorCorrection = null;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoreAccessibilityDisplay)) return false;
        CoreAccessibilityDisplay that = (CoreAccessibilityDisplay) other;

        if (!Objects.equals(brightness, that.brightness)) return false;
        // Float.equals compares bit patterns, so a NaN scale equals another NaN while 0.0f and
        // -0.0f are unequal.
        if (!Objects.equals(scale, that.scale)) return false;
        if (!Objects.equals(animations, that.animations)) return false;
        if (!Objects.equals(colorCorrection, that.colorCorrection)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based fold as the other types here, adding 0 for each null field, so an
        // instance with all four fields null hashes to 0.
        int result = brightness == null ? 0 : brightness.hashCode();
        result = result * 31 + (scale == null ? 0 : scale.hashCode());
        result = result * 31 + (animations == null ? 0 : animations.hashCode());
        result = result * 31 + (colorCorrection == null ? 0 : colorCorrection.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CoreAccessibilityDisplay(brightness=" + brightness + ", scale=" + scale + ", animations=" + animations
                + ", colorCorrection=" + colorCorrection + ")";
    }
}
