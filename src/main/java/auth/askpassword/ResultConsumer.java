/*
 * Single Rx Consumer that serves several AskPasswordPresenter callbacks, with the type code
 * choosing the branch. Subscription callbacks dismiss the view. Success callbacks store an
 * AuthAction in the presenter's authState, or notify AuthManager listeners, and then finish the
 * host. Error callbacks show the error, go back, or in the default branch are routed through
 * AuthErrorHandler or AnswerHandler. Each branch casts obj to the type that branch expects, so the
 * type code and the stream it is attached to must agree, or the cast fails.
 */
package auth.askpassword;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import analytics4.Analytics;
import app.auth.AuthManager;
import app.auth.SignUpData2;
import app.auth2.AnswerHandler;
import app.auth2.AuthErrorHandler;
import auth4.ExtendedSilentToken;
import errors.AnswerRequiredException;
import app.auth.model.AuthResult;
import events.AuthEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final AskPasswordPresenter presenter;

    public ResultConsumer(AskPasswordPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        // Stays null unless the AnswerRequiredException path finds an Activity, and in that path a
        // null here makes checkNotNull throw.
        Activity activity = null;
        switch (this.type) {
            // Cases 0, 4 and 7 receive a Disposable and only call view.onDismiss; the Disposable
            // itself is not used.
            case 0: {
                AskPasswordPresenter askPasswordPresenter = this.presenter;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(askPasswordPresenter, "this$0");
                askPasswordPresenter.view.onDismiss();
                return;
            }
            // A silent token is stored as a SilentTokenAction before host.finish, so authState
            // already holds the result by the time the host finishes.
            case 1: {
                AskPasswordPresenter askPasswordPresenter = this.presenter;
                ExtendedSilentToken extendedSilentToken = (ExtendedSilentToken) obj;
                Intrinsics.checkNotNullParameter(askPasswordPresenter, "this$0");
                Analytics.INSTANCE.track(AuthEvent.AuthEventType.PARTIAL_EXPAND_SUCCESS, null);
                Intrinsics.checkNotNullExpressionValue(extendedSilentToken, "extendedSilentToken");
                askPasswordPresenter.authState = new SilentTokenAction(extendedSilentToken);
                askPasswordPresenter.host.finish();
                return;
            }
            case 2:
                this.presenter.showError((Throwable) obj);
                return;
            // The error is not shown; the view is only sent back.
            case 3: {
                AskPasswordPresenter askPasswordPresenter = this.presenter;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(askPasswordPresenter, "this$0");
                askPasswordPresenter.view.onBack();
                return;
            }
            case 4: {
                AskPasswordPresenter askPasswordPresenter = this.presenter;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(askPasswordPresenter, "this$0");
                askPasswordPresenter.view.onDismiss();
                return;
            }
            // receivedAt is the wall-clock time when this consumer runs, not a time given by the
            // server. With expiresIn 3600 received at time T, the token counts as obtained at T.
            // The state is stored before host.finish, as in case 1.
            case 5: {
                AskPasswordPresenter askPasswordPresenter = this.presenter;
                AuthResult authResult = (AuthResult) obj;
                Intrinsics.checkNotNullParameter(askPasswordPresenter, "this$0");
                Analytics.INSTANCE.track(AuthEvent.AuthEventType.PARTIAL_EXPAND_SUCCESS, null);
                String accessToken = authResult.accessToken;
                int expiresIn = authResult.expiresIn;
                long currentTimeMillis = System.currentTimeMillis();
                askPasswordPresenter.authState = new NewTokenAction(accessToken, expiresIn, currentTimeMillis);
                askPasswordPresenter.host.finish();
                return;
            }
            case 6:
                this.presenter.showError((Throwable) obj);
                return;
            case 7: {
                AskPasswordPresenter askPasswordPresenter = this.presenter;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(askPasswordPresenter, "this$0");
                askPasswordPresenter.view.onDismiss();
                return;
            }
            // Unlike cases 1 and 5, this does not set authState; it passes the result to
            // AuthManager's listeners through an AuthResultConsumer and then finishes.
            case 8: {
                AskPasswordPresenter askPasswordPresenter = this.presenter;
                AuthResult authResult = (AuthResult) obj;
                Intrinsics.checkNotNullParameter(askPasswordPresenter, "this$0");
                AuthManager.INSTANCE.notifyListeners(new AuthResultConsumer(authResult));
                askPasswordPresenter.host.finish();
                return;
            }
            // Default branch for type 9 and above: it needs the sign-up state and a
            // FragmentActivity, which are found before the exception type is checked, so even the
            // AnswerRequiredException path throws if no FragmentActivity is reachable.
            default: {
                AskPasswordPresenter askPasswordPresenter = this.presenter;
                Throwable error = (Throwable) obj;
                Objects.requireNonNull(askPasswordPresenter);
                SignUpData2 signUpData = AuthManager.INSTANCE.getAuthState().signUpData;
                // Unwrap the context until a FragmentActivity is reached
                Context context = askPasswordPresenter.context;
                boolean isFragmentActivity;
                // Walks down the getBaseContext chain. Suppose a theme wrapper sits around a
                // FragmentActivity: the first pass sees a ContextWrapper and steps down, and the
                // second finds the FragmentActivity and stops. The walk also stops at the first
                // context that is not a wrapper.
                while (true) {
                    isFragmentActivity = context instanceof FragmentActivity;
                    if (isFragmentActivity || !(context instanceof ContextWrapper)) {
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context.baseContext");
                }
                Activity fragmentActivity = isFragmentActivity ? (Activity) context : null;
                // Throws when the walk ended without a FragmentActivity.
                Intrinsics.checkNotNull(fragmentActivity);
                AuthErrorHandler errorHandler = new AuthErrorHandler((FragmentActivity) fragmentActivity, new RunAuthReference(askPasswordPresenter));
                // An answer-required error goes to AnswerHandler, which gets the request, the
                // payload and the presenter's disposables. The generic handler is not tried here.
                if (error instanceof AnswerRequiredException) {
                    // Unwrap the context until an Activity is reached
                    Context activityContext = askPasswordPresenter.context;
                    boolean isActivity;
                    // The same walk as above, this time stopping at any Activity, because
                    // AnswerHandler takes a plain Activity.
                    while (true) {
                        isActivity = activityContext instanceof Activity;
                        if (isActivity || !(activityContext instanceof ContextWrapper)) {
                            break;
                        }
                        activityContext = ((ContextWrapper) activityContext).getBaseContext();
                        Intrinsics.checkNotNullExpressionValue(activityContext, "context.baseContext");
                    }
                    if (isActivity) {
                        activity = (Activity) activityContext;
                    }
                    Intrinsics.checkNotNull(activity);
                    AnswerHandler answerHandler = new AnswerHandler(activity, signUpData.currentState, new AuthStateInvoker(askPasswordPresenter), new AskPasswordCloseAction(askPasswordPresenter));
                    AnswerRequiredException exception = (AnswerRequiredException) error;
                    answerHandler.handleAnswer((app.signup.HttpResponse) exception.request, exception.payload, askPasswordPresenter.disposables);
                    return;
                }
                // Falls back to the presenter's own error display only when the handler reports
                // that it did not handle the error.
                if (!AuthErrorHandler.handleError$default(errorHandler, error, signUpData.currentState, IgnoreAuthResult.INSTANCE, EmptyAction.INSTANCE, null, 16)) {
                    askPasswordPresenter.showError(error);
                }
                return;
            }
        }
    }
}
