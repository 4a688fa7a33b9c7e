package ru.pelraro.contentapps.engine.activity;

import android.content.Context;

import ru.pelraro.ads.mediation.AdOptions;
import ru.pelraro.util.AdPlacements;

/**
 * The ad ids of one placement, for the debug settings' re-init of the mediation (read as the
 * application's own init reads them).
 */
public class AdPlacementInitListener implements AdOptions {
    private final AdPlacements placements;

    /** The context is the screen's (unused: the ids come from the placement). */
    public AdPlacementInitListener(Context context, AdPlacements placements) {
        this.placements = placements;
    }

    @Override
    public String getFenveliaSlot() {
        return placements.getZoneId();
    }

    @Override
    public String getFacebookId() {
        return placements.getPlacementId();
    }

    @Override
    public int getMyTargetId() {
        return Integer.parseInt(placements.getSlotId());
    }

    @Override
    public int getAge() {
        return -1;
    }

    @Override
    public String getGender() {
        return null;
    }
}
