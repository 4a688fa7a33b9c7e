// Stand-in for kotlin.Lazy (recovered name stdlib.Lazy; a twin of hs.h_2).
package stdlib;

public interface Lazy<T> extends hs.h_2<T> {
}
