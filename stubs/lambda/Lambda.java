// Stand-in for kotlin.jvm.internal.Lambda (recovered name lambda.Lambda; a twin of ss.m_2).
package lambda;

public abstract class Lambda<R> extends ss.m_2<R> {

    public Lambda(int arity) {
        super(arity);
    }
}
