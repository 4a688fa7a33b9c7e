// Stand-in for an obfuscated class of the sign-in/superapp SDK (ph.p_2), written from its callers: only the members they use.
package ph;

/** The multi-task handler of the browser. */
public class p_2 {
    public Object c;
}
