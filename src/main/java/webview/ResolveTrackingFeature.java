/*
 * Looks up the MiscCounterFeatureController instance when invoked, whose minCount and maxCount
 * feed buildUrl, by passing its Kotlin class and two nulls to what bs.c_2.k returns.
 */
package webview;

import android.content.ComponentCallbacks;

import ru.pelraro.mailnews.featurecontrollers.MiscCounterFeatureController;

public final class ResolveTrackingFeature extends ss.m_2 implements rs.a_2 {
    /**
     * WebViewFragment passes itself here.
     */
    public final ComponentCallbacks $this_inject;

    public ResolveTrackingFeature(ComponentCallbacks componentCallbacks, tu.a_2 qualifier, rs.a_2 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return bs.c_2.k(this.$this_inject).a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MiscCounterFeatureController.class), null, null);
    }
}
