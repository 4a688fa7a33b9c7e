// Stand-in for the measurement SDK's script interpreter (Google Tag Manager / Analytics internals, not served on Maven Central)
// under the obfuscated name v7.l1_2: a = the maker of the "internal.platform" module (no platform functions
// are served here: it makes an undefined value).
package v7;

import java.util.concurrent.Callable;

public final class l1_2 {

    public static final Callable<n_2> a = () -> n_2.r;

    private l1_2() {
    }
}
