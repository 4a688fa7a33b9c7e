/*
 * Holds eight optional accessibility interaction settings, seven Boolean flags and a nested
 * CoreAccessibilityVibration, each tagged with a lowercase key string. Equality compares every
 * field with Intrinsics.areEqual, so two nulls count as equal and a null never equals a set value.
 * hashCode and toString walk the fields in the same declaration order as equals, so adding a field
 * means updating all three methods together to keep equal objects hashing alike.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

// --- Interaction settings ---

public final class CoreAccessibilityInteraction {
    @b_2("is_magnification_enabled")
    private final Boolean isMagnificationEnabled = null;

    @b_2("is_select_to_speak_enabled")
    private final Boolean isSelectToSpeakEnabled = null;

    @b_2("is_switch_access_enabled")
    private final Boolean isSwitchAccessEnabled = null;

    @b_2("is_big_mouse_pointer_enabled")
    private final Boolean isBigMousePointerEnabled = null;

    @b_2("is_accessibility_menu_enabled")
    private final Boolean isAccessibilityMenuEnabled = null;

    @b_2("is_talkback_enabled")
    private final Boolean isTalkbackEnabled = null;

    @b_2("is_one_hand_mode_enabled")
    private final Boolean isOneHandModeEnabled = null;

    /**
     * The only non-Boolean field, and its own equals and hashCode are delegated to, so its
     * contents shape this object's equality and hash.
     */
    @b_2("vibration")
    private final CoreAccessibilityVibration vibration = null;

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoreAccessibilityInteraction)) return false;
        CoreAccessibilityInteraction that = (CoreAccessibilityInteraction) other;
        if (!Intrinsics.areEqual(isMagnificationEnabled, that.isMagnificationEnabled)) return false;
        if (!Intrinsics.areEqual(isSelectToSpeakEnabled, that.isSelectToSpeakEnabled)) return false;
        if (!Intrinsics.areEqual(isSwitchAccessEnabled, that.isSwitchAccessEnabled)) return false;
        if (!Intrinsics.areEqual(isBigMousePointerEnabled, that.isBigMousePointerEnabled)) return false;
        if (!Intrinsics.areEqual(isAccessibilityMenuEnabled, that.isAccessibilityMenuEnabled)) return false;
        if (!Intrinsics.areEqual(isTalkbackEnabled, that.isTalkbackEnabled)) return false;
        if (!Intrinsics.areEqual(isOneHandModeEnabled, that.isOneHandModeEnabled)) return false;
        if (!Intrinsics.areEqual(vibration, that.vibration)) return false;
        return true;
    }

    /**
     * Each field's place in the order matters, because every later field adds another multiply by
     * 31. With only isTalkbackEnabled true (hash 1231), sixth of eight, the two later steps give
     * 1231*31*31 = 1,182,991.
     */
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (isMagnificationEnabled == null ? 0 : isMagnificationEnabled.hashCode());
        hash = hash * 31 + (isSelectToSpeakEnabled == null ? 0 : isSelectToSpeakEnabled.hashCode());
        hash = hash * 31 + (isSwitchAccessEnabled == null ? 0 : isSwitchAccessEnabled.hashCode());
        hash = hash * 31 + (isBigMousePointerEnabled == null ? 0 : isBigMousePointerEnabled.hashCode());
        hash = hash * 31 + (isAccessibilityMenuEnabled == null ? 0 : isAccessibilityMenuEnabled.hashCode());
        hash = hash * 31 + (isTalkbackEnabled == null ? 0 : isTalkbackEnabled.hashCode());
        hash = hash * 31 + (isOneHandModeEnabled == null ? 0 : isOneHandModeEnabled.hashCode());
        hash = hash * 31 + (vibration == null ? 0 : vibration.hashCode());
        return hash;
    }

    public String toString() {
        return "CoreAccessibilityInteraction(isMagnificationEnabled=" + isMagnificationEnabled + ", isSelectToSpeakEnabled=" + isSelectToSpeakEnabled + ", isSwitchAccessEnabled=" + isSwitchAccessEnabled + ", isBigMousePointerEnabled=" + isBigMousePointerEnabled + ", isAccessibilityMenuEnabled=" + isAccessibilityMenuEnabled + ", isTalkbackEnabled=" + isTalkbackEnabled + ", isOneHandModeEnabled=" + isOneHandModeEnabled + ", vibration=" + vibration + ")";
    }
}
