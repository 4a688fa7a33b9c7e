// Stand-in for an ad SDK's (myTarget) helper under its obfuscated name (app.ads.v2_2; no ad network here):
// g(ad, section, context) = the tracker an ad's events go to; none here.
package app.ads;

import android.content.Context;

public final class v2_2 {

    private v2_2() {
    }

    public static Object g(r1_2 ad, m0_2 section, Context context) {
        return null;
    }
}
