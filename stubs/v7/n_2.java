// Stand-in for the measurement SDK's script interpreter (Google Tag Manager / Analytics internals, not served on Maven Central)
// under the obfuscated name v7.n_2: a value of the interpreter; r = undefined.
package v7;

public class n_2 {

    public static final n_2 r = new n_2();
}
