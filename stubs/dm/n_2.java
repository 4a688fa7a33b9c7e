// Stand-in for an obfuscated class of the sign-in/superapp SDK (dm.n_2), written from its callers: only the members they use.
package dm;

import kotlin.Lazy;

/** The identity card loader: a_5 = its lazily made card helper (em.g_2). */
public class n_2 {
    public final Lazy<?> a_5;

    public n_2(Lazy<?> cardHelper) {
        this.a_5 = cardHelper;
    }
}
