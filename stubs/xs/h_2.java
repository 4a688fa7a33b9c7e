// Stand-in for kotlin.reflect.KFunction (obfuscated name xs.h_2).
package xs;

public interface h_2<R> extends kotlin.reflect.KFunction<R> {
}
