// Stand-in for myTarget's native ad loader (obfuscated name com.my.target.nativeads.a_2): no ad network
// here, so a load (a(), or b() in the SDK version ArticleFragmentBase uses) reports no ad to its listener
// at once. a(listener) = setListener, b(bool) = setAutoLoadImages, f() = unregisterView. The listener a_3
// serves both SDK versions the callers use (ad types core.e.b and core.f.b); the methods a caller does
// not override do nothing.
package com.my.target.nativeads;

import android.content.Context;

public class a_2 implements com.my.target.core.e.b, com.my.target.core.f.b {

    /** The load listener: loaded, no ad, clicked. */
    public interface a_3 extends com.my.target.core.f.b.a_2 {
        default void onLoad(com.my.target.core.e.b ad) {
        }

        default void onNoAd(String reason, com.my.target.core.e.b ad) {
        }

        default void onClick(com.my.target.core.e.b ad) {
        }
    }

    public final int slotId;
    public final com.my.target.ads.a_2 customParams;
    private com.my.target.core.f.b.a_2 listener;
    private boolean autoLoadImages;

    public a_2(int slotId, Context context, com.my.target.ads.a_2 customParams) {
        this.slotId = slotId;
        this.customParams = customParams;
    }

    /** The SDK version without custom params at construction: the ad has its own. */
    public a_2(int slotId, Context context) {
        this(slotId, context, new com.my.target.ads.a_2());
    }

    public void a(a_3 listener) {
        this.listener = listener;
    }

    public void a(com.my.target.core.f.b.a_2 listener) {
        this.listener = listener;
    }

    public void b(boolean autoLoadImages) {
        this.autoLoadImages = autoLoadImages;
    }

    public void a() {
        final com.my.target.core.f.b.a_2 l = listener;
        if (l instanceof a_3) {
            ((a_3) l).onNoAd("no ad", (com.my.target.core.e.b) this);
        }
        if (l != null) {
            l.onNoAd("no ad", (com.my.target.core.f.b) this);
        }
    }

    /** load, in the SDK version ArticleFragmentBase uses. */
    public void b() {
        a();
    }

    /** unregisterView: the stand-in shows no ad, so no view is held. */
    public void f() {
    }
}
