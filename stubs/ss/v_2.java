// Stand-in for kotlin.jvm.internal.PropertyReference1Impl (obfuscated name ss.v_2).
package ss;

@SuppressWarnings("rawtypes")
public class v_2 extends kotlin.jvm.internal.PropertyReference1Impl {

    public v_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
