// Stand-in for the sign-in SDK's auth API commands (recovered name authapi.AuthCommands): the SDK can't be had,
// so its phone validation of a sign-in session goes out as the API request auth.validatePhone through the app's
// own API manager (the host its settings name), and the server's answer is read into an AuthResponse; the code typed
// for that session goes out as auth.validatePhoneConfirm, its answer read into a VkAuthConfirmResponse.
package authapi;

import app.base.ApiRequest;
import app.core.AppContext;
import app.core2.AppUtils;
import app.task.ApiManager2;
import app.task.ApiRequestSpec;
import auth4.AuthResponse;

public class AuthCommands {

    /**
     * The callers hand the session id to validate first and the phone (null: the session's own) second; the flags
     * are the SDK's own and are not sent.
     */
    public jr.j_2<AuthResponse> validateToken(String accessToken, String uuid, boolean hasPhone, boolean waitForPass,
            boolean ignoreCachedResponse, boolean accountChooseFlow) {
        ApiRequest<AuthResponse> request = new ApiRequest<AuthResponse>() {
            @Override
            public Object execute(ApiManager2 manager) {
                ApiRequestSpec.Builder builder = new ApiRequestSpec.Builder();
                builder.url = manager.getMethodUrl("auth.validatePhone");
                builder.add("sid", accessToken);
                if (uuid != null) {
                    builder.add("phone", uuid);
                }
                builder.add("v", manager.session.apiVersion);
                return manager.sendRequest(new ApiRequestSpec(builder), null,
                        json -> methods.UserInfoRequest.parse(json.getJSONObject("response")));
            }
        };
        return jr.j_2.a(AppUtils.apiRequestWithDefaults(request, AppContext.INSTANCE.getManager(), null, null, false, null, 30));
    }

    /** The code typed for the phone check of session sid (phone: the number checked); the answer names the next step. */
    public jr.j_2<auth4.VkAuthConfirmResponse> validatePhoneConfirm(String sid, String phone, String code) {
        ApiRequest<auth4.VkAuthConfirmResponse> request = new ApiRequest<auth4.VkAuthConfirmResponse>() {
            @Override
            public Object execute(ApiManager2 manager) {
                ApiRequestSpec.Builder builder = new ApiRequestSpec.Builder();
                builder.url = manager.getMethodUrl("auth.validatePhoneConfirm");
                builder.add("sid", sid);
                builder.add("phone", phone);
                builder.add("code", code);
                builder.add("v", manager.session.apiVersion);
                return manager.sendRequest(new ApiRequestSpec(builder), null,
                        json -> auth4.VkAuthConfirmResponse.fromJson(json.getJSONObject("response"), sid));
            }
        };
        return jr.j_2.a(AppUtils.apiRequestWithDefaults(request, AppContext.INSTANCE.getManager(), null, null, false, null, 30));
    }
}
