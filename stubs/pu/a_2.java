// Stand-in for Koin's org.koin.core.instance.FactoryInstanceFactory (obfuscated name pu.a_2; final, so
// this holds one).
package pu;

import org.koin.core.instance.FactoryInstanceFactory;

public class a_2<T> {

    public final FactoryInstanceFactory<T> real;

    public a_2(nu.a_2<T> definition) {
        this.real = new FactoryInstanceFactory<>(definition.real);
    }
}
