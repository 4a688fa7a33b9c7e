/*
 * Yahoo OAuth code request whose parameters are assembled from two configs: the auth config
 * supplies client id, secret, redirect URI and scope, the agent config supplies its client id, and
 * the path segment is fixed.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import oauth.config.OAuthConfig;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "YahooOAuthCodeRequest")
public class YahooOAuthCodeRequest extends OAuthCodeRequestBase<YahooOAuthCodeRequest.YahooParams> {

    private static final Log LOG = Log.getLog(YahooOAuthCodeRequest.class);

    public YahooOAuthCodeRequest(Context context, RequestListener listener, OAuthConfig agentConfig, String clientId, OAuthConfig authConfig) {
        // Arguments map by position: auth client id to clientCode, auth client secret to
        // clientName, the given clientId to refId, redirect URI to redirectUrl and agent client id
        // to baseUrl.
        super(context, listener, new YahooParams(authConfig.getClientId(), authConfig.getClientSecret(), clientId, authConfig.getRedirectUri(), agentConfig.getClientId(), "oauth2_yahoo_token", authConfig.getScope()));
    }

    public static class YahooParams extends OAuthCodeRequestBase.Params {

        public YahooParams(String clientCode, String clientName, String refId, String redirectUrl, String baseUrl, String pathSegment, String secret) {
            super(clientCode, clientName, refId, redirectUrl, baseUrl, pathSegment);
        }
    }
}
