/*
 * Supplies NotificationPermission by passing its Kotlin class to a on AppScopes.getKoin for the
 * captured callbacks. SettingsFragment calls this from its own constructor, through
 * getPermissionHelper, to register the notification-permission launcher, so it runs while the
 * fragment is still being built.
 */
package app.settings;

import android.content.ComponentCallbacks;

import app.collect.AppScopes;
import app.notifications.NotificationPermission;
import text.NodeInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PermissionHelperProvider extends Lambda<NotificationPermission> implements Function0<NotificationPermission> {

    public final ComponentCallbacks $this_inject;

    public PermissionHelperProvider(ComponentCallbacks callbacks, NodeInfo qualifier, Function0 function0) {
        super(0);
        this.$this_inject = callbacks;
    }

    @Override
    public final NotificationPermission invoke() {
        ComponentCallbacks $this$inject = this.$this_inject;
        return AppScopes.getKoin($this$inject).a(Reflection.getOrCreateKotlinClass(NotificationPermission.class), null, null);
    }
}
