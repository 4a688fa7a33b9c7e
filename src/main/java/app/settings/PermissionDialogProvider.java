/*
 * Supplies the ShareDialogHelper that SettingsFragment uses to show the notification-permission
 * settings dialog. invoke passes its Kotlin class to a on AppScopes.getKoin for the captured
 * callbacks. The synchronized lazy around it reuses the first successful result.
 */
package app.settings;

import android.content.ComponentCallbacks;

import app.collect.AppScopes;
import text.NodeInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import news.ui.ShareDialogHelper;

public final class PermissionDialogProvider extends Lambda<ShareDialogHelper> implements Function0<ShareDialogHelper> {

    public final ComponentCallbacks $this_inject;

    public PermissionDialogProvider(ComponentCallbacks callbacks, NodeInfo qualifier, Function0 function0) {
        super(0);
        this.$this_inject = callbacks;
    }

    @Override
    public final ShareDialogHelper invoke() {
        ComponentCallbacks $this$inject = this.$this_inject;
        return AppScopes.getKoin($this$inject).a(Reflection.getOrCreateKotlinClass(ShareDialogHelper.class), null, null);
    }
}
