/*
 * Asks the Outlook API host, taken from the outlook_apis preference or the default string
 * resources, for the v5.0/me resource and reduces the reply to the account's email address. The
 * request goes out without platform params, signature or user agent. Result holds only that one
 * address.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.mailbox.cmd.server.HostProviderAnnotation;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.RequestPath;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@HostProviderAnnotation(prefKey = "outlook_apis", needPlatformParams = false, needSign = false, defHostStrRes = "string/outlook_default_host", defSchemeStrRes = "string/outlook_default_scheme", needUserAgent = false)
@RequestPath(pathSegments = { "v5.0", "me" })
@LogTag(logTag = "OutlookGetEmailRequest")
public class OutlookGetEmailRequest extends GetEmailRequest<OutlookGetEmailRequest.AccountParams> {

    private final static Log LOG = Log.getLog(OutlookGetEmailRequest.class);

    public OutlookGetEmailRequest(Context context, String oAuthAccessToken) {
        super(context, new AccountParams(oAuthAccessToken));
    }

    // Same as the two-argument form, but it also passes the listener on to GetEmailRequest.
    public OutlookGetEmailRequest(Context context, String oAuthAccessToken, RequestListener requestListener) {
        super(context, new AccountParams(oAuthAccessToken), requestListener);
    }

    @NonNull
    @Override
    protected Result onPostExecuteRequest(NetworkCommand.Response response) throws NetworkCommand.PostExecuteException {
        try {
            JSONObject root = new JSONObject(response.getRespString());
            JSONObject emails = root.getJSONObject("emails");

            String preferredEmail = emails.getString("account");

            return new Result(preferredEmail);
        } catch (JSONException e) {
            throw new NetworkCommand.PostExecuteException(e);
        }
    }

    public static class AccountParams {

        public AccountParams(String ignoredOAuthAccessToken) {
        }
    }
}
