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
     * Signs in with the request state through the sign-in flow; the answer goes to the listener, a failure
     * to the view, which shows loading while it runs.
     */
    public final void startAuth(app.oauth.AuthState authState, Listener listener, app.auth.AuthMetaInfo authMetaInfo) {
        addDisposable(subscribeTo(this, com.vk.auth.VkAuthFlow.instance.loginSilently(context, authState, authMetaInfo), true, 0, null)
                .subscribe(answer -> listener.onAuthResult(authState, answer), error -> onTaskFailed(this, error)));
    }

    /** Receives the result of an auth started by the presenter. */
    /** Told the result of an auth call the presenter ran: the request's state and the answer. */
    public abstract class Listener {
        public abstract void onAuthResult(app.oauth.AuthState authState, app.auth.model.AuthResult answer);
    }
}
