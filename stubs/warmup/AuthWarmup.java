// Stand-in for the sign-in SDK's warm-up (recovered name warmup.AuthWarmup): the SDK prepares its
// sign-in services ahead of use; here there is nothing to prepare.
package warmup;

import android.content.Context;

public final class AuthWarmup {

    public static final AuthWarmup INSTANCE = new AuthWarmup();

    private AuthWarmup() {
    }

    public void warmUp(Context context) {
    }
}
