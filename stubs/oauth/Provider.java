// Stand-in for the sign-in SDK's sign-in providers (oauth.Provider): the provider a sign-in's result is reported
// under (VK: the maker's own account) and from, which turns the SDK's answer into the app's auth result.
package oauth;

import app.auth.model.AuthResult;
import vkauth.ApiText;

public enum Provider {
    VK;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** The auth result of the answer: its token, secret, user and lifetime; the rest at their defaults. */
        public AuthResult from(ApiText answer) {
            return new AuthResult(answer.accessToken, answer.secret, answer.userId, false, answer.expiresIn,
                    null, null, null, null, 0, null, 0, null, null, 16360);
        }
    }
}
