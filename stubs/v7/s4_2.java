// Stand-in for the measurement SDK's script interpreter (Google Tag Manager / Analytics internals, not served on Maven Central)
// under the obfuscated name v7.s4_2: p(scope) = the check that a scope is given.
package v7;

import java.util.Objects;

public final class s4_2 {

    private s4_2() {
    }

    public static void p(Object scope) {
        Objects.requireNonNull(scope);
    }
}
