// Stand-in for kotlin.jvm.internal.FunctionReference (recovered name runtime.FunctionReference).
package runtime;

@SuppressWarnings("rawtypes")
public class FunctionReference extends kotlin.jvm.internal.FunctionReference {

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
