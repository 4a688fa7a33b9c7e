// Stand-in for kotlin.SynchronizedLazyImpl (obfuscated name hs.o_2): wraps the real kotlin.Lazy
// and is every Lazy name the code uses. Instances are made as hs.SynchronizedLazyImpl, so casts to
// either name hold.
package hs;

public abstract class o_2<T> implements kotlin.Lazy<T>, java.io.Serializable {

    private final kotlin.Lazy<T> lazy;

    protected o_2(kotlin.Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
