// Stand-in for kotlin.jvm.internal.MutablePropertyReference1Impl (obfuscated name ss.q_2).
package ss;

@SuppressWarnings("rawtypes")
public class q_2 extends kotlin.jvm.internal.MutablePropertyReference1Impl {

    public q_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
