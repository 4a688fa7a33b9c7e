// Stand-in for kotlin.reflect.KClass (recovered name reflect.KClass; a twin of xs.b_2).
package reflect;

public interface KClass<T> extends xs.b_2<T> {
}
