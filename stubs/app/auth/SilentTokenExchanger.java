// Stand-in for the sign-in SDK's silent token exchanger (recovered name app.auth.SilentTokenExchanger): the app's
// exchanger turns a provider's silent token into an access token; the result is a success (token, user id) or a
// failure (cause, message, silent flag), as the SDK's exchange task reads it.
package app.auth;

public interface SilentTokenExchanger {

    ExchangeResult exchange(silentauth.ProviderInfo providerInfo, FastLoginModifiedUser fastLoginModifiedUser,
                            com.vk.auth.main.d_2 authFlow);

    abstract class ExchangeResult {

        public static final class Success extends ExchangeResult {
            public final String token;
            public final long userId;

            public Success(String token, long userId) {
                this.token = token;
                this.userId = userId;
            }
        }

        public static final class Failure extends ExchangeResult {
            public final Throwable cause;
            public final String message;
            public final boolean isSilent;

            public Failure(Throwable cause, String message, boolean isSilent) {
                this.cause = cause;
                this.message = message;
                this.isSilent = isSilent;
            }
        }
    }
}
