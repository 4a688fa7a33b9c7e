package ru.pelraro.auth.sdk.ui;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import ru.pelraro.auth.sdk.OAuthParams;

/**
 * Stand-in for the mail sign-in SDK's OAuth web login. The maker's sign-in pages can't be had here,
 * so start() ends the login at once: the listener (the host activity) gets RESULT_CANCELED.
 */
public class AuthView {

    public interface AuthViewListener {
        void onResult(int resultCode, Intent data);
    }

    private final Activity activity;
    private final OAuthParams params;
    private String cookieHost;
    private List<String> cookies;
    private String login;
    private String oAuthHost;

    public AuthView(Activity activity) {
        this(activity, null);
    }

    public AuthView(Activity activity, OAuthParams params) {
        this.activity = activity;
        this.params = params;
    }

    public void setCookies(String host, List<String> cookies) {
        this.cookieHost = host;
        this.cookies = cookies;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setOAuthHost(String oAuthHost) {
        this.oAuthHost = oAuthHost;
    }

    public void start() {
        ((AuthViewListener) activity).onResult(Activity.RESULT_CANCELED, null);
    }
}
