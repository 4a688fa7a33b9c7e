// Stand-in for the sign-in SDK's silent-auth service, which asks the maker's other installed apps for their
// signed-in users: those apps and their providers can't be had here, so it is not available and finds no users.
package auth.silent;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import app.auth.profile.ProviderInfo;

public final class SilentAuthService implements AuthServiceBase {
    /** The default budget of getProvidersInfo. */
    public static final long DEFAULT_TIMEOUT_MS = 5000L;

    public final Context context;
    public final long timeoutMs;
    /** What the state is built from (AuthComponent sets it). */
    public AuthState.Builder stateBuilder;
    private final AuthState state = new AuthState() { };

    /** Bits 2 and 4 of the mask: the second and third arguments were left out (the timeout is then the default). */
    public SilentAuthService(Context context, boolean unused, long timeoutMs, int mask) {
        this.context = context;
        this.timeoutMs = (mask & 4) != 0 ? DEFAULT_TIMEOUT_MS : timeoutMs;
    }

    @Override
    public AuthState getState() {
        return state;
    }

    @Override
    public void setPolicy(int policy) {
    }

    @Override
    public void setApiVersion(String apiVersion) {
    }

    @Override
    public void invalidate() {
    }

    @Override
    public List<ProviderInfo> getProvidersInfo(long timeoutMs) {
        return Collections.emptyList();
    }

    @Override
    public long getTimeoutMs() {
        return timeoutMs;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void extendAccessTokens(List<ExtendAccessTokenData> extendAccessTokenDataItems) {
    }
}
