// Stand-in for the ad SDK's (myTarget) targeting keys under its obfuscated name (wl.n_2; no ad network here):
// b = the tracker parameters an ad request may carry; none are forwarded.
package wl;

import java.util.Collections;
import java.util.List;

public final class n_2 {

    public static final List<String> b = Collections.emptyList();

    private n_2() {
    }
}
