package com.my.target.nativeads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for myTarget's native AppWall ad loader: the ad network is not to be had here, so a load
 * completes with the banners the app registered through {@link #a(com.my.target.nativeads.a.a_2)},
 * reported after the call returns, on the main thread, as a network load reports it.
 */
public class b_2 {

    private final List<com.my.target.nativeads.a.a_2> banners = new ArrayList<>();
    private a_2 listener;

    public b_2(int slot, Context context) {
    }

    /** setListener */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** setCachePeriod, in millis: nothing is cached here */
    public void a(long cachePeriod) {
    }

    /** load */
    public void a() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a(this);
            }
        });
    }

    /** registers an app's own banner */
    public void a(com.my.target.nativeads.a.a_2 banner) {
        banners.add(banner);
    }

    /** handleBannersShow: the banners are shown, the load is reported done */
    public void a(List<com.my.target.nativeads.a.a_2> shown) {
        a();
    }

    /** getBanners */
    public List<com.my.target.nativeads.a.a_2> b() {
        return new ArrayList<>(banners);
    }

    /** Loader callbacks: loaded, no ad, banner clicked, dismissed. */
    public interface a_2 {
        void a(b_2 loader);

        void a(String reason, b_2 loader);

        void a(com.my.target.nativeads.a.a_2 banner, b_2 loader);

        void b(b_2 loader);
    }
}
