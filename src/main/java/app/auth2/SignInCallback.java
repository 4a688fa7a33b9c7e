/*
 * Consumer for the outcome of the validation request that AnswerHandler starts for SMS and
 * CALL_RESET challenges. Kind 0 receives the response, links the resolved code states into a chain
 * and opens the validation screen. Kind 1 receives the error, then either opens the screen with
 * the fallback state or reports the error through onError. Both kinds carry the same values taken
 * from the answer: auth state, phone mask, validation sid, retry flag and fallback factory.
 */
package app.auth2;

import android.content.Context;

import api.ApiException;

import apiutil.ApiCall;

import auth4.AuthResponse;

import app.oauth.AuthState;

import auth.verification.CodeState;

import kotlin.Unit;

import java.util.Objects;

import rs.l_2;

import app.phone.ValidationStateFactory;
import app.phone.ErrorMapper;
import kotlin.jvm.internal.Intrinsics;

public final class SignInCallback implements io.reactivex.functions.Consumer {
    /**
     * Set only by which constructor is used: 0 for responses, 1 for errors.
     */
    public final int kind;
    public final AnswerHandler handler;
    public final AuthState authState;
    public final String phoneMask;
    public final String validationSid;
    /**
     * Yields a new CodeState on each invoke and is invoked at most once per accept.
     */
    public final rs.a_2 fallbackCodeState;
    public final boolean retry;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                AnswerHandler handler = this.handler;
                rs.a_2 fallbackCodeState = this.fallbackCodeState;
                AuthState authState = this.authState;
                String phoneMask = this.phoneMask;
                String validationSid = this.validationSid;
                boolean retry = this.retry;
                AuthResponse authResponse = (AuthResponse) obj;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                Intrinsics.checkNotNullParameter(fallbackCodeState, "$fallbackCodeState");
                Intrinsics.checkNotNullParameter(authState, "$authState");
                Intrinsics.checkNotNullParameter(phoneMask, "$phoneMask");
                Intrinsics.checkNotNullParameter(validationSid, "$validationSid");
                rs.a_2<Unit> onStart = handler.onStart;
                if (onStart != null) {
                    onStart.invoke();
                }
                // The fallback is built before the response check, so it serves as resolveState's
                // default and as the screen's state when there is no response.
                CodeState codeState = (CodeState) fallbackCodeState.invoke();
                Intrinsics.checkNotNullParameter(codeState, "fallback");
                if (authResponse != null) {
                    // The states form a doubly linked chain, current, then a ResendCodeState, then
                    // next, and the screen starts at current.
                    CodeState currentState = ValidationStateFactory.resolveState(authResponse.codeType, codeState, authResponse);
                    CodeState resendCodeState = new CodeState.ResendCodeState(0, 0L);
                    CodeState nextState = ValidationStateFactory.resolveState(authResponse.nextCodeType, codeState, authResponse);
                    Intrinsics.checkNotNullParameter(nextState, "nextCodeState");
                    nextState.previous = resendCodeState;
                    resendCodeState.next = nextState;
                    // resolveState must return a non-null state for the current code type, or this
                    // throws.
                    Objects.requireNonNull(currentState);
                    resendCodeState.previous = currentState;
                    currentState.next = resendCodeState;
                    codeState = currentState;
                }
                // The expected code length comes from the response, or 0 when there is none.
                handler.router.openValidateWithAuthState(authState, phoneMask, validationSid, codeState, retry,
                        authResponse != null ? authResponse.codeLength : 0);
                return;
            }
            default: {
                AnswerHandler handler = this.handler;
                AuthState authState = this.authState;
                String phoneMask = this.phoneMask;
                String validationSid = this.validationSid;
                rs.a_2 fallbackCodeState = this.fallbackCodeState;
                boolean retry = this.retry;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                Intrinsics.checkNotNullParameter(authState, "$authState");
                Intrinsics.checkNotNullParameter(phoneMask, "$phoneMask");
                Intrinsics.checkNotNullParameter(validationSid, "$validationSid");
                Intrinsics.checkNotNullParameter(fallbackCodeState, "$fallbackCodeState");
                // Only an ApiException that shouldUseFallback accepts goes to the fallback screen;
                // every other throwable goes to onError.
                if (th instanceof ApiException && ApiCall.shouldUseFallback((ApiException) th)) {
                    rs.a_2<Unit> onStart = handler.onStart;
                    if (onStart != null) {
                        onStart.invoke();
                    }
                    // The fallback path passes 0 as the code length because there is no response
                    // to supply it.
                    handler.router.openValidateWithAuthState(authState, phoneMask, validationSid,
                            (CodeState) fallbackCodeState.invoke(), retry, 0);
                } else {
                    // onStart is not run on this path. With no onError set, the error is dropped.
                    l_2<ErrorMapper.VkError, Unit> onError = handler.onError;
                    if (onError != null) {
                        Context context = handler.context;
                        Intrinsics.checkNotNullExpressionValue(th, "it");
                        onError.b(ErrorMapper.toVkError(context, th));
                    }
                }
                return;
            }
        }
    }

    /**
     * Builds kind 1. Only the argument order tells this constructor from the kind 0 one, so
     * swapping them routes responses into the error branch and fails at the Throwable cast.
     */
    public SignInCallback(AnswerHandler handler, AuthState authState, String phoneMask, String validationSid,
            rs.a_2 fallbackCodeState, boolean retry) {
        this.kind = 1;
        this.handler = handler;
        this.authState = authState;
        this.phoneMask = phoneMask;
        this.validationSid = validationSid;
        this.fallbackCodeState = fallbackCodeState;
        this.retry = retry;
    }

    /**
     * Builds kind 0, which handles a successful response.
     */
    public SignInCallback(AnswerHandler handler, rs.a_2 fallbackCodeState, AuthState authState, String phoneMask,
            String validationSid, boolean retry) {
        this.kind = 0;
        this.handler = handler;
        this.fallbackCodeState = fallbackCodeState;
        this.authState = authState;
        this.phoneMask = phoneMask;
        this.validationSid = validationSid;
        this.retry = retry;
    }
}
