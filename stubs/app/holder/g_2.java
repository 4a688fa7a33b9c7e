// Stand-in for Koin's org.koin.core.Koin (obfuscated name app.holder.g_2; final, so this wraps one):
// a_5 = scope registry, b = instance registry, d = logger, q(modules, allowOverride) = loadModules.
package app.holder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Logger;
import org.koin.core.module.Module;

public class g_2 {

    private static final Map<Object, Koin> OWNED = Collections.synchronizedMap(new WeakHashMap<>());

    public final KoinApplication application;

    public final Koin real;

    public final uu.a_2 a_5;

    public final n0.b_2 b;

    public Object d;

    public g_2(KoinApplication application) {
        this.application = application;
        this.real = application.getKoin();
        this.a_5 = new uu.a_2(this);
        this.b = new n0.b_2(this);
        this.d = real.getLogger();
    }

    public final void q(List<?> modules, boolean allowOverride) {
        if (d instanceof Logger && d != real.getLogger()) {
            real.setupLogger((Logger) d);
        }
        List<Module> real = new ArrayList<>();
        for (Object module : modules) {
            real.add(module instanceof ru.a_2 ? ((ru.a_2) module).module : (Module) module);
        }
        this.real.loadModules(real, allowOverride, false);
    }

    /**
     * The Koin a registry belongs to: a g_2's own, or, for another object that holds Koin's registries (the
     * shrinker merged Koin into app.holder.ComponentHolder too), one Koin made for that object.
     */
    public static Koin of(Object owner) {
        if (owner instanceof g_2) {
            return ((g_2) owner).real;
        }
        return OWNED.computeIfAbsent(owner, o -> new Koin());
    }
}
