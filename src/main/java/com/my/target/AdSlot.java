/*
 * Holds one ad placement: its settings, its placement id, and a list of keyed entries, each with a
 * url, a value and an enabled flag.
 */
package com.my.target;

import java.util.List;

import oc.SlotItem;

public class AdSlot {

    public final SlotItem settings;
    /**
     * The constructor does not set this, so it stays null until a caller assigns it.
     */
    public List<AdSlotItem> items;
    public final String placementId;

    public AdSlot(SlotItem settings, String placementId) {
        this.settings = settings;
        this.placementId = placementId;
    }

    public static class AdSlotItem {
        public final String key;
        public final String url;
        public final String value;
        public final boolean enabled;

        public AdSlotItem(String key, String url, String value, boolean enabled) {
            this.key = key;
            this.value = value;
            this.url = url;
            this.enabled = enabled;
        }
    }
}
