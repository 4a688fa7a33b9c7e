package app.auth.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.auth.config.AuthConfigHolder;
import app.phone.ErrorMapper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter of the auth screens: holds the attached view and the screen's subscriptions,
 * shows loading while a subscribed task runs and shows a task's error on the view.
 */
public abstract class ApiText<V extends AuthView> implements AuthPresenter<V> {
    public final Context context = AuthConfigHolder.getContext();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public V view;

    public final V getView() {
        return this.view;
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getString(int resId) {
        return this.context.getString(resId);
    }

    /** The sign-up in progress, shared by the auth screens (AuthManager). */
    public final app.auth.SignUpData2 getSignUpData() {
        return app.auth.AuthManager.INSTANCE.getSignUpData();
    }

    public final com.vk.auth.main.b_2 getAuthDelegate() {
        return AuthConfigHolder.getMainRouter();
    }

    public final com.vk.auth.main.b_2 getAuthRouter() {
        return AuthConfigHolder.getMainRouter();
    }

    public final void addDisposable(Disposable disposable) {
        this.disposables.add(disposable);
    }

    /** The sign-up model the SDK was configured with. */
    public final com.vk.auth.main.a_2 getAuthSession() {
        return AuthConfigHolder.getAuthCallbacks();
    }

    /** The registration stat sender the host configured (the SDK's default sender, b_2$a_2$a). */
    public final com.vk.auth.main.b_2 getCallbacks() {
        return AuthConfigHolder.getMainRouter();
    }

    /** The callbacks of the steps the sign-up goes on with: the sign-in call a step hands them is run (signIn). */
    public final app.auth.AuthCallbacks getAuthCallbacks() {
        return new app.auth.AuthCallbacks() {
            @Override
            public void requestNewCode(jr.j_2<app.auth.model.AuthResult> result) {
                signIn(result);
            }

            @Override
            public void submitCode(String code, app.task.ApiManager2 authController, jr.j_2<app.auth.model.AuthResult> result) {
                signIn(result);
            }
        };
    }

    /** The sign-in screens' event bus, shared by all of them (a forgot-password request is posted on it; the sign-in host observes it). */
    public static final bus.EventBus EVENTS = new bus.EventBus();

    public final bus.EventBus.Events getEvents() {
        return EVENTS.events;
    }

    /** The router the presenter opens the next sign-in step through. */
    public final app.auth.ExistingProfileRouter getRouter() {
        return new app.auth.ExistingProfileRouter(this.context, getSignUpData(), AuthConfigHolder.getSignUpRouter());
    }

    /** The state of the sign-in flow in progress, shared by the auth screens (AuthManager). */
    public final app.auth.AuthState getStateHolder() {
        return app.auth.AuthManager.INSTANCE.getAuthState();
    }

    /** The accounts saved on the device that the login screens offer. */
    public final app.auth.SavedAccounts getUserState() {
        return app.auth.SavedAccounts.INSTANCE;
    }

    public final app.auth.SavedAccounts getSavedAccountsProvider() {
        return getUserState();
    }

    /**
     * Signs in with the state's params (a password grant and its fields); a success goes to the auth
     * listeners, and an error is shown on the view. The listener (the screens' ResultListener: its
     * refresh shows the incorrect-login error) is not told of a success.
     */
    public final void authenticate(app.oauth.AuthState authState, Listener listener, app.auth.AuthMetaInfo metaInfo) {
        if (metaInfo == null) {
            metaInfo = app.auth.AuthMetaInfo.EMPTY;
        }
        signIn(com.vk.auth.VkAuthFlow.instance.loginSilently(this.context, authState, metaInfo));
    }

    /** Runs a sign-in call: its success goes to the auth listeners, its error is shown on the view. */
    public final void signIn(Observable<app.auth.model.AuthResult> call) {
        addDisposable(subscribeTo(this, call, false, 1, null)
                .subscribe(answer -> {
                    // A sign-in that succeeded is told to the auth listeners (the sign-in host among them), as the
                    // silent sign-in's ResultHandler tells them.
                    app.auth.AuthManager.INSTANCE.notifyListeners(new fastlogin.NotifyAuthResultAction(answer));
                }, error -> onTaskFailed(this, error)));
    }

    /**
     * The code a check screen's user typed. A sign-in's second step (secondStep: its request) is sent again with the
     * code; else the code confirms the phone check (phoneCheck: its phone and session id), and the step the server's
     * answer names goes on (SignUpFlow.next): a sign-in by the confirmed session, or the sign-up's next screen.
     */
    public final void submitCheckCode(app.oauth.AuthState secondStep, app.verification.VerificationScreenData phoneCheck, String code) {
        if (secondStep != null) {
            secondStep.params.put("code", code);
            authenticate(secondStep, null, null);
            return;
        }
        authapi.AuthCommands commands = (authapi.AuthCommands) app.superapp.SuperappServices.getApi().authCommands;
        addDisposable(subscribeTo(this, commands.validatePhoneConfirm(phoneCheck.getSid(), phoneCheck.getPhone(), code), false, 1, null)
                .subscribe(answer -> {
                    app.auth.SignUpFlow flow = new app.auth.SignUpFlow(this.context, getSignUpData(),
                            AuthConfigHolder.getSignUpRouter(), new app.auth.SignUpStrategyInfo());
                    app.auth.SignUpFlow.SignUpStep step = flow.next(new app.auth.PhoneConfirmedInfo(phoneCheck, answer,
                            getAuthCallbacks(), answer.nextStep));
                    if (step != null) {
                        step.execute();
                    }
                }, error -> onTaskFailed(this, error)));
    }

    /** The password screens' name for authenticate. */
    public final void startAuth(app.oauth.AuthState authState, Listener listener, app.auth.AuthMetaInfo metaInfo) {
        authenticate(authState, listener, metaInfo);
    }

    /** authenticate with its defaults: bit 2 of mask takes no listener, bit 4 no meta info. */
    public static void execute(ApiText presenter, app.oauth.AuthState authState, ApiText.Listener listener,
            app.auth.AuthMetaInfo metaInfo, int mask, Object marker) {
        if ((mask & 2) != 0) {
            listener = null;
        }
        if ((mask & 4) != 0) {
            metaInfo = null;
        }
        presenter.authenticate(authState, listener, metaInfo);
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void saveState(Bundle outState) {
    }

    @Override
    public void release() {
        this.view = null;
    }

    @Override
    public void destroy() {
        this.disposables.dispose();
    }

    /**
     * Wraps a task so that the view shows loading from subscription (when showProgress is set)
     * until the task ends. Bit 1 of mask takes the default showProgress (true).
     */
    public static <T> Observable<T> subscribeTo(ApiText presenter, Observable<T> observable, boolean showProgress,
            int mask, Object marker) {
        if ((mask & 1) != 0) {
            showProgress = true;
        }
        return observable.doOnSubscribe(new DispatchConsumer(presenter, showProgress))
                .doFinally(new DispatchRunnable(presenter));
    }

    public static void onTaskStarted(ApiText presenter, boolean showProgress, Disposable disposable) {
        if (showProgress && presenter.view != null) {
            presenter.view.setLoading(true);
        }
    }

    public static void onTaskFinished(ApiText presenter) {
        if (presenter.view != null) {
            presenter.view.setLoading(false);
        }
    }

    public static void onTaskSubscribed(ApiText presenter, Disposable disposable) {
        presenter.addDisposable(disposable);
    }

    public static void onTaskFailed(ApiText presenter, Throwable error) {
        if (presenter.view != null) {
            presenter.view.showError(ErrorMapper.toVkError(presenter.context, error));
        }
    }

    /**
     * The screen's observer of the auth call it ran (the request's state and the answer): its one call refreshes
     * the screen after a refused login; nothing in the sign-in chain tells a refused login apart yet, so nothing calls it.
     */
    public abstract class Listener {
        public abstract void onAuthResult(app.oauth.AuthState authState, app.auth.model.AuthResult answer);
    }
}
