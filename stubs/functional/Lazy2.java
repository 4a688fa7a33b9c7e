// Stand-in for kotlin.Lazy (recovered name functional.Lazy2; a twin of hs.h_2).
package functional;

public interface Lazy2<T> extends hs.h_2<T> {
}
