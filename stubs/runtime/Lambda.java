// Stand-in for kotlin.jvm.internal.Lambda (recovered name runtime.Lambda; a twin of ss.m_2).
package runtime;

public abstract class Lambda<R> extends ss.m_2<R> {

    public Lambda(int arity) {
        super(arity);
    }
}
