/*
 * Fetches the auth configuration for an app id from the id subdomain of ApiConfig.host. It sends
 * the app id and the session API version, and UserAuthParser turns the reply into an AuthConfig.
 */
package auth.token;

import app.base.ApiRequest;
import app.task.ApiConfig;
import app.task.ApiManager2;
import app.task.ApiRequestSpec;
import auth4.AuthConfig;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigRequest extends ApiRequest {
    public final int appId;

    public ConfigRequest(int appId) {
        this.appId = appId;
    }

    @Override
    public Object execute(ApiManager2 manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        ApiRequestSpec.Builder builder = new ApiRequestSpec.Builder();
        String url = "https://id." + ApiConfig.host + "/get_config";
        Intrinsics.checkNotNullParameter(url, "url");
        builder.url = url;
        // The config call is marked as needing no authorization, so it can run before any user has
        // signed in.
        builder.requiresAuth = false;
        builder.add("app_id", String.valueOf(this.appId));
        builder.add("v", manager.session.apiVersion);
        // UserAuthParser.PARSER converts the JSON reply, so a reply missing user_visible_auth
        // fails with a JSONException.
        return (AuthConfig) manager.sendRequest(new ApiRequestSpec(builder), null, UserAuthParser.PARSER);
    }
}
