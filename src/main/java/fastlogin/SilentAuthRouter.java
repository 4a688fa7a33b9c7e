/*
 * Starts a silent sign-in for a user described by provider info and routes the outcome to an
 * AuthCallbacks object. When the SDK core reports a tracking provider other than NONE, the
 * provider name is validated in a Single built from a callable, given the main-thread scheduler
 * and wrapped in a progress dialog; the observer of that Single is returned. Otherwise the
 * provider's app id is stored, the auth flow builds the auth stream, and subscribeAuth attaches
 * ResultHandler, ErrorHandlerAction and ConnectHandler to it inside a new composite disposable,
 * which is returned.
 */
package fastlogin;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.util.Objects;

import app.auth.AuthMetaInfo;
import com.vk.auth.VkAuthFlow;

import app.auth.VkSdkCore;

import app.auth.connect.ConnectHandler;

import app.auth.login.ResultDispatcher;

import app.auth2.AuthErrorHandler;

import app.auth.handlers.ErrorHandlerAction;

import app.auth.log.LogConsumer;

import app.auth.profile.ProviderInfo;

import auth.provider.AuthServiceType;

import auth.provider.ProviderValidator;

import app.auth.model.AuthResult;

import app.auth.session.ResultConsumer;

import app.oauth.AuthState;

import ui.dialog.Dialogs;

import app.wrap.TaggedHolder;

import util.Pure;

import app.superapp.SuperappServices;

import auth2.RequestParams;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SilentAuthRouter {
    public final FragmentActivity activity;
    public final AuthCallbacks handler;
    /**
     * Error handler built lazily by ServiceFactory from the activity and a no-op consumer.
     */
    public final Lazy<AuthErrorHandler> serviceLazy;

    /**
     * Base callbacks with empty defaults for start, cancel, success and finish. onError,
     * onPhoneRequired and onNetworkError throw a NullPointerException unless overridden, so a
     * subclass must override them before those paths can run.
     */
    public static class AuthCallbacks {
        public void onCancelled() {
        }

        public void onError(Throwable th, String str) {
            throw null;
        }

        public void onPhoneRequired(String str) {
            throw null;
        }

        public void onStart() {
        }

        public void onNetworkError(IOException iOException, String str) {
            throw null;
        }

        /** The auth stream is subscribed (ResultHandler): the flow starts. */
        public void onAuthStarted() {
            onStart();
        }

        public void onAuthSuccess(AuthResult authResult) {
        }

        public void onFinish() {
        }

        // Lets a subclass replace the auth stream; null keeps the default handling
        public jr.j_2<AuthResult> interceptAuth(Context context, jr.j_2<AuthResult> observable) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(observable, "observable");
            return null;
        }

        // The names the flow's callers use (ActionTask, DispatchRunnable, ResultHandler,
        // TaggedCallback); each hands on to the hook above of the same meaning.

        /** The auth flow starts. */
        public void execute() {
            onStart();
        }

        /** The user cancelled. */
        public void cancel() {
            onCancelled();
        }

        /** An auth result arrived. */
        public void handle(AuthResult authResult) {
            onAuthSuccess(authResult);
        }

        /** The progress ends (the flow is done or failed). */
        public void hideProgress() {
            onFinish();
        }

        /**
         * Network errors pass their cause and text to onNetworkError, which throws unless
         * overridden.
         */
        public void showNetworkError(IOException cause, String text) {
            onNetworkError(cause, text);
        }

        /** An error with a text only. */
        public void showError(String message) {
            onError(null, message);
        }

        public void showAuthError(Throwable th, String text) {
            onError(th, text);
        }

        /** The auth flow ended for good (after a final error); nothing by default. */
        public void onFlowFinished() {
        }

        /** A message for the user that is no error; nothing by default. */
        public void showMessage(String message) {
        }

        /** The sign-in is to be asked for again; nothing by default. */
        public void retryLogin() {
        }
    }

    public SilentAuthRouter(FragmentActivity fragmentActivity, AuthCallbacks authCallbacks) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        this.activity = fragmentActivity;
        this.handler = authCallbacks;
        // The lazy delays creating the error handler until first access, so building the router
        // does not create it.
        this.serviceLazy = LazyKt.lazy(new ServiceFactory());
    }

    final class ServiceFactory extends Lambda<AuthErrorHandler> implements Function0<AuthErrorHandler> {
        ServiceFactory() {
            super(0);
        }

        @Override
        public final AuthErrorHandler invoke() {
            return new AuthErrorHandler(SilentAuthRouter.this.activity, NoOpObservableConsumer.INSTANCE);
        }
    }

    public final void subscribeAuth(ProviderInfo providerInfo, jr.j_2<AuthResult> observable, AuthMetaInfo authMetaInfo, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        // When the composite is already disposed, callbacks get onCancelled and nothing is
        // subscribed.
        if (compositeDisposable.isDisposed()) {
            this.handler.onCancelled();
            return;
        }
        // A non-null stream from interceptAuth replaces the default chain entirely, so
        // ResultHandler kind 0 and ErrorHandlerAction are not attached to it. The consumers in the
        // subscribe call below are attached in both cases.
        jr.j_2<AuthResult> intercepted = this.handler.interceptAuth(this.activity, observable);
        // The subscription is added to the composite, so disposing the composite cancels it.
        // Results go to ResultHandler kind 1, and errors go to ConnectHandler along with the
        // provider info, meta info and composite.
        Pure.addTo((intercepted == null
                        ? observable.m(new ResultHandler(this, 0)).n(new ErrorHandlerAction(this))
                        : intercepted)
                .B(new ResultHandler(this, 1), new ConnectHandler(this, providerInfo, authMetaInfo, compositeDisposable), io.reactivex.internal.functions.Functions.EMPTY_ACTION),
                compositeDisposable);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public final io.reactivex.disposables.Disposable startSilentAuth(ProviderInfo providerInfo, AuthMetaInfo authMetaInfo) {
        Intrinsics.checkNotNullParameter(providerInfo, "silentAuthInfo");
        io.reactivex.disposables.Disposable disposable;
        // The branch depends on the tracking provider the SDK core reports at call time.
        if (VkSdkCore.instance.getTrackingProvider() != AuthServiceType.NONE) {
            ProviderValidator providerValidator = new ProviderValidator(new TaggedHolder(this.activity));
            String provider = providerInfo.provider;
            // A provider info without a provider name is rejected with an exception before
            // anything is subscribed.
            if (provider == null) {
                throw new IllegalArgumentException("Provided user without provider info. User have to be retrieved using IPC.");
            }
            TaggedHolder holder = providerValidator.holder;
            java.util.concurrent.Callable<String> callable = () -> providerValidator.validateProvider(provider);
            jr.q_2 single = new wr.m_2<>(callable).m(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            Objects.requireNonNull(holder);
            // Shows the progress dialog on the holder's activity, which is this router's activity.
            jr.u_2 withProgress = Dialogs.withDialogCompletable(single, (FragmentActivity) holder.target, 0L, null, 6);
            LogConsumer logConsumer = LogConsumer.INSTANCE;
            ResultConsumer resultConsumer = ResultConsumer.INSTANCE;
            ResultDispatcher dispatcher = new ResultDispatcher(providerValidator);
            // The observer takes the result consumer and a dispatcher bound to the validator. It
            // is also what this method returns, so disposing it ends this path.
            qr.h_2 observer = new qr.h_2<>(resultConsumer, dispatcher);
            disposable = observer;
            Objects.requireNonNull(disposable, "observer is null");
            // If subscribing fails, a NullPointerException is rethrown as is. Any other throwable
            // is first checked for being fatal, then wrapped as the cause of a new
            // NullPointerException.
            try {
                withProgress.b(new wr.n_2.a_2<>(observer, logConsumer));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                SuperappServices.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } else {
            io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
            Integer num = providerInfo.appId;
            // Example: an appId of 7 stores 7, and a null appId stores 0. ResultHandler resets the
            // value to 0 after a successful result.
            RequestParams.providerAppId = num != null ? num.intValue() : 0;
            VkAuthFlow authFlow = VkAuthFlow.instance;
            FragmentActivity activity = this.activity;
            EmptyList skippedSteps = EmptyList.INSTANCE;
            Intrinsics.checkNotNullParameter(skippedSteps, "skippedSteps");
            // A fresh auth state whose skipped steps stay empty, because the list added is empty.
            AuthState authState = new AuthState(null);
            authState.skippedSteps.addAll(skippedSteps);
            subscribeAuth(providerInfo, VkAuthFlow.authWithSilentUser(authFlow, activity, authState, providerInfo, authMetaInfo, null, 16), authMetaInfo, compositeDisposable);
            // This composite owns the subscription made in subscribeAuth, so disposing it cancels
            // the auth stream.
            disposable = compositeDisposable;
        }
        return disposable;
    }
}
