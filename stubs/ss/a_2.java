// Stand-in for kotlin.jvm.internal.AdaptedFunctionReference (obfuscated name ss.a_2).
package ss;

@SuppressWarnings("rawtypes")
public class a_2 extends kotlin.jvm.internal.AdaptedFunctionReference {

    public a_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
