// Stand-in for kotlin.Lazy (recovered name lazy.LazyValue; a twin of hs.h_2).
package lazy;

public interface LazyValue<T> extends hs.h_2<T> {
}
