package exchange;

import java.util.List;

import yb.b_2;

/**
 * The answer of auth.getExchangeToken: the exchange tokens of the users signed in, one a user.
 */
public final class TokenHolder {
    @b_2("users_exchange_tokens")
    private List<UserToken> tokens;

    public final List<UserToken> getTokens() {
        return this.tokens;
    }
}
