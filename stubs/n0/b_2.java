// Stand-in for Koin's org.koin.core.registry.InstanceRegistry (obfuscated name n0.b_2; final, so this
// wraps one): c = the map of indexed instance factories; m(module, allowOverride) = loadModule (with its
// eager instances, as the real registry loads them), a(module) = addAllEagerInstances (done by m).
package n0;

import java.util.Collections;
import java.util.Map;

import org.koin.core.registry.InstanceRegistry;

public final class b_2 {

    public final Map<String, ?> c;

    public final InstanceRegistry real;

    public b_2(app.holder.g_2 koin) {
        this((Object) koin);
    }

    public b_2(Object koin) {
        this.real = app.holder.g_2.of(koin).getInstanceRegistry();
        this.c = real.getInstances();
    }

    public void m(ru.a_2 module, boolean allowOverride) {
        real.loadModules$koin_core(Collections.singleton(module.module), allowOverride);
    }

    public void a(ru.a_2 module) {
        // m has added the module's eager instances already.
    }
}
