// Stand-in for kotlin.jvm.internal.Lambda (recovered name jvm.Lambda; a twin of ss.m_2).
package jvm;

public abstract class Lambda<R> extends ss.m_2<R> {

    public Lambda(int arity) {
        super(arity);
    }
}
