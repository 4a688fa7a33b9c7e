// Stand-in for an obfuscated class of the sign-in/superapp SDK (pm.b_2), written from its callers: only the members they use.
package pm;

import java.util.List;

/** Mapped newsletter settings: on/off and the known settings. */
public class b_2 {
    public final boolean a;
    public final List<?> b;

    public b_2(boolean enabled, List<?> settings) {
        this.a = enabled;
        this.b = settings;
    }
}
