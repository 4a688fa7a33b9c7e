// Stand-in for kotlin.reflect.KClass (recovered name reflection.KClass; a twin of xs.b_2).
package reflection;

public interface KClass<T> extends xs.b_2<T> {
}
