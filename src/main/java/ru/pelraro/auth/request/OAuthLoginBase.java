package ru.pelraro.auth.request;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import oauth.config.OAuthConfig;
import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.mailbox.cmd.server.RequestListener;

/**
 * An OAuth 2 token request: posts the client id and the grant (with the grant's own fields from
 * the subclass params) to the token endpoint the request listener names, and reads the access and
 * refresh tokens from the JSON answer.
 */
public abstract class OAuthLoginBase<P extends OAuthLoginBase.Params> extends PostRequest<P, OAuthLoginBase.Result> {

    /**
     * The account's client id (and, for the code grant, its secret) reach the request through the
     * params built from it.
     */
    protected OAuthLoginBase(Context context, RequestListener requestListener, OAuthConfig account, P params) {
        super(context, params, requestListener);
    }

    /** An answer without an access token is no login; the refresh token may be left out. */
    @NonNull
    @Override
    protected Result onPostExecuteRequest(NetworkCommand.Response response) throws NetworkCommand.PostExecuteException {
        try {
            JSONObject root = new JSONObject(response.getRespString());
            return new Result(root.getString("access_token"), root.optString("refresh_token", null));
        } catch (JSONException e) {
            throw new NetworkCommand.PostExecuteException(e);
        }
    }

    public enum GrantType {
        PASSWORD("password"),
        AUTH_CODE("authorization_code"),
        REFRESH_TOKEN("refresh_token");

        private final String mValue;

        GrantType(String value) {
            mValue = value;
        }
    }

    public static class Params {
        @Param(name = "client_id", method = HttpMethod.POST)
        private final String mClientId;

        @Param(name = "grant_type", method = HttpMethod.POST)
        private final String mGrantType;

        public Params(String clientId, GrantType grantType) {
            mClientId = clientId;
            mGrantType = grantType.mValue;
        }

        public String getClientId() {
            return mClientId;
        }
    }

    public static class Result {
        private final String mAccessToken;
        private final String mRefreshToken;

        public Result(String accessToken, String refreshToken) {
            mAccessToken = accessToken;
            mRefreshToken = refreshToken;
        }

        public String getAccessToken() {
            return mAccessToken;
        }

        public String getRefreshToken() {
            return mRefreshToken;
        }
    }
}
