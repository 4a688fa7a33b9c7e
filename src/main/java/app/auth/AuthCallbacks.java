/*
 * Declares the two code callbacks of a sign-in step, asking for a new code and submitting an
 * entered one, each reporting through a j_2 of AuthResult.
 */
package app.auth;

import app.auth.model.AuthResult;
import app.task.ApiManager2;

import jr.j_2;

public interface AuthCallbacks {

    public static final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
        /**
         * Both methods do nothing, so no result ever arrives through them.
         */
        public static final AuthCallbacks DEFAULT = new AuthCallbacks() {
            @Override
            public final void requestNewCode(j_2<AuthResult> result) {
            }

            @Override
            public final void submitCode(String code, ApiManager2 authController, j_2<AuthResult> result) {
            }
        };
    }

    void requestNewCode(j_2<AuthResult> result);

    void submitCode(String code, ApiManager2 authController, j_2<AuthResult> result);
}
