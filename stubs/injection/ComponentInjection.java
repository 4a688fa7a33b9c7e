// Stand-in for Koin's org.koin.android.ext.android.ComponentCallbackExtKt (recovered name
// injection.ComponentInjection): containerOf(component) = the default (root) scope of an Android component.
package injection;

import android.content.ComponentCallbacks;

public final class ComponentInjection {

    private ComponentInjection() {
    }

    public static vu.a_2 containerOf(ComponentCallbacks component) {
        return bs.c_2.k(component);
    }
}
