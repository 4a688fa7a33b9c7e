// Stand-in for shrinker-merged library helpers (recovered name app.collect.CollectHelper):
// getScope(component) = Koin's ComponentCallbackExtKt default scope (org.koin.android.ext.android),
// parametersOf(values) = Koin's ParametersHolderKt.parametersOf, stackTraceOf(error) = kotlin's
// stackTraceToString.
package app.collect;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.scope.Scope;

public final class CollectHelper {

    private CollectHelper() {
    }

    public static Scope getScope(ComponentCallbacks component) {
        return ComponentCallbackExtKt.getKoin(component).getScopeRegistry().getRootScope();
    }

    public static su.a_2 parametersOf(Object... values) {
        return new su.a_2(values);
    }

    public static String stackTraceOf(Throwable error) {
        return kotlin.ExceptionsKt.stackTraceToString(error);
    }
}
