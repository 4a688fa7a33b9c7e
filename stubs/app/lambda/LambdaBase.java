// Stand-in for kotlin.jvm.internal.Lambda (recovered name app.lambda.LambdaBase; a twin of ss.m_2).
package app.lambda;

public abstract class LambdaBase<R> extends ss.m_2<R> {

    public LambdaBase(int arity) {
        super(arity);
    }
}
