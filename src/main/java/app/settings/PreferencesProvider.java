/*
 * Supplies a PushSettingsScheduler, not a preferences object, by passing its Kotlin class to a on
 * AppScopes.getKoin for the captured callbacks. SettingsFragment reads isPushEnabled from it to
 * set the push switch's first state in onViewCreated.
 */
package app.settings;

import android.content.ComponentCallbacks;

import app.collect.AppScopes;
import text.NodeInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import rubrics.PushSettingsScheduler;

public final class PreferencesProvider extends Lambda<PushSettingsScheduler> implements Function0<PushSettingsScheduler> {

    public final ComponentCallbacks $this_inject;

    public PreferencesProvider(ComponentCallbacks callbacks, NodeInfo qualifier, Function0 function0) {
        super(0);
        this.$this_inject = callbacks;
    }

    @Override
    public final PushSettingsScheduler invoke() {
        ComponentCallbacks $this$inject = this.$this_inject;
        return AppScopes.getKoin($this$inject).a(Reflection.getOrCreateKotlinClass(PushSettingsScheduler.class), null, null);
    }
}
