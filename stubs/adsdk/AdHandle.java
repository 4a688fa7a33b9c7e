// Stand-in for the myTarget ad SDK's native ad of one slot (recovered name adsdk.AdHandle): no ad network
// is reached here, so load() reports no fill to its listener at once.
package adsdk;

import adcontent.AdData;
import android.content.Context;

public final class AdHandle {

    /** Load callbacks: requested, received, clicked, no banner. */
    public interface Listener {
        void onRequested(AdHandle ad);

        void onAdReceived(AdData data, AdHandle ad);

        void onClicked(AdHandle ad);

        void onNoBanner(String reason, AdHandle ad);
    }

    public final int slotId;
    public Listener listener;

    public AdHandle(int slotId, Context context) {
        this.slotId = slotId;
    }

    public void load() {
        if (listener != null) {
            listener.onNoBanner("no ad", this);
        }
    }

    /** Drops the listener: a destroyed ad reports nothing more. */
    public void destroy() {
        listener = null;
    }
}
