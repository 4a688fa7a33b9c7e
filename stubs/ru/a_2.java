// Stand-in for Koin's org.koin.core.module.Module (obfuscated name ru.a_2; the real class is final, so this
// wraps one): a = createdAtStart, b(factory) = indexPrimaryType, c(factory) = prepareForCreationAtStart.
package ru;

import org.koin.core.module.Module;

public class a_2 {

    public final Module module;

    public final boolean a;

    public a_2(boolean createdAtStart) {
        this(new Module(createdAtStart));
    }

    public a_2(Module module) {
        this.module = module;
        this.a = module.get_createdAtStart();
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
