// Stand-in for the sign-in SDK's owner setting of the API client (owner.OwnerConfig): when enabled, the calls are
// made for the given owner ids.
package owner;

import java.util.Collections;
import java.util.Set;

public class OwnerConfig {
    public static final OwnerConfig DISABLED = new OwnerConfig(false, Collections.<String>emptySet());

    public final boolean enabled;
    public final Set<String> ownerIds;

    public OwnerConfig(boolean enabled, Set<String> ownerIds) {
        this.enabled = enabled;
        this.ownerIds = ownerIds;
    }
}
