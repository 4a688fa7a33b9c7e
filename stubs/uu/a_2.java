// Stand-in for Koin's org.koin.core.registry.ScopeRegistry (obfuscated name uu.a_2; final, so this wraps
// one): d = root scope, b = the scope definitions (qualifiers); static e = the companion (holds no state), f = the root scope qualifier "_root_".
package uu;

import java.util.Set;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class a_2 {

    public static final a_2 e = null;

    public static final tu.b_2 f = new tu.b_2(ScopeRegistry.Companion.getRootScopeQualifier().getValue());

    public final ScopeRegistry real;

    public final vu.a_2 d;

    public final Set<Qualifier> b;

    public a_2(app.holder.g_2 koin) {
        this((Object) koin);
    }

    public a_2(Object koin) {
        this.real = app.holder.g_2.of(koin).getScopeRegistry();
        this.d = new vu.a_2(real.getRootScope());
        this.b = real.getScopeDefinitions();
    }
}
