/*
 * Supplies FeatureControllers to SettingsFragment's synchronized lazy. invoke passes the
 * FeatureControllers Kotlin class to a on the object that AppScopes.getKoin returns for the
 * captured callbacks, with null for both further arguments.
 */
package app.settings;

import android.content.ComponentCallbacks;

import app.collect.AppScopes;
import text.NodeInfo;
import ru.pelraro.mailnews.featurecontrollers.FeatureControllers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FeatureControllerProvider extends Lambda<FeatureControllers> implements Function0<FeatureControllers> {

    public final ComponentCallbacks $this_inject;

    /**
     * Only the callbacks are kept; the qualifier and function0 arguments are not stored.
     */
    public FeatureControllerProvider(ComponentCallbacks callbacks, NodeInfo qualifier, Function0 function0) {
        super(0);
        this.$this_inject = callbacks;
    }

    @Override
    public final FeatureControllers invoke() {
        ComponentCallbacks $this$inject = this.$this_inject;
        return AppScopes.getKoin($this$inject).a(Reflection.getOrCreateKotlinClass(FeatureControllers.class), null, null);
    }
}
