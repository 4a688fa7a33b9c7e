// Stand-in for kotlin.Lazy (recovered name app.base.LazyValue; a twin of hs.h_2).
package app.base;

public interface LazyValue<T> extends hs.h_2<T> {
}
