/*
 * Wraps one app-wide ad loader whose slot comes from the integer resource ad_appwall_slot, and
 * must be set up by init before getInstance is used. When the loader calls a(loader), registered
 * AppwallObservable observers are notified and the loaded flag is cleared. The pendingReload flag,
 * set by requestLoad, then triggers a single follow-up call. loadIfNeeded runs only when not
 * loaded or when forced.
 */
package ru.pelraro.ads.appwall;

import android.content.Context;

import com.my.target.nativeads.b_2;

import java.util.List;

import ru.pelraro.ads.mediation.R;

public class AppwallAdsWrapper implements b_2.a_2 {

    /**
     * Set by init. A second init replaces it, and getInstance throws until one init has run.
     */
    private static AppwallAdsWrapper instance;

    private b_2 adLoader;

    private boolean pendingReload;

    private boolean loaded;

    public static void init(Context context) {
        instance = new AppwallAdsWrapper(context);
    }

    public static AppwallAdsWrapper getInstance() {
        if (instance == null) {
            throw new IllegalStateException("call AppwallAdsWrapper.init(Context) in Application onCreate before!!!");
        }
        return instance;
    }

    private AppwallAdsWrapper(Context context) {
        // ad_appwall_slot
        // You shall put to resources "ad_appwall_slot" of integer type with appropriate slot for Appwall ads
        int slot = context.getResources().getInteger(R.integer.ad_appwall_slot);

        // A negative slot makes the constructor throw, so init leaves any earlier instance in
        // place.
        if (slot < 0) {
            throw new IllegalStateException("You must declare \"ad_appwall_slot\" how integer resource");
        } else {
            pendingReload = false;
            setLoaded(false);
            adLoader = new b_2(slot, context);
            adLoader.a(this);
            adLoader.a(0L);
        }
    }

    public void requestLoad(boolean pendingReload) {
        this.pendingReload = pendingReload;
        adLoader.a();
    }

    @Override
    public void a(b_2 loader) {
        AppwallObservable.getInstance().notifyObservers();
        setLoaded(false);
        // The flag is cleared after one use, so each requestLoad(true) yields at most one
        // follow-up call here.
        if (pendingReload) {
            adLoader.a(adLoader.b());
            pendingReload = false;
        }
    }

    private void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public void a(String s, b_2 loader) {
        // do nothing
    }

    @Override
    public void a(com.my.target.nativeads.a.a_2 ad, b_2 loader) {
        // do nothing
    }

    @Override
    public void b(b_2 loader) {
        // do nothing
    }

    public void addAd(com.my.target.nativeads.a.a_2 ad) {
        if (adLoader != null) {
            adLoader.a(ad);
        }
    }

    public void loadIfNeeded(boolean isForced) {
        if (adLoader != null) {
            // With loaded=true and isForced=false the call is skipped. Any Throwable leaves loaded
            // false, so the next call retries.
            if (!loaded || isForced) {
                try {
                    adLoader.a(adLoader.b());
                    setLoaded(true);
                } catch (Throwable ignore) {
                    setLoaded(false);
                }
            }
        }
    }

    public List<com.my.target.nativeads.a.a_2> getAds() {
        // With no loader this returns null, while getAdCount returns 0.
        return adLoader != null ? adLoader.b() : null;
    }

    public int getAdCount() {
        return adLoader == null ? 0 : adLoader.b().size();
    }
}
