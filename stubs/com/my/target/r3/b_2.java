// Stand-in for the shrunken myTarget appwall ad com.my.target.r3.b_2 (an ad SDK that can't be had
// here): it loads nothing, so its banner list stays empty and the listener is never called.
// a(listener) sets the listener, a(long) the cache period, d() loads, c() the banners,
// a(banner)/b(banner) report a click/show, b() lets the ad go.
package com.my.target.r3;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    /** The load listener: loaded, banner clicked, no ad. */
    public interface b_3 {
        void a(b_2 ad);

        void a(com.my.target.r3.c.a banner, b_2 ad);

        void a(String reason, b_2 ad);
    }

    private final List<com.my.target.r3.c.a> banners = new ArrayList<>();
    private b_3 listener;

    public b_2(int slotId, Context context) {
    }

    public void a(b_3 listener) {
        this.listener = listener;
    }

    public void a(long cachePeriodMillis) {
    }

    public void d() {
    }

    public List<com.my.target.r3.c.a> c() {
        return banners;
    }

    public void a(com.my.target.r3.c.a banner) {
    }

    public void b(com.my.target.r3.c.a banner) {
    }

    public void b() {
        listener = null;
        banners.clear();
    }
}
