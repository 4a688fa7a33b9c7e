package auth.token;

import app.auth.model.AuthResult;
import app.base.ApiRequest;
import app.task.ApiManager2;
import app.task.ApiRequestSpec;
import kotlin.jvm.internal.Intrinsics;

/**
 * Signs in with the OAuth code another app gave (API method auth.exchangeCode): the code, its
 * verifier and the redirect URL go together; the answer's access token comes back as an
 * AuthResult.
 */
public final class AppRight extends ApiRequest<AuthResult> {
    public final String apiHost;
    public final int appId;
    public final String codeVerifier;
    public final String code;
    public final String redirectUrl;

    public AppRight(String apiHost, int appId, String codeVerifier, String code, String redirectUrl) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.apiHost = apiHost;
        this.appId = appId;
        this.codeVerifier = codeVerifier;
        this.code = code;
        this.redirectUrl = redirectUrl;
    }

    @Override
    public Object execute(ApiManager2 manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        ApiRequestSpec.Builder builder = new ApiRequestSpec.Builder();
        builder.url = manager.getMethodUrl("auth.exchangeCode");
        builder.requiresAuth = false;
        builder.add("client_id", String.valueOf(this.appId));
        builder.add("code", this.code);
        builder.add("code_verifier", this.codeVerifier);
        builder.add("redirect_uri", this.redirectUrl);
        builder.add("v", manager.session.apiVersion);
        return manager.sendRequest(new ApiRequestSpec(builder), null, ExchangeRequest::parseAuth);
    }
}
