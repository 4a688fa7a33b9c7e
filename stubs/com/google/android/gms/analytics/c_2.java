// Stand-in for com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder (obfuscated name
// com.google.android.gms.analytics.c_2): a() = build, a screen-view hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class c_2 {

    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "screenview");
        return hit;
    }
}
