package auth.token;

import app.auth.model.AuthResult;
import app.base.ApiRequest;
import app.task.ApiManager2;
import app.task.ApiRequestSpec;
import com.vk.dto.common.id.UserId;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs in with an exchange token of a known user (API method auth.exchange) and gives the
 * answer's access token as an AuthResult. The user id goes with it unless it is UserId.DEFAULT.
 */
public final class ExchangeRequest extends ApiRequest<AuthResult> {
    /** Who asked for the exchange. */
    public enum Initiator {
        NO_INITIATOR
    }

    public final String apiHost;
    public final UserId userId;
    public final String exchangeToken;
    public final int appId;
    public final Initiator initiator;

    public ExchangeRequest(String apiHost, UserId userId, String exchangeToken, int appId, Initiator initiator) {
        Intrinsics.checkNotNullParameter(exchangeToken, "exchangeToken");
        this.apiHost = apiHost;
        this.userId = userId;
        this.exchangeToken = exchangeToken;
        this.appId = appId;
        this.initiator = initiator;
    }

    @Override
    public Object execute(ApiManager2 manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        ApiRequestSpec.Builder builder = new ApiRequestSpec.Builder();
        builder.url = manager.getMethodUrl("auth.exchange");
        builder.requiresAuth = false;
        builder.add("client_id", String.valueOf(this.appId));
        builder.add("exchange_token", this.exchangeToken);
        if (this.userId != null && !UserId.DEFAULT.equals(this.userId)) {
            builder.add("user_id", String.valueOf(this.userId.getValue()));
        }
        builder.add("v", manager.session.apiVersion);
        return manager.sendRequest(new ApiRequestSpec(builder), null, ExchangeRequest::parseAuth);
    }

    /**
     * The sign-in answer the auth requests share: response.access_token and response.user_id are
     * required; secret, expires_in and sid are optional.
     */
    static AuthResult parseAuth(JSONObject json) throws JSONException {
        JSONObject response = json.getJSONObject("response");
        return new AuthResult(response.getString("access_token"), response.optString("secret", null),
                new UserId(response.getLong("user_id")), false, response.optInt("expires_in"), null, null, null,
                response.optString("sid", null), 0, null, 0, null, null);
    }
}
