/*
 * Reactive callbacks for AlroRaPresenter, with the type given at construction choosing which
 * branch accept runs. Type 0 takes an AuthResponse and stores its session id on the presenter.
 * Type 1 takes a failure and reports it to the verification flow. Any other type takes a new
 * CodeState, copies its code length into the presenter's auth state and then refreshes the
 * presenter. All branches act on the one presenter passed in, so they share its session id,
 * entered code and auth state.
 */
package alrora;

import auth4.AuthResponse;

import api.ApiException;

import auth.verification.AuthState;
import auth.verification.CodeState;
import auth.verification.ResendSmsFailedAction;
import auth.verification.SmsAlreadySentAction;
import auth.verification.VerificationFlow;

import com.vk.auth.main.b_2$a_2$a;

import app.font.Intrinsics;

import java.util.Objects;

import mr.Consumer;

import stats.StatsScreen;

import util.Pure;

public final class PassportResultHandler implements Consumer {
    public final int type;
    public final AlroRaPresenter presenter;

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                AlroRaPresenter presenter = this.presenter;
                AuthResponse response = (AuthResponse) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Overwrites any earlier session id with the one from this response.
                presenter.sessionId = response.sid;
                // Throws NullPointerException when the presenter has no auth callback.
                Objects.requireNonNull(presenter.getAuthCallback());
                return;
            }
            case 1: {
                AlroRaPresenter presenter = this.presenter;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                VerificationFlow flow = presenter.getVerificationFlow();
                Objects.requireNonNull(flow);
                StatsScreen screen;
                // A failed-resend action is dispatched for every error; the same stats screen
                // instance is reused for the second action below.
                flow.dispatch(new ResendSmsFailedAction(screen = StatsScreen.INSTANCE));
                // Only network errors from the API add the sms-already-sent action, and it comes
                // after the failed-resend one.
                if (error instanceof ApiException && Pure.isNetworkError((ApiException) error)) {
                    VerificationFlow flow2 = presenter.getVerificationFlow();
                    Objects.requireNonNull(flow2);
                    flow2.dispatch(new SmsAlreadySentAction(screen));
                }
                com.vk.auth.main.b_2 authCallback = presenter.getAuthCallback();
                Intrinsics.checkNotNullExpressionValue(error, "it");
                // Throws NullPointerException when the callback is null and ClassCastException
                // when it is not a b_2$a_2$a.
                Objects.requireNonNull((b_2$a_2$a) authCallback);
                return;
            }
            default: {
                AlroRaPresenter presenter = this.presenter;
                CodeState codeState = (CodeState) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                if (codeState instanceof CodeState.SmsCodeState) {
                    // Only SMS states clear the entered code; call states keep it.
                    presenter.enteredCode.setValue(null);
                    int codeLength = ((CodeState.SmsCodeState) codeState).codeLength;
                    AuthState authState = presenter.getAuthState();
                    // Extended auth states keep the length in their params and simple ones keep it
                    // on themselves; any other auth state is left unchanged. Example: an SMS state
                    // with codeLength 6 under a Simple auth state sets that state's codeLength to
                    // 6.
                    if (authState instanceof AuthState.Extended) {
                        ((AuthState.Extended) presenter.getAuthState()).params.codeLength = codeLength;
                    } else if (authState instanceof AuthState.Simple) {
                        ((AuthState.Simple) presenter.getAuthState()).codeLength = codeLength;
                    }
                }
                // Call states update the length the same way but, unlike SMS states, do not reset
                // the entered code.
                if (codeState instanceof CodeState.CallState) {
                    int codeLength = ((CodeState.CallState) codeState).codeLength;
                    AuthState authState = presenter.getAuthState();
                    if (authState instanceof AuthState.Extended) {
                        ((AuthState.Extended) presenter.getAuthState()).params.codeLength = codeLength;
                    } else if (authState instanceof AuthState.Simple) {
                        ((AuthState.Simple) presenter.getAuthState()).codeLength = codeLength;
                    }
                }
                Intrinsics.checkNotNullExpressionValue(codeState, "it");
                // The state is stored before the timer and view are refreshed, so both refreshes
                // run after the new length and state are in place.
                presenter.setCodeState(codeState);
                presenter.updateTimer();
                presenter.updateView();
                return;
            }
        }
    }

    public PassportResultHandler(AlroRaPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }
}
