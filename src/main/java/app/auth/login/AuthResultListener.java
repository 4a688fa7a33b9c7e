/*
 * Receives the LoginParams that AuthCompletionHandler builds from a successful authorization
 * response.
 */
package app.auth.login;

import app.auth.session.LoginParams;

public interface AuthResultListener {

    void onResult(LoginParams authCredentials);
}
