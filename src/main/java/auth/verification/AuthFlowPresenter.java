package auth.verification;

import android.os.Bundle;

import app.auth.flow.ApiText;
import app.phone.ErrorMapper;
import auth4.AuthConfirmResponse;

import java.util.concurrent.TimeUnit;

/**
 * Base presenter of a code-entry screen (AuthConfirmPresenter): holds the code state shown and the
 * auth state that led here, runs the code state's timer and shows a request's error on the view.
 */
public abstract class AuthFlowPresenter<V extends AuthFlowContract> extends ApiText<V> {

    private static final String KEY_CODE_STATE = "codeState";

    public CodeState codeState;
    public final AuthState authState;
    /** The last code the user submitted. */
    public String code;
    /** When the current code was last requested (ms). */
    public long codeRequestedAt;
    private io.reactivex.disposables.Disposable timer;

    public AuthFlowPresenter(CodeState codeState, Bundle savedInstanceState, AuthState authState) {
        CodeState saved = savedInstanceState != null ? savedInstanceState.getParcelable(KEY_CODE_STATE) : null;
        this.codeState = saved != null ? saved : codeState;
        this.authState = authState;
    }

    /** The screen starts; a fresh start (not restored) runs the timer of the code state it was given. */
    public void onStart(boolean savedInstance) {
        if (!savedInstance) {
            startTimer();
        }
    }

    public void submitCode(String code) {
        this.code = code;
    }

    /** The server confirmed the code: the code state's timer is no longer needed. */
    public void onConfirmResponse(AuthConfirmResponse response) {
        stopTimer();
    }

    public final AuthState getAuthState() {
        return this.authState;
    }

    public final CodeState getCodeState() {
        return this.codeState;
    }

    public void showCodeState(CodeState codeState) {
        this.codeState = codeState;
    }

    public void onCodeRequested() {
        this.codeRequestedAt = System.currentTimeMillis();
    }

    /** When a timed code state's timeout runs out, its next state is shown. */
    public void startTimer() {
        stopTimer();
        if (!(this.codeState instanceof CodeState.TimedCodeState)) {
            return;
        }
        final CodeState.TimedCodeState timed = (CodeState.TimedCodeState) this.codeState;
        final long left = Math.max(0L, timed.startedAt + timed.timeoutMillis - System.currentTimeMillis());
        this.timer = jr.j_2.t(left, TimeUnit.MILLISECONDS)
                .w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .A(ignored -> showCodeState(timed.createNextState()), error -> { });
        subscribe(this.timer);
    }

    private void stopTimer() {
        if (this.timer != null) {
            this.timer.dispose();
            this.timer = null;
        }
    }

    /** Shows a failed request's error on the view (sid: the session the request was made for). */
    public void handleError(String sid, Throwable error) {
        if (this.view != null) {
            this.view.showError(ErrorMapper.toVkError(this.context, error));
        }
    }

    public final void subscribe(io.reactivex.disposables.Disposable disposable) {
        addDisposable(disposable);
    }

    @Override
    public com.vk.auth.main.b_2.c_2 getAuthScreen() {
        return com.vk.auth.main.b_2.c_2.UNKNOWN;
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putParcelable(KEY_CODE_STATE, this.codeState);
    }

    /**
     * Shows loading on the view while the task runs (from subscription to its end). Bit 1 of mask
     * takes the default showProgress (true).
     */
    public static <T> jr.j_2<T> withLoading$default(AuthFlowPresenter presenter, jr.j_2<T> observable, boolean showProgress,
            int mask, Object marker) {
        final boolean progress = (mask & 1) != 0 || showProgress;
        return observable.m(disposable -> {
            if (progress && presenter.view != null) {
                presenter.view.setLoading(true);
            }
        }).k(() -> {
            if (presenter.view != null) {
                presenter.view.setLoading(false);
            }
        });
    }
}
