// Stand-in for kotlin.Lazy (recovered name lang.Lazy; a twin of hs.h_2).
package lang;

public interface Lazy<T> extends hs.h_2<T> {
}
