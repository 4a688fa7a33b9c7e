/*
 * Holds three optional font accessibility values, each tagged with a lowercase key string, and
 * gives them value semantics: two instances are equal and hash alike when all three fields match,
 * and null matches only null. The two scale fields go through e_2.b in equals, while the contrast
 * flag uses Intrinsics.areEqual.
 */
package app.model;

import app.font.e_2;
import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

// --- Font configuration ---

public final class CoreAccessibilityFont {
    @b_2("app_font_scale")
    private final Float appFontScale = null;

    @b_2("system_font_scale")
    private final Float systemFontScale = null;

    @b_2("is_high_contrast_text_enabled")
    private final Boolean isHighContrastTextEnabled = null;

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoreAccessibilityFont)) return false;
        CoreAccessibilityFont that = (CoreAccessibilityFont) other;
        if (!e_2.b(appFontScale, that.appFontScale)) return false;
        if (!e_2.b(systemFontScale, that.systemFontScale)) return false;
        if (!Intrinsics.areEqual(isHighContrastTextEnabled, that.isHighContrastTextEnabled)) return false;
        return true;
    }

    /**
     * Starts from 0 and multiplies by 31 before adding each field in declaration order, and a null
     * adds 0. With only the contrast flag set to true, the result is Boolean.TRUE's hash of 1231;
     * with all fields null it is 0.
     */
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (appFontScale == null ? 0 : appFontScale.hashCode());
        hash = hash * 31 + (systemFontScale == null ? 0 : systemFontScale.hashCode());
        hash = hash * 31 + (isHighContrastTextEnabled == null ? 0 : isHighContrastTextEnabled.hashCode());
        return hash;
    }

    public String toString() {
        return "CoreAccessibilityFont(appFontScale=" + appFontScale + ", systemFontScale=" + systemFontScale + ", isHighContrastTextEnabled=" + isHighContrastTextEnabled + ")";
    }
}
