/*
 * A value holder for four nullable settings groups (display, font, interaction and sound), each
 * tagged with a string key through b_2, that compares, hashes and prints by those four fields
 * together. equals and hashCode read the same fields in the same order, so equal objects always
 * get equal hashes, and an absent group counts as null in both.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class AccessibilityItem implements ResultMapper.JsonModel {
    @b_2("display")
    private final CoreAccessibilityDisplay display = null;

    @b_2("font")
    private final CoreAccessibilityFont font = null;

    @b_2("interaction")
    private final CoreAccessibilityInteraction interaction = null;

    @b_2("sound")
    private final CoreAccessibilitySound sound = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AccessibilityItem)) return false;
        AccessibilityItem accessibilityItem = (AccessibilityItem) obj;
        // Null-safe comparison: two null fields match, and a null never matches a non-null value.
        if (!Intrinsics.areEqual(this.display, accessibilityItem.display)) return false;
        if (!Intrinsics.areEqual(this.font, accessibilityItem.font)) return false;
        if (!Intrinsics.areEqual(this.interaction, accessibilityItem.interaction)) return false;
        if (!Intrinsics.areEqual(this.sound, accessibilityItem.sound)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        CoreAccessibilityDisplay coreAccessibilityDisplay = this.display;
        // Each step multiplies the running total by 31 before adding the next field, using 0 for
        // null; if only display is set and its hash is 1, the result is ((1*31+0)*31+0)*31+0 =
        // 29791.
        int hashCode = (coreAccessibilityDisplay == null ? 0 : coreAccessibilityDisplay.hashCode()) * 31;
        CoreAccessibilityFont coreAccessibilityFont = this.font;
        int hashCode2 = (hashCode + (coreAccessibilityFont == null ? 0 : coreAccessibilityFont.hashCode())) * 31;
        CoreAccessibilityInteraction coreAccessibilityInteraction = this.interaction;
        int hashCode3 = (hashCode2 + (coreAccessibilityInteraction == null ? 0 : coreAccessibilityInteraction.hashCode())) * 31;
        CoreAccessibilitySound coreAccessibilitySound = this.sound;
        return hashCode3 + (coreAccessibilitySound != null ? coreAccessibilitySound.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TypeAccessibilityItem(display=" + this.display + ", font=" + this.font + ", interaction=" + this.interaction + ", sound=" + this.sound + ")";
    }
}
