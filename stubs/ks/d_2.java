// Stand-in for kotlin.coroutines.Continuation (obfuscated name ks.d_2): the last parameter of suspend
// functions.
package ks;

public interface d_2<T> extends kotlin.coroutines.Continuation<T> {
}
