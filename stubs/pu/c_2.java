// Stand-in for Koin's org.koin.core.instance.SingleInstanceFactory (obfuscated name pu.c_2; final, so
// this holds one).
package pu;

import org.koin.core.instance.SingleInstanceFactory;

public class c_2<T> {

    public final SingleInstanceFactory<T> real;

    public c_2(nu.a_2<T> definition) {
        this.real = new SingleInstanceFactory<>(definition.real);
    }
}
