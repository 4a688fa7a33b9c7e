/*
 * Supplies the DarkThemeSettings that SettingsFragment uses to show or hide the theme row in
 * onViewCreated and to pick the theme subtitle in onResume. invoke passes its Kotlin class to a on
 * AppScopes.getKoin for the captured callbacks.
 */
package app.settings;

import android.content.ComponentCallbacks;

import app.collect.AppScopes;
import app.theme2.DarkThemeSettings;
import text.NodeInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ThemeSettingsProvider extends Lambda<DarkThemeSettings> implements Function0<DarkThemeSettings> {

    public final ComponentCallbacks $this_inject;

    public ThemeSettingsProvider(ComponentCallbacks callbacks, NodeInfo qualifier, Function0 function0) {
        super(0);
        this.$this_inject = callbacks;
    }

    @Override
    public final DarkThemeSettings invoke() {
        ComponentCallbacks $this$inject = this.$this_inject;
        return AppScopes.getKoin($this$inject).a(Reflection.getOrCreateKotlinClass(DarkThemeSettings.class), null, null);
    }
}
