/*
 * Callback contract for sign-up screens: going back and picking a strategy from a token result.
 */
package app.auth;

import auth.askpassword.TokenResult;

public interface SignUpCallbacks extends com.vk.auth.main.c_2 {
    void onBack();
    void onStrategySelected(TokenResult result);
}
