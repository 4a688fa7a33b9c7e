/*
 * AdComponents that does nothing. Its ad manager returns Empty results and serves as its own
 * state, its id provider never yields an id, and its ads config gives a Leaderboard built from
 * null. Members it does not override keep the interface defaults: slot id 0, no loaded banner and
 * a failing ad load.
 */
package app.sdk;

import android.content.Context;

import ads.model.AdSlotSkipInfo;

import ads.model.AdType;

import app.leaderboard.PlacementInfo;

import kotlin.Unit;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class NullAdComponents implements AdComponents {
    public final AdManager adManager;
    public final IdProvider idProvider;

    /**
     * Both collaborators are created once per instance, so every getter call returns the same
     * objects.
     */
    public NullAdComponents() {
        this.adManager = new NullAdManager();
        this.idProvider = new NullBanner();
    }

    @Override
    public AdManager getAdManager() {
        return this.adManager;
    }

    @Override
    public IdProvider getIdProvider() {
        return this.idProvider;
    }

    /** No ad config: the banner placement has no settings, so no banner is reloaded on a timer. */
    @Override
    public Ads getAds() {
        // Creates a new Ads lambda and Leaderboard on each call; getSlots keeps the interface
        // default.
        return () -> new app.leaderboard.Leaderboard(null);
    }

    public static final class NullBanner implements IdProvider {

        @Override
        public String getId() {
            // A null id; getBuyerUid inherits this null.
            return null;
        }

        @Override
        public void loadId(Context context, rs.l_2<? super String, Unit> function1) {}
    }

    /**
     * One object serves as both the manager and its state, since getState returns this.
     */
    public static final class NullAdManager implements AdManager, AdManager.AdState {

        @Override
        public jr.q_2<AdSlotResult> loadAd(AdType adType, boolean z, boolean z2) {
            Intrinsics.checkNotNullParameter(adType, "adType");
            // Returns Empty wrapped in wr.m_2 whatever the flags are; only adType must be
            // non-null.
            return new wr.m_2<>(AdSlotResult.Empty.instance);
        }

        @Override
        public long getTimestamp() {
            // The state reports timestamp 0, status 0 and a null placement.
            return 0L;
        }

        @Override
        public PlacementInfo.Entry getPlacement() {
            return null;
        }

        @Override
        public void markShown() {}

        @Override
        public Map<Integer, AdSlotSkipInfo> getSlots() {
            // Returns null rather than an empty map, so callers must handle null.
            return null;
        }

        @Override
        public void updateIds(List<Integer> idsList, List<Integer> idsList2, List<Integer> idsList3) {}

        @Override
        public int getStatus() {
            return 0;
        }

        @Override
        public AdManager.AdState getState() {
            return this;
        }

        @Override
        public void setAdSlot(AdSlotResult.Id id, boolean z) {
            // Only validates the argument; no slot is kept.
            Intrinsics.checkNotNullParameter(id, "adSlot");
        }

        @Override
        public void release() {}

        @Override
        public void requestAd(AdType adType, boolean z, int i) {
            Intrinsics.checkNotNullParameter(adType, "adType");
        }

        @Override
        public void reset() {}
    }
}
