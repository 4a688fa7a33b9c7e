// Stand-in for kotlin.jvm.internal.Lambda (recovered name ss.Lambda; a twin of ss.m_2).
package ss;

public abstract class Lambda<R> extends m_2<R> {

    public Lambda(int arity) {
        super(arity);
    }
}
