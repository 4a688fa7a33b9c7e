/*
 * Maps a key string to one bundle of ad identifiers, each constant holding a placement ID, a slot
 * ID and a zone ID. The three TEST_FB constants share the key "DEFAULT" with DEFAULT itself. They
 * differ from it only by a prefix before '#' in the placement ID.
 */
package ru.pelraro.util;

public enum AdPlacements {

    TEST_FB_CAROUSEL("DEFAULT", "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_FB_PLACEMENT_ID_DEFAULT", "YOUR_SLOT_ID_DEFAULT", "YOUR_ZONE_ID"),
    TEST_FB_VIDEO("DEFAULT", "VID_HD_16_9_46S_APP_INSTALL#YOUR_FB_PLACEMENT_ID_DEFAULT", "YOUR_SLOT_ID_DEFAULT", "YOUR_ZONE_ID"),
    TEST_FB_ONLY_IMAGE("DEFAULT", "IMG_16_9_APP_INSTALL#YOUR_FB_PLACEMENT_ID_DEFAULT", "YOUR_SLOT_ID_DEFAULT", "YOUR_ZONE_ID"),
    DEFAULT("DEFAULT", "YOUR_FB_PLACEMENT_ID_DEFAULT", "YOUR_SLOT_ID_DEFAULT", "YOUR_ZONE_ID"),
    HUAWEI("5416491", "YOUR_FB_PLACEMENT_ID_HUAWEI", "YOUR_SLOT_ID_HUAWEI", "YOUR_ZONE_ID"),
    FOR_GOOD("7442450", "YOUR_FB_PLACEMENT_ID_FOR_GOOD", "YOUR_SLOT_ID_FOR_GOOD", "YOUR_ZONE_ID");

    private final String key;
    private final String placementId;
    private final String slotId;
    private final String zoneId;

    AdPlacements(String key, String placementId, String slotId, String zoneId) {
        this.key = key;
        this.placementId = placementId;
        this.slotId = slotId;
        this.zoneId = zoneId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public static AdPlacements fromKey(String key) {
        // Only the two digit-string keys are matched. Any other key, including null and "DEFAULT",
        // falls through to DEFAULT, so fromKey never returns the TEST_FB constants.
        if (HUAWEI.key.equals(key)) {
            return HUAWEI;
        } else if (FOR_GOOD.key.equals(key)) {
            return FOR_GOOD;
        } else {
            return DEFAULT;
        }
    }
}
