// Stand-in for kotlin.jvm.internal.Lambda (recovered name app.runtime.Lambda; a twin of ss.m_2).
package app.runtime;

public abstract class Lambda<R> extends ss.m_2<R> {

    public Lambda(int arity) {
        super(arity);
    }
}
