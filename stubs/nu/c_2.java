// Stand-in for Koin's org.koin.core.definition.Kind (obfuscated name nu.c_2).
package nu;

public enum c_2 {
    Singleton, Factory, Scoped;

    public org.koin.core.definition.Kind real() {
        return org.koin.core.definition.Kind.valueOf(name());
    }
}
