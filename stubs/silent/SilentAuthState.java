// Stand-in for the sign-in SDK's silent-auth state object (recovered name silent.SilentAuthState):
// users is the last list of silent-auth users the app received.
package silent;

import java.util.Collections;
import java.util.List;

public final class SilentAuthState {

    public static volatile List users = Collections.emptyList();

    private SilentAuthState() {
    }
}
