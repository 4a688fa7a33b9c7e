// Stand-in for kotlin.Lazy (recovered name stdlib.Lazy2; a twin of hs.h_2).
package stdlib;

public interface Lazy2<T> extends hs.h_2<T> {
}
