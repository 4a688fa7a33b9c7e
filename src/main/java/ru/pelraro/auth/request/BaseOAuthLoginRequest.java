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
 * Signs in with a token of an outside mail service (Google, Yahoo, Yandex): posts the app's client
 * id and the service's token to the sign-in server path the subclass names, and reads the access
 * and refresh tokens of the JSON answer (as OAuthLoginBase does).
 */
public abstract class BaseOAuthLoginRequest<P extends BaseOAuthLoginRequest.Params> extends PostRequest<P, OAuthLoginBase.Result> {

    protected BaseOAuthLoginRequest(Context context, RequestListener requestListener, P params) {
        super(context, params, requestListener);
    }

    @NonNull
    @Override
    protected OAuthLoginBase.Result onPostExecuteRequest(NetworkCommand.Response response) throws NetworkCommand.PostExecuteException {
        try {
            JSONObject root = new JSONObject(response.getRespString());
            return new OAuthLoginBase.Result(root.getString("access_token"), root.optString("refresh_token", null));
        } catch (JSONException e) {
            throw new NetworkCommand.PostExecuteException(e);
        }
    }

    public static class Params {
        @Param(name = "client_id", method = HttpMethod.POST)
        private final String mClientId;

        @Param(name = "token", method = HttpMethod.POST)
        private final String mToken;

        public Params(OAuthConfig config, String token) {
            mClientId = config.getClientId();
            mToken = token;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Params that = (Params) o;
            return (mClientId != null ? mClientId.equals(that.mClientId) : that.mClientId == null)
                    && (mToken != null ? mToken.equals(that.mToken) : that.mToken == null);
        }

        @Override
        public int hashCode() {
            int result = mClientId != null ? mClientId.hashCode() : 0;
            return 31 * result + (mToken != null ? mToken.hashCode() : 0);
        }
    }
}
