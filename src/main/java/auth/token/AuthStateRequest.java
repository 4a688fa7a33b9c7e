/*
 * Builds and sends the auth.authState call: a request is constructed once with its state and
 * settings, then execute turns it into a form for the given ApiManager2 and returns whatever
 * sendRequest yields, parsed by the sign-in answer parser shared with ExchangeRequest.
 */
package auth.token;

import app.auth.model.AuthResult;
import app.base.ApiRequest;
import app.oauth.AuthState;
import app.task.ApiManager2;
import app.task.ApiRequestSpec;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Signs in with what the auth state holds (API method auth.authState): its params go as they are,
 * with the client id, the app id, the fast-login, auth-source and silent-allowed settings. The
 * answer's access token comes back as an AuthResult.
 */
public final class AuthStateRequest extends ApiRequest<AuthResult> {
    public final AuthState authState;
    public final String clientId;
    public final String clientSecret;
    public final int appId;
    public final boolean fastLoginEnabled;
    public final String authSource;
    public final boolean silentAllowed;

    public AuthStateRequest(AuthState authState, String clientId, String clientSecret, int appId, boolean fastLoginEnabled,
                            String authSource, boolean silentAllowed) {
        // Only authState is checked; the other fields are taken unchecked.
        Intrinsics.checkNotNullParameter(authState, "authState");
        this.authState = authState;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.appId = appId;
        this.fastLoginEnabled = fastLoginEnabled;
        this.authSource = authSource;
        this.silentAllowed = silentAllowed;
    }

    @Override
    public Object execute(ApiManager2 manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        ApiRequestSpec.Builder builder = new ApiRequestSpec.Builder();
        builder.url = manager.getMethodUrl("auth.authState");
        builder.requiresAuth = false;
        // The state's params are added before the fixed ones below, in the map's iteration order.
        for (Map.Entry<String, String> param : this.authState.params.entrySet()) {
            builder.add(param.getKey(), param.getValue());
        }
        builder.add("client_id", this.clientId);
        builder.add("client_secret", this.clientSecret);
        builder.add("app_id", String.valueOf(this.appId));
        // Flags go as "1" or "0"; for example, fastLoginEnabled true gives fast_login_enabled=1.
        builder.add("fast_login_enabled", this.fastLoginEnabled ? "1" : "0");
        builder.add("auth_source", this.authSource);
        builder.add("silent_allowed", this.silentAllowed ? "1" : "0");
        builder.add("v", manager.session.apiVersion);
        // ExchangeRequest.parseAuth needs response.access_token and response.user_id, and throws
        // JSONException if either is missing.
        return manager.sendRequest(new ApiRequestSpec(builder), null, ExchangeRequest::parseAuth);
    }
}
