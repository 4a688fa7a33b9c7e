// Stand-in for an obfuscated class of the sign-in/superapp SDK (xm.m_2), written from its callers: only the members they use.
package xm;

/** The error that asks for a silent re-auth: a, b, c = the user's silent token, its uuid and the user's id text. */
public class m_2 extends RuntimeException {
    public String a;
    public String b;
    public String c;
}
