// Stand-in for the measurement SDK's script interpreter (Google Tag Manager / Analytics internals, not served on Maven Central)
// under the obfuscated name v7.o_2: an expression value the interpreter evaluates again.
package v7;

public class o_2 extends n_2 {
}
