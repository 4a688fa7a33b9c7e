// Stand-in for Koin's org.koin.core.registry.InstanceRegistry (obfuscated name n0.b_2; final, so this
// wraps one): c = the map of indexed instance factories.
package n0;

import java.util.Map;

public final class b_2 {

    public final Map<String, ?> c;

    public b_2(app.holder.g_2 koin) {
        this.c = koin.real.getInstanceRegistry().getInstances();
    }
}
