// Stand-in for the measurement SDK's script interpreter (Google Tag Manager / Analytics internals, not served on Maven Central)
// under the obfuscated name v7.g_2: a number value.
package v7;

public class g_2 extends n_2 {

    public final Double a;

    public g_2(Double value) {
        this.a = value;
    }
}
