// Stand-in for the superapp kit's fixed toggle value (obfuscated tn.b_2): on or off as made.
package tn;

public final class b_2 extends c_2 {
    public final boolean enabled;

    public b_2(boolean enabled) {
        this.enabled = enabled;
    }
}
