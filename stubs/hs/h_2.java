// Stand-in for kotlin.Lazy (obfuscated name hs.h_2).
package hs;

public interface h_2<T> extends kotlin.Lazy<T> {
}
