package methods;

import app.base.ApiRequest;
import app.task.ApiManager2;
import app.task.ApiRequestSpec;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checks a sign-in session (API method auth.checkSession) and gives the session id the answer
 * carries, which replaces the one sent. showError goes with it as show_error (1 or 0).
 */
public final class SessionCheckRequest extends ApiRequest<String> {
    public final String sid;
    public final boolean showError;

    public SessionCheckRequest(String sid, boolean showError) {
        Intrinsics.checkNotNullParameter(sid, "sid");
        this.sid = sid;
        this.showError = showError;
    }

    @Override
    public Object execute(ApiManager2 manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        ApiRequestSpec.Builder builder = new ApiRequestSpec.Builder();
        builder.url = manager.getMethodUrl("auth.checkSession");
        builder.add("sid", this.sid);
        builder.add("show_error", this.showError ? "1" : "0");
        builder.add("v", manager.session.apiVersion);
        // response.sid is required: an answer without it fails the request.
        return manager.sendRequest(new ApiRequestSpec(builder), null, json -> json.getJSONObject("response").getString("sid"));
    }
}
