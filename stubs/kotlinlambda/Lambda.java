// Stand-in for kotlin.jvm.internal.Lambda (recovered name kotlinlambda.Lambda; a twin of ss.m_2).
package kotlinlambda;

public abstract class Lambda<R> extends ss.m_2<R> {

    public Lambda(int arity) {
        super(arity);
    }
}
