// Stand-in for kotlin.reflect.KClass (obfuscated name xs.b_2).
package xs;

public interface b_2<T> extends kotlin.reflect.KClass<T> {
}
