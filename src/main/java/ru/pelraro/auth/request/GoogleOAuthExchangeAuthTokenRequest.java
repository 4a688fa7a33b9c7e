/*
 * Exchanges a Google authorization code for a refresh token and an access token by POSTing to the
 * accounts host. The constructor packs the credentials into Params and swaps the caller's listener
 * for a fixed URL provider. The response goes through a StandardResponseProcessor that uses
 * ResponseStatusDelegate to judge success from the JSON body. On success, onPostExecuteRequest
 * parses the same body into a TokenResult.
 */
package ru.pelraro.auth.request;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.ResponseProcessor;
import ru.pelraro.mailbox.cmd.server.RequestPath;
import ru.pelraro.mailbox.cmd.server.StandardResponseProcessor;
import ru.pelraro.mailbox.cmd.server.AuthInfo.SessionConfig;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@RequestPath(pathSegments = {"o", "oauth2", "token"})
@LogTag(logTag = "GoogleOAuthExchangeAuthTokenRequest")
public class GoogleOAuthExchangeAuthTokenRequest extends PostRequest<GoogleOAuthExchangeAuthTokenRequest.Params, GoogleOAuthExchangeAuthTokenRequest.TokenResult> {

    private static final Log LOG = Log.getLog(GoogleOAuthExchangeAuthTokenRequest.class);
    private static final String GRANT_TYPE_VALUE = "authorization_code";

    public GoogleOAuthExchangeAuthTokenRequest(Context context,
                                               String clientId,
                                               String clientSecret,
                                               String authCode) {
        // No RequestListener is taken from the caller; AccountsUrlProvider fixes the scheme and
        // host, so this request never goes to the app's own server.
        super(context, new Params(clientId, clientSecret, authCode), new AccountsUrlProvider());
    }

    @Override
    protected NetworkCommand<Params, TokenResult>.NetworkCommandBaseDelegate getCustomDelegate() {
        // Supplies the delegate that judges status from the JSON body, which getResponseProcessor
        // below hands to the processor.
        return new GoogleOAuthExchangeAuthTokenRequest.ResponseStatusDelegate();
    }

    @Override
    protected ResponseProcessor getResponseProcessor(Response response, SessionConfig sessionConfig,
                                                     NetworkCommand<Params, TokenResult>.NetworkCommandBaseDelegate customDelegate) {
        return new StandardResponseProcessor(response, customDelegate);
    }

    @Override
    @NonNull
    protected TokenResult onPostExecuteRequest(NetworkCommand.Response response) throws PostExecuteException {
        // Both keys are read with getString, so a body without either "refresh_token" or
        // "access_token" throws JSONException. That exception is rethrown as PostExecuteException,
        // so no partial TokenResult is returned.
        String entry = response.getRespString();
        try {
            JSONObject session = new JSONObject(entry);
            return new TokenResult(session.getString("refresh_token"), session.getString("access_token"));
        } catch (JSONException e) {
            throw new PostExecuteException(e);
        }
    }

    public static class Params {
        @Param(name = "grant_type", method = HttpMethod.POST)
        @Keep
        private static final String GRANT_TYPE = GRANT_TYPE_VALUE;

        public Params(String clientId,
                      String clientSecret,
                      String authCode) {
        }
    }

    public static class TokenResult {

        public TokenResult(String refreshCode, String accessCode) {
        }
    }

    // Minimal listener that supplies only the base URL: it adds no user agent, no platform
    // parameters and no signature.
    private static class AccountsUrlProvider implements RequestListener {
        /**
         * One builder per provider instance; getUrlBuilder returns this same object rather than a
         * fresh one each call.
         */
        private final Uri.Builder urlBuilder = new Uri.Builder();

        public AccountsUrlProvider() {
            urlBuilder.scheme("https")
                    .authority("accounts.google.com");
        }

        @Override
        public String getUserAgent() {
            return null;
        }

        @Override
        public Uri.Builder getUrlBuilder() {
            return urlBuilder;
        }

        @Override
        public void getPlatformSpecificParams(Uri.Builder builder) {
        }

        @Override
        public void sign(Uri.Builder url, SignParams params) {
        }
    }

    public class ResponseStatusDelegate extends NetworkCommand<Params, TokenResult>.NetworkCommandBaseDelegate {
        /**
         * Maps the body to a status string. For example, {"error":"invalid_grant"} gives "-1",
         * {"access_token":"x"} gives "200", and a non-JSON body is logged and gives "-1".
         */
        @Override
        protected String getResponseStatusImpl(String entry) {
            try {
                JSONObject session = new JSONObject(entry);
                if (session.has("error")) {
                    return String.valueOf(-1);
                } else {
                    return String.valueOf(200);
                }
            } catch (JSONException e) {
                LOG.e(String.format("Google OAuth error response: %s", entry));
            }
            return String.valueOf(-1);
        }

        @Override
        protected CommandStatus<?> onFolderAccessDenied() {
            // A folder-access-denied outcome has no special meaning for this request and is
            // reported as a plain ERROR.
            return new CommandStatus.ERROR();
        }
    }
}
