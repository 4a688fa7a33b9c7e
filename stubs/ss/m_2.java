// Stand-in for kotlin.jvm.internal.Lambda (obfuscated name ss.m_2). It does not extend the real
// class: the code declares "extends m_2 implements Function0<X>" with m_2 raw, and a raw subclass
// of the real Lambda (a kotlin.Function) beside a parameterized FunctionN does not compile
// (JLS 8.1.5). The subclasses implement the FunctionN interfaces themselves.
package ss;

public abstract class m_2<R> implements java.io.Serializable {

    private final int arity;

    public m_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
