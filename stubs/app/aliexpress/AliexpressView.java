// Stand-in for the sign-in SDK's saved-credentials prompt (recovered name app.aliexpress.AliexpressView):
// no saved credentials can be offered here, so showing it closes at once through onClose.
package app.aliexpress;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class AliexpressView {
    public final Context context;

    /** mask: the SDK's default-argument bits; nothing is configurable here. */
    public AliexpressView(Context context, int mask) {
        this.context = context;
    }

    @SuppressWarnings("rawtypes")
    public void show(Function0 onConfirm, Function0 onClose) {
        if (onClose != null) {
            onClose.invoke();
        }
    }
}
