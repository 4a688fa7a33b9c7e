/*
 * Supplies a TrackedArticleAnalytics, which SettingsFragment exposes through getRubricsRepository.
 * invoke passes its Kotlin class to a on the object AppScopes.getKoin returns for the captured
 * callbacks.
 */
package app.settings;

import android.content.ComponentCallbacks;

import analytics2.TrackedArticleAnalytics;
import app.collect.AppScopes;
import text.NodeInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RubricsProvider extends Lambda<TrackedArticleAnalytics> implements Function0<TrackedArticleAnalytics> {

    public final ComponentCallbacks $this_inject;

    /**
     * Keeps only the callbacks; the qualifier and function0 arguments are not stored.
     */
    public RubricsProvider(ComponentCallbacks callbacks, NodeInfo qualifier, Function0 function0) {
        super(0);
        this.$this_inject = callbacks;
    }

    @Override
    public final TrackedArticleAnalytics invoke() {
        ComponentCallbacks $this$inject = this.$this_inject;
        return AppScopes.getKoin($this$inject).a(Reflection.getOrCreateKotlinClass(TrackedArticleAnalytics.class), null, null);
    }
}
