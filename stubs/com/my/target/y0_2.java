// Stand-in for the ad SDK's interstitial engine for a rights-only answer (obfuscated name
// com.my.target.y0_2). Loading reaches no ad network and reports no ad to the listener.
package com.my.target;

import android.content.Context;

import app.ads.ComponentRegistry;

import rights.AppRight;

public class y0_2 extends v1_2 {

    public final AppRight right;
    public final ComponentRegistry registry;
    public final y1_2.a_2 config;
    public final v1_2.a_2 listener;

    public y0_2(AppRight right, ComponentRegistry registry, y1_2.a_2 config, v1_2.a_2 listener) {
        this.right = right;
        this.registry = registry;
        this.config = config;
        this.listener = listener;
    }

    /** load */
    public void h(Context context) {
        this.listener.a("no ad");
    }
}
