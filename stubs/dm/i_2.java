// Stand-in for an obfuscated class of the sign-in/superapp SDK (dm.i_2), written from its callers: only the members they use.
package dm;

import kotlin.Lazy;

/** The users loader: a_5 = its lazily made users mapper (em.e_2). */
public class i_2 {
    public final Lazy<?> a_5;

    public i_2(Lazy<?> mapper) {
        this.a_5 = mapper;
    }
}
