/*
 * Supplies a WidgetClickAnalytics by passing its Kotlin class to a on AppScopes.getKoin for the
 * captured callbacks. SettingsFragment keeps it behind regionDelegate, a synchronized lazy, so the
 * lookup happens only when that delegate is first read.
 */
package app.settings;

import android.content.ComponentCallbacks;

import analytics2.WidgetClickAnalytics;
import app.collect.AppScopes;
import text.NodeInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RegionProvider extends Lambda<WidgetClickAnalytics> implements Function0<WidgetClickAnalytics> {

    public final ComponentCallbacks $this_inject;

    public RegionProvider(ComponentCallbacks callbacks, NodeInfo qualifier, Function0 function0) {
        super(0);
        this.$this_inject = callbacks;
    }

    @Override
    public final WidgetClickAnalytics invoke() {
        ComponentCallbacks $this$inject = this.$this_inject;
        return AppScopes.getKoin($this$inject).a(Reflection.getOrCreateKotlinClass(WidgetClickAnalytics.class), null, null);
    }
}
