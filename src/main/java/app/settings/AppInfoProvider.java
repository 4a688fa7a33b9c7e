package app.settings;

import android.content.ComponentCallbacks;
import app.collect.AppScopes;
import news.util.AppInfo;
import text.NodeInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy source for AppInfo (what the feedback mail reports: device, settings, log file), looked up
 * by class on the Koin instance from AppScopes.getKoin. The qualifier and function0 constructor
 * arguments are ignored.
 */
public final class AppInfoProvider extends Lambda<AppInfo> implements Function0<AppInfo> {
    public final ComponentCallbacks $this_inject;

    public AppInfoProvider(ComponentCallbacks callbacks, NodeInfo qualifier, Function0 function0) {
        super(0);
        this.$this_inject = callbacks;
    }

    @Override
    public final AppInfo invoke() {
        ComponentCallbacks $this$inject = this.$this_inject;
        return AppScopes.getKoin($this$inject).a(Reflection.getOrCreateKotlinClass(AppInfo.class), null, null);
    }
}
