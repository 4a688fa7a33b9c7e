/*
 * Form request that authorizes with an access token. It posts the token to the
 * auth_by_access_token endpoint on the given host and turns the HTTP response into an AuthResult.
 */
package auth.token;

import app.auth.model.AuthResult;
import app.oauth.AuthState;
import app.requests.BaseFormRequest;
import app.signup.HttpResponse;

import kotlin.collections.EmptyList;

/**
 * Performs authorization using an access token
 */
public final class AccessTokenAuth extends BaseFormRequest {

    public AccessTokenAuth(String oauthHost, int region, String token) {
        super("https://" + oauthHost + "/auth_by_access_token",
                region,
                false,
                4);
        addParam("access_token", token);
    }

    @Override
    public AuthResult parseResponse(HttpResponse response) {
        EmptyList skippedSteps = EmptyList.INSTANCE;
        // A fresh AuthState gets an empty skipped-steps list before the shared
        // AdsSlots.buildResult helper builds the result.
        AuthState state = new AuthState(null);
        state.skippedSteps.addAll(skippedSteps);
        return AdsSlots.buildResult(AdsSlots.INSTANCE, response, state, false, null, 12);
    }

}
