// Stand-in for kotlin.jvm.internal.FunctionReference (recovered name ss.FunctionReference).
package ss;

@SuppressWarnings("rawtypes")
public class FunctionReference extends kotlin.jvm.internal.FunctionReference {
    /** The bound receiver under its shrunk name (CallableReference.receiver). */
    protected final Object b;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.b = receiver;
    }
}
