package passport.flow;

import app.auth.session.LoginParams;
import auth.askpassword.TokenResult;

/**
 * Opens the sign-in screens the passport flow needs: the login and the password prompt.
 */
public interface FlowRouter {
    void openAskPassword(TokenResult tokenResult);

    void openLogin(LoginParams loginParams);
}
