/*
 * Builds an authorization-code login request from an OAuth config and the grant returned by the
 * provider. Params sends the grant as a POST field named code. It also sets an Authorization
 * header through the getter named in its annotation, built from the client id and secret.
 */
package ru.pelraro.auth.request;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.Keep;

import java.nio.charset.Charset;

import oauth.config.OAuthConfig;
import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

/**
 * Exchanges authorization grant to access token and refresh token
 */
@LogTag(logTag = "OAuthLoginCode")
public class OAuthLoginCode extends OAuthLoginBase<OAuthLoginCode.Params> {

    private final static Log LOG = Log.getLog(OAuthLoginCode.class);

    public OAuthLoginCode(Context context, RequestListener requestListener, OAuthConfig account, String authorizationGrant) {
        super(context, requestListener, account, new Params(account.getClientId(), account.getSecretId(), authorizationGrant));
    }

    @Keep
    public static class Params extends OAuthLoginBase.Params {

        private static final String PARAM_KEY_AUTH_CODE = "code";
        private static final String PARAM_KEY_AUTHORIZATION = "Authorization";
        /**
         * With useGetter set, the header value is taken from getAuthorization rather than from
         * this field.
         */
        @Param(getterName = "getAuthorization", useGetter = true, name = PARAM_KEY_AUTHORIZATION, method = HttpMethod.HEADER_SET)
        private String mAuthorization;
        @Param(name = PARAM_KEY_AUTH_CODE, method = HttpMethod.POST)
        private final String mAuthCode;
        private final String mSecretId;

        public Params(String clientId, String secretId, String authorizationGrant) {
            super(clientId, GrantType.AUTH_CODE);
            mAuthCode = authorizationGrant;
            mSecretId = secretId;
        }

        public String getAuthorization() {
            // Joins client id and secret with a colon, for example app:s3cr3t, then Base64-encodes
            // the bytes without line breaks so the header stays on one line. That gives Basic
            // YXBwOnMzY3IzdA==.
            String params = getClientId() + ":" + mSecretId;
            return "Basic " + Base64.encodeToString(params.getBytes(Charset.defaultCharset()), Base64.NO_WRAP);
        }
    }

}
