// Stand-in for Koin's org.koin.android.ext.android.ComponentCallbackExtKt (obfuscated name a9.v_2):
// E(callbacks) = getKoinScope, the root scope of the started Koin (an Android component has no own scope).
package a9;

import android.content.ComponentCallbacks;

import org.koin.core.context.GlobalContext;

public final class v_2 {

    private v_2() {
    }

    public static vu.a_2 E(ComponentCallbacks callbacks) {
        return new vu.a_2(GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope());
    }
}
