package adstate;

import ads.model.AdType;

/**
 * The mini-app's last full-screen ad request on one ads.slot.AdManager: its type, whether it was
 * an automatic show, and when the last check ran (ms).
 */
public final class AdRequestState {
    public AdType adType;
    public boolean autoShow;
    public long lastCheck;
}
