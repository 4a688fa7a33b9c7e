// Stand-in for kotlin.coroutines.Continuation (obfuscated name ks.d_2): g(result) = resumeWith(result), both
// spellings (an implementation overrides one of them).
package ks;

public interface d_2<T> extends kotlin.coroutines.Continuation<T> {

    default void g(Object result) {
        resumeWith(result);
    }

    @Override
    default void resumeWith(Object result) {
        g(result);
    }
}
