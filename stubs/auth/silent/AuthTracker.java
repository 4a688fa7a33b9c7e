// Stand-in for the sign-in SDK's silent-auth tracker (auth.silent.AuthTracker): the errors handed to it
// (CallbackConsumer.AUTH_TRACKER) are not tracked here.
package auth.silent;

public final class AuthTracker {
    public static final AuthTracker instance = new AuthTracker();

    private AuthTracker() {
    }
}
