// Stand-in for kotlin.Lazy (recovered name hs.Lazy; a twin of hs.h_2).
package hs;

public interface Lazy<T> extends h_2<T> {
}
