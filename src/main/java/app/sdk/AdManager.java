/*
 * Contract for an ad manager: per-slot skip info keyed by integer, updates from three id lists, a
 * current AdState, slot selection, ad requests, release and reset, and an asynchronous loadAd that
 * yields an AdSlotResult.
 */
package app.sdk;

import ads.model.AdSlotSkipInfo;

import ads.model.AdType;

import app.leaderboard.PlacementInfo;

import java.util.List;
import java.util.Map;

public interface AdManager {
    interface AdState {
        long getTimestamp();
        PlacementInfo.Entry getPlacement();
        void markShown();
        int getStatus();
    }

    Map<Integer, AdSlotSkipInfo> getSlots();
    void updateIds(List<Integer> ids, List<Integer> ids2, List<Integer> ids3);
    /**
     * The returned state exposes a timestamp, a placement entry, an int status and a way to mark
     * the ad as shown.
     */
    AdState getState();
    void setAdSlot(AdSlotResult.Id id, boolean isReq);
    void release();
    void requestAd(AdType adType, boolean isReq, int updadId);
    void reset();
    jr.q_2<AdSlotResult> loadAd(AdType adType, boolean isReq, boolean lazy);
}
