/*
 * Holds what auth routing needs: providers that fetch the current view, the presenter provider and
 * builder data on demand, a delegate for auth actions, metadata, a shared disposable container and
 * an AnswerHandler. The view is never stored; getView asks viewProvider every time, so when no
 * view is present, routing code gets null and error display is skipped.
 */
package app.auth.flow;

import android.content.Context;

import app.auth.AuthCallbacks;
import app.auth.AuthMetaInfo;
import app.auth.BuilderFinisher;
import app.auth.PresenterProvider;

import kotlin.Unit;

import app.oauth.AuthState;

import app.signup.AuthData;

import ss.m_2;

import app.auth2.AnswerHandler;

import app.phone.ErrorMapper;
import kotlin.jvm.internal.Intrinsics;

public class AuthRouter extends DisposableHolder {
    /**
     * Called on each getView, so the result is whatever view is current at that moment.
     */
    public final rs.a_2<AuthView> viewProvider;
    public final rs.a_2<PresenterProvider> presenterProvider;
    public final AuthCallbacks authActionsDelegate;
    public final rs.a_2<BuilderFinisher> dataProvider;
    public final AuthMetaInfo authMetaInfo;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final Context appContext;
    public final AnswerHandler authHandler;

    public AuthRouter(Context context, rs.a_2<? extends AuthView> viewProvider, rs.a_2<? extends PresenterProvider> presenterProvider, AuthCallbacks authActionsDelegate, rs.a_2<? extends BuilderFinisher> dataProvider, AuthMetaInfo authMetaInfo, io.reactivex.disposables.CompositeDisposable disposables) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(authActionsDelegate, "authActionsDelegate");
        Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");
        Intrinsics.checkNotNullParameter(disposables, "disposables");
        this.viewProvider = (rs.a_2<AuthView>) viewProvider;
        this.presenterProvider = (rs.a_2<PresenterProvider>) presenterProvider;
        this.authActionsDelegate = authActionsDelegate;
        this.dataProvider = (rs.a_2<BuilderFinisher>) dataProvider;
        this.authMetaInfo = authMetaInfo;
        this.disposables = disposables;
        // Only the application context is stored, so a passed activity is not referenced by this
        // field.
        this.appContext = context.getApplicationContext();
        // Errors reported by the handler are shown on whichever view is current, and dropped when
        // there is none.
        final class ErrorCallback extends m_2 implements rs.l_2 {
            @Override
            public final Object b(Object o) {
                ErrorMapper.VkError error = (ErrorMapper.VkError) o;
                Intrinsics.checkNotNullParameter(error, "it");
                AuthView authView = AuthRouter.this.getView();
                if (authView != null) {
                    authView.showError(error);
                }
                return Unit.INSTANCE;
            }

            public ErrorCallback() {
                super(1);
            }
        }
        this.authHandler = new AnswerHandler(context, authMetaInfo, new ErrorCallback(), null);
    }

    /**
     * Does nothing when no view is available.
     */
    public void showErrorDialog(String message) {
        AuthView authView = getView();
        if (authView != null) {
            authView.showErrorDialog(message);
        }
    }

    public void onAuthResult(AuthState state, AuthData data) {
        throw null;
    }

    public final AuthView getView() {
        return this.viewProvider.invoke();
    }
}
