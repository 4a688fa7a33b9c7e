package app.settings;

import android.content.ComponentCallbacks;

import mail.auth.MailAuthManager;
import app.collect.AppScopes;
import text.NodeInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy source for MailAuthManager, looked up by class on the Koin instance from
 * AppScopes.getKoin. The qualifier and function0 constructor arguments are ignored.
 */
public final class AuthServiceProvider extends Lambda<MailAuthManager> implements Function0<MailAuthManager> {

    public final ComponentCallbacks $this_inject;

    public AuthServiceProvider(ComponentCallbacks callbacks, NodeInfo qualifier, Function0 function0) {
        super(0);
        this.$this_inject = callbacks;
    }

    @Override
    public final MailAuthManager invoke() {
        ComponentCallbacks $this$inject = this.$this_inject;
        return AppScopes.getKoin($this$inject).a(Reflection.getOrCreateKotlinClass(MailAuthManager.class), null, null);
    }
}
