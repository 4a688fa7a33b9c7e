package auth.token;

import app.auth.model.AuthResult;
import app.oauth.AuthState;
import app.signup.HttpResponse;
import auth4.AuthPayload;
import com.vk.dto.common.id.UserId;
import errors.AnswerRequiredException;
import org.json.JSONObject;

/**
 * Reads the answer of an auth form request (AccessTokenAuth, CheckSilentTokenRequest) into an
 * AuthResult: access_token, secret, user_id and expires_in. An answer without an access token asks
 * for a second step: it is thrown as an AnswerRequiredException with the auth state it belongs
 * to, for the answer handler.
 */
public final class AdsSlots {
    public static final AdsSlots INSTANCE = new AdsSlots();

    private AdsSlots() {
    }

    /** parseAuthResponse with defaults: bit 4 of mask leaves isNewUser false, bit 8 payload null. */
    public static AuthResult parseAuthResponse$default(AdsSlots parser, HttpResponse response, AuthState state,
                                                       boolean isNewUser, AuthPayload payload, int mask) {
        return parser.parseAuthResponse(response, state, (mask & 4) == 0 && isNewUser, (mask & 8) != 0 ? null : payload);
    }

    /** The same as parseAuthResponse$default, under the name AccessTokenAuth calls. */
    public static AuthResult buildResult(AdsSlots parser, HttpResponse response, AuthState state, boolean isNewUser,
                                         AuthPayload payload, int mask) {
        return parseAuthResponse$default(parser, response, state, isNewUser, payload, mask);
    }

    public AuthResult parseAuthResponse(HttpResponse response, AuthState state, boolean isNewUser, AuthPayload payload) {
        JSONObject json = response.json;
        String accessToken = json.optString("access_token", null);
        if (accessToken == null) {
            throw sneakyThrow(new AnswerRequiredException(response, state));
        }
        return new AuthResult(accessToken, json.optString("secret", null), new UserId(json.optLong("user_id")), isNewUser,
                json.optInt("expires_in"), null, null, null, null, 0, null, 0, payload, null);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
