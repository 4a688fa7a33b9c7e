// Stand-in for Koin's org.koin.core.module.Module (obfuscated name ru.a_2; the real class is final, so this
// wraps one, equal to another wrapper of the same module): a = createdAtStart, e = scopes, f = includedModules, b(factory) = indexPrimaryType, c(factory) = prepareForCreationAtStart.
package ru;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

public class a_2 {

    public final Module module;

    public final boolean a;

    public a_2(boolean createdAtStart) {
        this(new Module(createdAtStart));
    }

    public a_2(Module module) {
        this.module = module;
        this.a = module.get_createdAtStart();
        this.e = module.getScopes();
        this.f = new ArrayList<>();
        for (Module included : module.getIncludedModules()) {
            this.f.add(new a_2(included));
        }
    }

    public final HashSet<Qualifier> e;

    public final List<a_2> f;

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && ((a_2) other).module == module;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(module);
    }

    public final void b(pu.a_2<?> factory) {
        module.indexPrimaryType(factory.real);
    }

    public final void b(pu.c_2<?> factory) {
        module.indexPrimaryType(factory.real);
    }

    public final void c(pu.c_2<?> factory) {
        module.prepareForCreationAtStart(factory.real);
    }
}
