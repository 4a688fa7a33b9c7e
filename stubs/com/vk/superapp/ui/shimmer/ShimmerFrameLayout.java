// Stand-in for the superapp UI kit's shimmer container (com.vk.superapp.ui.shimmer.ShimmerFrameLayout; the kit is
// not served): the plain shimmer frame ru.pelraro.shimmer.ShimmerFrameLayout (no moving highlight) with the calls
// this kit's callers make: b(settings) keeps the settings, c() starts the shimmer, a() stops it, d() stops and
// hides it; c tells whether it is shown. setShimmer/startShimmer/stopShimmer are the same calls under their readable names.
package com.vk.superapp.ui.shimmer;

import android.content.Context;
import android.util.AttributeSet;

public class ShimmerFrameLayout extends ru.pelraro.shimmer.ShimmerFrameLayout {
    public a_2 settings = new a_2();
    public boolean shimmering = true;
    public boolean c = true;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b(a_2 settings) {
        this.settings = settings;
    }

    public void a() {
        shimmering = false;
    }

    public void c() {
        shimmering = true;
    }

    public void setShimmer(a_2 settings) {
        b(settings);
    }

    public void startShimmer() {
        c();
    }

    public void stopShimmer() {
        a();
    }

    public void d() {
        shimmering = false;
        c = false;
    }
}
