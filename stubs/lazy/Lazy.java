// Stand-in for kotlin.Lazy (recovered name lazy.Lazy; a twin of hs.h_2).
package lazy;

public interface Lazy<T> extends hs.h_2<T> {
}
