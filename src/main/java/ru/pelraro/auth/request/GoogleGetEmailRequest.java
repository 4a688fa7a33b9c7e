/*
 * Fetches the account email from Google's userinfo endpoint using a bearer access token, then
 * reads the "email" field from the JSON reply. The class annotations supply the scheme, host and
 * path, and turn off platform parameters, signing and the user agent for this call.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.mailbox.cmd.server.HostProviderAnnotation;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.RequestPath;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogConfig;

/**
 * Получаем имейл с помощью запроса oauth2/v1/userinfo
 */
@HostProviderAnnotation(prefKey = "google_apis", defSchemeStrRes = "string/google_default_scheme", defHostStrRes = "string/google_api_default_host", needPlatformParams = false, needSign = false, needUserAgent = false)
@RequestPath(pathSegments = {"oauth2", "v1", "userinfo"})
@LogConfig(level = Level.V, tag = "GoogleGetEmailRequest")
public class GoogleGetEmailRequest extends GetEmailRequest<GoogleGetEmailRequest.GoogleEmailParams> {
    private static final Log LOG = Log.getLog(GoogleGetEmailRequest.class);

    public GoogleGetEmailRequest(Context context, GoogleEmailParams params, RequestListener hostProvider) {
        super(context, params, hostProvider);
    }

    // Convenience form that only needs the token: it wraps it in GoogleEmailParams and passes no
    // RequestListener to the superclass.
    public GoogleGetEmailRequest(Context context, String accessToken) {
        super(context, new GoogleEmailParams(accessToken));
    }

    @Override
    protected Result onPostExecuteRequest(Response response) throws PostExecuteException {
        try {
            JSONObject jsonObject = new JSONObject(response.getRespString());
            // getString throws JSONException when the body is not a JSON object or has no "email"
            // key.
            String email = jsonObject.getString("email");
            return new Result(email);
        } catch (JSONException e) {
            // Parse failures surface to the caller as PostExecuteException, not as a null email.
            throw new PostExecuteException(e);
        }
    }


    // Params consist only of the access token, handed to BearerAuthHeader for the request's
    // authorization header.
    public static class GoogleEmailParams extends BearerAuthHeader {
        public GoogleEmailParams(String accessToken) {
            super(accessToken);
        }
    }
}
