// Stand-in for kotlin.Lazy (recovered name lang.LazyValue; a twin of hs.h_2).
package lang;

public interface LazyValue<T> extends hs.h_2<T> {
}
