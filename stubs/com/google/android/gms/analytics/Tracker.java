// Stand-in for com.google.android.gms.analytics.Tracker under its own name (the tree also names it e_2): the
// Google Analytics service is not rebuilt here. a() is the setting call the engine's Application makes on a
// new tracker; there is nothing to switch on here.
package com.google.android.gms.analytics;

public class Tracker extends e_2 {

    public void a() {
    }
}
