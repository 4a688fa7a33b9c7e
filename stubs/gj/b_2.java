// Stand-in for an obfuscated class of the sign-in/superapp SDK (gj.b_2), written from its callers: only the members they use.
package gj;

/** A dialog's button callback: f(which) with the button's DialogInterface value. */
public interface b_2 {
    void f(int which);
}
