// Stand-in for kotlin.Function (obfuscated name hs.e_2).
package hs;

public interface e_2<R> extends kotlin.Function<R> {
}
