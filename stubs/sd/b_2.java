// Stand-in for an obfuscated class of the sign-in/superapp SDK (sd.b_2), written from its callers: only the members they use.
package sd;

import java.util.Collections;
import java.util.List;

/** An API answer that lists users: a() = the users. */
public class b_2 {
    public List<ue.z_2> users = Collections.emptyList();

    public List<ue.z_2> a() {
        return users;
    }
}
