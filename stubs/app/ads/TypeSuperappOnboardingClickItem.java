// Stand-in for the myTarget ad SDK's screen-metrics helper (recovered name
// app.ads.TypeSuperappOnboardingClickItem): the display's dpi and density, and dp -> px, read from the
// system display metrics.
package app.ads;

import android.content.Context;
import android.content.res.Resources;

public final class TypeSuperappOnboardingClickItem {

    public static int displayDpi = Resources.getSystem().getDisplayMetrics().densityDpi;

    private TypeSuperappOnboardingClickItem() {
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static final class Metrics {
        public static float density = Resources.getSystem().getDisplayMetrics().density;

        private Metrics() {
        }
    }
}
