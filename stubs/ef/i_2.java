// Stand-in for the SDK browser selector's preferred-browser list (obfuscated name ef.i_2): a = the
// matchers tried in order. The SDK's own list is not in the tree; none is preferred here, so the
// callers take the first browser found.
package ef;

import java.util.Collections;
import java.util.List;

public final class i_2 {
    public static final List<h_2> a = Collections.emptyList();

    private i_2() {
    }
}
