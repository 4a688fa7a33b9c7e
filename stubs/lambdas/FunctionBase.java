// Stand-in for kotlin.jvm.internal.Lambda (recovered name lambdas.FunctionBase; a twin of ss.m_2).
package lambdas;

public abstract class FunctionBase<R> extends ss.m_2<R> {

    public FunctionBase(int arity) {
        super(arity);
    }
}
