// Stand-in for the measurement SDK's module registry of its script interpreter under the shrunk name
// androidx.lifecycle.b0_2 (Google Tag Manager / Analytics internals, not served): a = the map from a module's
// name to the Callable that makes it.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class b0_2 {

    public final Map<String, Callable<?>> a = new HashMap<>();

    public final int b;

    public b0_2(int kind) {
        this.b = kind;
    }
}
