package app.api;

import app.base.ApiRequest;
import app.task.ApiManager2;
import app.task.ApiRequestSpec;
import auth4.AuthConfirmResponse;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

/**
 * Confirms a sign-in session with the code the user entered (API method auth.confirm). withAuth:
 * the signed-in access token goes with it.
 */
public final class AuthConfirmRequest extends ApiRequest<AuthConfirmResponse> {
    public final String sid;
    public final String code;
    public final boolean withAuth;

    public AuthConfirmRequest(String sid, String code, boolean withAuth) {
        this.sid = sid;
        this.code = code;
        this.withAuth = withAuth;
    }

    @Override
    public Object execute(ApiManager2 manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        ApiRequestSpec.Builder builder = new ApiRequestSpec.Builder();
        builder.url = manager.getMethodUrl("auth.confirm");
        builder.requiresAuth = this.withAuth;
        builder.add("sid", this.sid);
        builder.add("code", this.code);
        builder.add("v", manager.session.apiVersion);
        return manager.sendRequest(new ApiRequestSpec(builder), null, json -> {
            // A response without a confirmation object gives a null confirmation.
            JSONObject confirmation = json.getJSONObject("response").optJSONObject("confirmation");
            return new AuthConfirmResponse(confirmation == null ? null : new AuthConfirmResponse.Confirmation(confirmation.optString("id")));
        });
    }
}
