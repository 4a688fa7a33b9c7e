// Stand-in for kotlin.SynchronizedLazyImpl (recovered name hs.SynchronizedLazyImpl; a twin of hs.o_2).
package hs;

public final class SynchronizedLazyImpl<T> extends o_2<T> {

    public SynchronizedLazyImpl(kotlin.Lazy<T> lazy) {
        super(lazy);
    }
}
