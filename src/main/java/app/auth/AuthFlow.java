/*
 * Contract for a sign-in flow that runs between start and stop, reports to one AuthListener2,
 * stores login credentials and answers whether a login is cached.
 */
package app.auth;

import android.content.Context;

public interface AuthFlow {
    void softReset();

    int getState();

    void handleNotification(String url);

    boolean isCached(String login);

    void softStop();

    void softStart();

    void reset();

    void setListener(AuthListener2 listener);

    void start(Context context, boolean isPhoneFlow);

    void stop();

    void storeCredentials(String login, String password);
}
