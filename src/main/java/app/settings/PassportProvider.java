/*
 * Supplies an AppInfo, whatever its name suggests: invoke passes the AppInfo Kotlin class to a on
 * the object AppScopes.getKoin returns for the captured callbacks. SettingsFragment keeps the
 * result behind passportDelegate, a synchronized lazy.
 */
package app.settings;

import android.content.ComponentCallbacks;

import app.collect.AppScopes;
import text.NodeInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import news.util.AppInfo;

public final class PassportProvider extends Lambda<AppInfo> implements Function0<AppInfo> {

    public final ComponentCallbacks $this_inject;

    public PassportProvider(ComponentCallbacks callbacks, NodeInfo qualifier, Function0 function0) {
        super(0);
        this.$this_inject = callbacks;
    }

    @Override
    public final AppInfo invoke() {
        ComponentCallbacks $this$inject = this.$this_inject;
        return AppScopes.getKoin($this$inject).a(Reflection.getOrCreateKotlinClass(AppInfo.class), null, null);
    }
}
