/*
 * Holds the Android Context that BannerLoader passes to every AdHandle it creates. The Companion
 * has no members, and the class has no other behaviour.
 */
package ads.banners;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BannerConfig {

    public static final class Companion {
       public Companion(DefaultConstructorMarker marker) {
       }
    }

    public static final BannerConfig.Companion Companion = new BannerConfig.Companion((DefaultConstructorMarker)null);
    public final Context context;

    public BannerConfig(Context context) {
       this.context = context;
    }
}
