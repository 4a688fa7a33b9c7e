/*
 * Resolves a GalleryCloseAnalytics instance through bs.c_2.k for the given callbacks. FeedFragment
 * passes itself and wraps this in a synchronized Lazy, so the lookup runs on the first
 * getAnalytics call.
 */
package feed;

import android.content.ComponentCallbacks;

import analytics2.GalleryCloseAnalytics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AnalyticsProvider extends Lambda implements Function0 {

    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        return bs.c_2.k(this.callbacks).a(Reflection.getOrCreateKotlinClass(GalleryCloseAnalytics.class), null, null);
    }

    public AnalyticsProvider(ComponentCallbacks callbacks, tu.a_2 qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}
