// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (obfuscated name ss.k_2).
package ss;

@SuppressWarnings("rawtypes")
public class k_2 extends kotlin.jvm.internal.FunctionReferenceImpl implements hs.e_2, xs.h_2 {

    public k_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
