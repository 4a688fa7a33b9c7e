package app.ads;

import ads.model.AdType;
import app.sdk.AdManager;

/**
 * What an ads.slot.AdManager last showed: the slot and type, the SDK's ad state after it, and the
 * banner refresh interval.
 */
public final class AdShowState {
    public AdManager.AdState state;
    public int slotId;
    public AdType adType;
    public int refreshInterval;
}
