/*
 * Builds an OAuthCodeRequestBase code request from two OAuth configs, a remote id and the literal
 * oauth2_outlook_token.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import oauth.config.OAuthConfig;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "OutlookOAuthCodeRequest")
public class OutlookOAuthCodeRequest extends OAuthCodeRequestBase<OutlookOAuthCodeRequest.TokenParams> {

    private final static Log LOG = Log.getLog(OutlookOAuthCodeRequest.class);

    public OutlookOAuthCodeRequest(Context context, RequestListener requestListener, OAuthConfig account, String remoteId, OAuthConfig dstAccount) {
        // Values reach Params by position, not by name. The destination client id, its secret,
        // remoteId, its redirect URI, the source client id and the literal oauth2_outlook_token
        // fill Params' six arguments in that order. The destination scope goes only to
        // TokenParams' last argument.
        super(context, requestListener, new TokenParams(dstAccount.getClientId(), dstAccount.getSecretId(), remoteId, dstAccount.getRedirectUri(),
                account.getClientId(), "oauth2_outlook_token", dstAccount.getScope()));
    }


    public static class TokenParams extends Params {
        public TokenParams(String remoteId, String remotePassword, String userDataResponse,
                           String oauthResponseToken, String email, String task, String oauthResponseRefreshToken) {
            super(remoteId, remotePassword, userDataResponse, oauthResponseToken, email, task);
        }
    }
}
