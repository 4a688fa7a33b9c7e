/*
 * Yahoo OAuth login request sent to the "oauth2_yahoo_token" path segment, with parameters built
 * from the OAuth config and the received code. Response handling is the base class's, unchanged.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import oauth.config.OAuthConfig;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.RequestPath;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@RequestPath(pathSegments = "oauth2_yahoo_token")
@LogTag(logTag = "YahooOAuthLoginRequest")
public class YahooOAuthLoginRequest extends BaseOAuthLoginRequest<YahooOAuthLoginRequest.YahooLoginParams> {
    private static final Log LOG = Log.getLog(YahooOAuthLoginRequest.class);

    public YahooOAuthLoginRequest(Context context, RequestListener listener, String code, OAuthConfig config) {
        // The code becomes the token argument of the base login params.
        super(context, listener, new YahooLoginParams(config, code));
    }

    @Override
    protected CommandStatus<?> processResponse(NetworkCommand.Response response) {
        // Delegates unchanged; the returned status is whatever the base processing produces.
        return super.processResponse(response);
    }

    public static class YahooLoginParams extends BaseOAuthLoginRequest.Params {

        public YahooLoginParams(OAuthConfig config, String token) {
            super(config, token);
            config.getScope();
        }
    }
}
