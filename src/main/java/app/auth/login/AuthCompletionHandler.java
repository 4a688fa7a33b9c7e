/*
 * Handles the successful response of the authorization stream that AuthFlow starts. It copies the
 * access token and other response fields into the AuthData, then builds LoginParams from that
 * data. An AuthSessionListener wrapping the caller's callback goes to bh.c_2.a.a before the owning
 * flow's result listener receives the LoginParams.
 */
package app.auth.login;

import app.auth.AuthMetaInfo;
import app.auth.config.AuthConfigHolder;
import jh.b_2;
import app.listeners.ResultListener;
import auth4.v_2;
import app.auth.session.LoginParams;

public final class AuthCompletionHandler implements io.reactivex.functions.Consumer {
    public final AuthFlow owner;
    public final app.auth.verification.AuthData data;

    public final AuthMetaInfo authMetaInfo;

    public final boolean isSilent;

    public final ResultListener callback;

    public AuthCompletionHandler(AuthFlow owner, app.auth.verification.AuthData data, AuthMetaInfo authMetaInfo, boolean isSilent, ResultListener callback) {
        this.owner = owner;
        this.data = data;
        this.authMetaInfo = authMetaInfo;
        this.isSilent = isSilent;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        AuthFlow flow = owner;
        app.auth.verification.AuthData authData = data;
        AuthMetaInfo metaInfo = authMetaInfo;
        boolean silent = isSilent;
        ResultListener resultCallback = callback;
        // The cast assumes every emitted item is a v_2, and any other type throws
        // ClassCastException.
        v_2 response = (v_2) o;
        String accessToken = response.a;

        // update auth data with response
        authData.c = accessToken;
        authData.e = response.g;
        authData.f = response;

        // authInfo is built only when authData.a() returns non-null; otherwise LoginParams
        // receives null for it.
        String sid = authData.a();
        b_2 authInfo = sid != null ? b_2.b_3.b(b_2.e, AuthConfigHolder.getClientAppInfo(), sid, response, false, false, false, 56) : null;

        LoginParams loginParams = new LoginParams(silent, authData, authData.c, authInfo, metaInfo, null, 32);
        bh.c_2.a.a(new AuthSessionListener(resultCallback));

        flow.resultListener.onResult(loginParams);
    }
}
