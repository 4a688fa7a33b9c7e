// Stand-in for the inlined body of Koin's Module.single (obfuscated name gu.a_2): a(definition, module)
// makes the single-instance factory and indexes it in the module under its primary type.
package gu;

public final class a_2 {

    private a_2() {
    }

    public static <T> pu.c_2<T> a(nu.a_2<T> definition, ru.a_2 module) {
        pu.c_2<T> factory = new pu.c_2<>(definition);
        module.b(factory);
        return factory;
    }
}
