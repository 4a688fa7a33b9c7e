// Stand-in for kotlin.reflect.KClass (recovered name reflect.KClass).
package reflect;

public interface KClass<T> extends kotlin.reflect.KClass<T> {
}
