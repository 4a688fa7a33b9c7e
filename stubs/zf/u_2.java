// Stand-in for an obfuscated class of the sign-in/superapp SDK (zf.u_2), written from its callers: only the members they use.
package zf;

/** Event delegate of the web view holder. */
public class u_2 {
    public void g() {
    }
}
