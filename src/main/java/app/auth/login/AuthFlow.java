package app.auth.login;

import app.auth.AuthMetaInfo;
import app.auth.config.AuthConfigHolder;
import app.auth.flow.DispatchRunnable;
import app.listeners.ResultListener;
import kotlin.text.StringsKt;

public final class AuthFlow {

    public final io.reactivex.disposables.Disposable startAuthorization(app.auth.verification.AuthData authData, AuthMetaInfo authMetaInfo, boolean isSilent, ResultListener callback) {
        com.vk.auth.main.a_2 signUpModel = AuthConfigHolder.getAuthCallbacks();
        String authToken = authData.a();

        // When the token is null or StringsKt.isBlank accepts it, returnLogin stays false and signUpModel's
        // password setting is never consulted.
        boolean tokenMissing = authToken == null || StringsKt.isBlank(authToken);
        boolean returnLogin = tokenMissing ? false : signUpModel.isWithPassword();

        // Success goes to AuthCompletionHandler and failure to the session ResultDispatcher. Both receive
        // callback, so the caller learns either outcome.
        return com.vk.auth.main.a_2.a_3.a(signUpModel, authData.c, authToken, false, returnLogin, false, false, 48, null)
                .m(new ResultDispatcher(this))
                .j(new DispatchRunnable(this))
                .B(new AuthCompletionHandler(this, authData, authMetaInfo, isSilent, callback), new app.auth.session.ResultDispatcher(this, callback), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
    }

    public final AuthView view;

    public final AuthResultListener resultListener;

    public AuthFlow(AuthView view, AuthResultListener resultListener) {
        this.view = view;
        this.resultListener = resultListener;
    }
}
