// Stand-in for kotlin.Lazy (recovered name runtime.Lazy2; a twin of hs.h_2).
package runtime;

public interface Lazy2<T> extends hs.h_2<T> {
}
