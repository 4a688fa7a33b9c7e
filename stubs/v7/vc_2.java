// Stand-in for the measurement SDK's script interpreter (Google Tag Manager / Analytics internals, not served on Maven Central)
// under the obfuscated name v7.vc_2: the "require" function, which gives the module a name stands for in its
// registry (androidx.lifecycle.b0_2).
package v7;

public class vc_2 extends n_2 {

    public final androidx.lifecycle.b0_2 a;

    public vc_2(androidx.lifecycle.b0_2 registry) {
        this.a = registry;
    }
}
