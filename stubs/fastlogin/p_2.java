// Stand-in for Koin's org.koin.core.registry.PropertyRegistry under its obfuscated name (fastlogin.p_2; final,
// so this wraps one): the property registry of the Koin its owner holds.
package fastlogin;

import org.koin.core.registry.PropertyRegistry;

public final class p_2 {

    public final PropertyRegistry real;

    public p_2(Object koin) {
        this.real = app.holder.g_2.of(koin).getPropertyRegistry();
    }
}
