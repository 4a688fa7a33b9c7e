// Stand-in for the measurement SDK's script interpreter (Google Tag Manager / Analytics internals, not served on Maven Central)
// under the obfuscated name v7.f_2: a control value (break, continue or return) that stops a statement list.
package v7;

public class f_2 extends n_2 {
}
