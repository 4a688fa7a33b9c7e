// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (recovered name kotlininternal.FunctionReferenceImpl; a twin of ss.k_2).
package kotlininternal;

@SuppressWarnings("rawtypes")
public class FunctionReferenceImpl extends ss.k_2 {

    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
