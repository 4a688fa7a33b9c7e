// Stand-in for kotlin.jvm.internal.Lambda (recovered name jvminternal.Lambda; a twin of ss.m_2).
package jvminternal;

public abstract class Lambda<R> extends ss.m_2<R> {

    public Lambda(int arity) {
        super(arity);
    }
}
