// Stand-in for kotlin.reflect.KProperty (recovered name xs.KProperty; a twin of xs.i_2).
package xs;

public interface KProperty<R> extends i_2<R> {
}
