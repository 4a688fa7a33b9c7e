package exchange;

import com.vk.dto.common.id.UserId;

import yb.b_2;

/**
 * One user's exchange token in the answer of auth.getExchangeToken.
 */
public final class UserToken {
    @b_2("user_id")
    private UserId userId;

    @b_2("token")
    private String token;

    public final UserId getUserId() {
        return this.userId;
    }

    public final String getToken() {
        return this.token;
    }
}
