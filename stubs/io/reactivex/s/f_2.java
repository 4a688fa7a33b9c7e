// Stand-in for io.reactivex.functions.Consumer (obfuscated name io.reactivex.s.f_2).
package io.reactivex.s;

public interface f_2<T> extends io.reactivex.functions.Consumer<T> {
}
