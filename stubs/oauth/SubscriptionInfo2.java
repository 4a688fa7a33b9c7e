package oauth;

import java.util.Collections;
import java.util.List;

import auth.silent.AuthServiceBase;
import auth.silent.AuthState;
import auth.silent.ExtendAccessTokenData;
import app.auth.profile.ProviderInfo;

/**
 * Stand-in for the sign-in SDK's silent-auth provider of the mail app (OAuthProviders' MAILRU
 * entry). The SDK can't be had here: the provider is not available and finds no signed-in users.
 */
public final class SubscriptionInfo2 implements AuthServiceBase {
    public static final SubscriptionInfo2 INSTANCE = new SubscriptionInfo2();

    private final AuthState state = new AuthState() { };

    private SubscriptionInfo2() {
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
        return 0L;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void extendAccessTokens(List<ExtendAccessTokenData> extendAccessTokenDataItems) {
    }
}
