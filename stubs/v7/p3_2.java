// Stand-in for the measurement SDK's script interpreter (Google Tag Manager / Analytics internals, not served on Maven Central)
// under the obfuscated name v7.p3_2: one parsed statement of a script; a = the value it stands for.
package v7;

public class p3_2 {

    public final n_2 a;

    public p3_2(n_2 value) {
        this.a = value;
    }
}
