// Stand-in for kotlin.reflect.KClass (recovered name xs.KClass; a twin of xs.b_2).
package xs;

public interface KClass<T> extends b_2<T> {
}
