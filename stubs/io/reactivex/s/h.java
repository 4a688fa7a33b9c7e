// Stand-in for io.reactivex.functions.Function (obfuscated name io.reactivex.s.h).
package io.reactivex.s;

public interface h<T, R> extends io.reactivex.functions.Function<T, R> {
}
