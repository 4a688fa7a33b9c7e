// Stand-in for kotlin.Lazy (recovered name app.lang.Lazy; a twin of hs.h_2).
package app.lang;

public interface Lazy<T> extends hs.h_2<T> {
}
