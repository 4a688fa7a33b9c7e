// Stand-in for an obfuscated class of the sign-in/superapp SDK (md.c_2), written from its callers: only the members they use.
package md;

import java.util.Collections;
import java.util.List;

/** A generated API list: a() = its items. */
public class c_2 {
    public List<b_2> items = Collections.emptyList();

    public List<b_2> a() {
        return items;
    }
}
