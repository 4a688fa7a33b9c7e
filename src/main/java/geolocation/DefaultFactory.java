/*
 * A zero-argument Kotlin function object that builds a new ShareDialogHelper on each invoke call.
 */
package geolocation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import news.ui.ShareDialogHelper;

public final class DefaultFactory extends Lambda implements Function0 {
    /**
     * Stateless, so one shared instance serves every lazy caller.
     */
    public static final DefaultFactory INSTANCE = new DefaultFactory();

    public DefaultFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new ShareDialogHelper();
    }
}
