/*
 * Resolves the FeatureController through bs.c_2.k for the given callbacks. FeedFragment wraps it
 * in a synchronized Lazy and first reads it in onViewCreated to get the ad id from remote config.
 */
package feed;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import core.FeatureController;

public final class FeatureControllerProvider extends Lambda implements Function0 {

    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        return bs.c_2.k((ComponentCallbacks) this.callbacks).a(Reflection.getOrCreateKotlinClass(
                FeatureController.class), null, null);
    }


    public FeatureControllerProvider(ComponentCallbacks callbacks, tu.a_2 qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}
