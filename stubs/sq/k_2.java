// Stand-in for kotlin.jvm.internal.Lambda (obfuscated name sq.k_2): the tree's ss.m_2 stand-in under this name (see
// there why it does not extend the real class).
package sq;

public abstract class k_2 extends ss.m_2<Object> {

    public k_2(int arity) {
        super(arity);
    }
}
