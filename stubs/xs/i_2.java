// Stand-in for kotlin.reflect.KProperty (obfuscated name xs.i_2).
package xs;

public interface i_2<R> extends kotlin.reflect.KProperty<R> {
}
