package methods;

import app.base.ApiRequest;
import app.task.ApiManager2;
import app.task.ApiRequestSpec;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checks the e-mail of a sign-in that needs it confirmed (API method auth.validateEmail) for the
 * step's sid and gives the validation token the answer carries. showError goes with it as
 * show_error (1 or 0).
 */
public final class EmailValidateRequest extends ApiRequest<String> {
    public final String sid;
    public final boolean showError;

    public EmailValidateRequest(String sid, boolean showError) {
        Intrinsics.checkNotNullParameter(sid, "sid");
        this.sid = sid;
        this.showError = showError;
    }

    @Override
    public Object execute(ApiManager2 manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        ApiRequestSpec.Builder builder = new ApiRequestSpec.Builder();
        builder.url = manager.getMethodUrl("auth.validateEmail");
        builder.add("sid", this.sid);
        builder.add("show_error", this.showError ? "1" : "0");
        builder.add("v", manager.session.apiVersion);
        // response.validation_token is required: an answer without it fails the request.
        return manager.sendRequest(new ApiRequestSpec(builder), null, json -> json.getJSONObject("response").getString("validation_token"));
    }
}
