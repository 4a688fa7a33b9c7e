// Stand-in for kotlin.Lazy (recovered name core.Lazy; a twin of hs.h_2).
package core;

public interface Lazy<T> extends hs.h_2<T> {
}
