// Stand-in for myTarget's native ad loader (obfuscated name com.my.target.nativeads.a_2): no ad network
// here, so a load (a()) reports no ad to its listener at once. a(listener) = setListener, b(bool) =
// setAutoLoadImages.
package com.my.target.nativeads;

import android.content.Context;

public class a_2 implements com.my.target.core.e.b {

    /** The load listener: loaded, no ad, clicked. */
    public interface a_3 {
        void onLoad(com.my.target.core.e.b ad);

        void onNoAd(String reason, com.my.target.core.e.b ad);

        void onClick(com.my.target.core.e.b ad);
    }

    public final int slotId;
    public final com.my.target.ads.a_2 customParams;
    private a_3 listener;
    private boolean autoLoadImages;

    public a_2(int slotId, Context context, com.my.target.ads.a_2 customParams) {
        this.slotId = slotId;
        this.customParams = customParams;
    }

    public void a(a_3 listener) {
        this.listener = listener;
    }

    public void b(boolean autoLoadImages) {
        this.autoLoadImages = autoLoadImages;
    }

    public void a() {
        if (listener != null) {
            listener.onNoAd("no ad", this);
        }
    }
}
