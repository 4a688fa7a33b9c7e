// Stand-in for an obfuscated class of the sign-in/superapp SDK (bh.a0_2), written from its callers: only the members they use.
package bh;

/** Auth meta info of a sign-in. */
public class a0_2 {
    public Object b;
}
