/*
 * Yandex OAuth login request sent to the "oauth2_yandex_token" path segment. Instead of a code, it
 * carries an already issued access token and its expiry as GET parameters declared on the params
 * class. Equality and hashing of the params cover the base fields plus these two, and responses go
 * through the base processing unchanged.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import oauth.config.OAuthConfig;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.RequestPath;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@RequestPath(pathSegments = "oauth2_yandex_token")
@LogTag(logTag = "YahooOAuthLoginRequest")
public class YandexOAuthLoginRequest extends BaseOAuthLoginRequest<YandexOAuthLoginRequest.YandexLoginParams> {

    private static final Log LOG = Log.getLog(YandexOAuthLoginRequest.class);

    public YandexOAuthLoginRequest(Context context, RequestListener listener, String token, long expires, OAuthConfig config) {
        super(context, listener, new YandexLoginParams(config, token, expires));
    }

    @Override
    protected CommandStatus<?> processResponse(NetworkCommand.Response response) {
        return super.processResponse(response);
    }

    public static class YandexLoginParams extends BaseOAuthLoginRequest.Params {

        @Param(method = HttpMethod.GET, name = "access_token")
        private final String accessToken;

        @Param(method = HttpMethod.GET, name = "expires")
        private final long expires;

        public YandexLoginParams(OAuthConfig config, String token, long expires) {
            // The base token argument is empty; the token travels as the access_token GET
            // parameter instead.
            super(config, "");
            this.accessToken = token;
            this.expires = expires;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Exact class comparison means a subclass instance never equals a YandexLoginParams.
            if (o == null || YandexLoginParams.class != o.getClass()) return false;
            // Base fields must match first, then expiry and token are compared.
            if (!super.equals(o)) return false;

            YandexLoginParams that = (YandexLoginParams) o;
            if (expires != that.expires) {
                return false;
            }
            // Null-safe: two null tokens count as equal.
            return accessToken != null ? accessToken.equals(that.accessToken) : that.accessToken == null;
        }

        @Override
        public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (accessToken != null ? accessToken.hashCode() : 0);
            // Folds the 64-bit expiry into an int by xoring its high and low halves; for expires =
            // 1L << 32, the value is 0x100000001 and the cast yields 1.
            result = 31 * result + (int) (expires ^ (expires >>> 32));
            return result;
        }
    }
}
