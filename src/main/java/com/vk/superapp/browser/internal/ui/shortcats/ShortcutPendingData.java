/*
 * Pairs a pending shortcut id with the ShortcutSource it came from. Two instances are equal only
 * when both ids are equal or both null and both hold the same source constant.
 */
package com.vk.superapp.browser.internal.ui.shortcats;

import kotlin.jvm.internal.Intrinsics;

public final class ShortcutPendingData {
    public String pendingIdForShortcut;
    public final ShortcutSource source;

    public ShortcutPendingData(String pendingIdForShortcut, ShortcutSource source) {
        this.pendingIdForShortcut = pendingIdForShortcut;
        this.source = source;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShortcutPendingData)) {
            return false;
        }
        ShortcutPendingData shortcutPendingData = (ShortcutPendingData) other;
        if (!Intrinsics.areEqual(this.pendingIdForShortcut, shortcutPendingData.pendingIdForShortcut)) {
            return false;
        }
        return this.source == shortcutPendingData.source;
    }

    @Override
    public int hashCode() {
        String str = this.pendingIdForShortcut;
        // A null id contributes 0 to the hash, but source is not null-checked, so it must be
        // non-null for hashing.
        return ((str == null ? 0 : str.hashCode()) * 31) + this.source.hashCode();
    }

    @Override
    public String toString() {
        return "ShortcutPendingData(pendingIdForShortcut=" + ((Object) this.pendingIdForShortcut) + ", source=" + this.source + ')';
    }

    public enum ShortcutSource {
        BRIDGE,
        ACTION_MENU,
        REQUEST
    }
}
