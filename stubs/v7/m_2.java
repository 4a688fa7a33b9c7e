// Stand-in for the measurement SDK's script interpreter (Google Tag Manager / Analytics internals, not served on Maven Central)
// under the obfuscated name v7.m_2: a statement-list value the interpreter evaluates again.
package v7;

public class m_2 extends n_2 {
}
