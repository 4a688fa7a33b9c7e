// Stand-in for androidx's Pools.Pool under its obfuscated name (n0.f_2): b() = acquire (null when empty),
// a(instance) = release.
package n0;

public interface f_2<T> {

    T b();

    boolean a(T instance);
}
