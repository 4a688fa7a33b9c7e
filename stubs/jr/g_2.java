// Stand-in for io.reactivex.Maybe (obfuscated name jr.g_2).
package jr;

public abstract class g_2<T> extends io.reactivex.Maybe<T> {
}
