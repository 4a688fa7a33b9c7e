/*
 * Maps verification-code results in one of two modes, chosen by the type given at construction and
 * applied with a CodeState captured at the same time. In mode 0 it turns an AuthResponse into a
 * doubly linked chain of code states, or returns the captured state when there is no response. In
 * any other mode it takes a Throwable. It turns a network failure into a fresh SMS code state when
 * the captured state's previous link is an app code state, and re-emits every other error.
 */
package alrora;

import auth4.AuthResponse;

import api.ApiException;

import auth.verification.CodeState;

import app.font.Intrinsics;

import java.util.Objects;

import jr.Observable;

import mr.Function;

import util.Pure;

import validation.CodeStates;

import vr.ObservableJust;

public final class CodeStateMapper implements Function {
    /**
     * 0 selects the response mapping and every other value selects the error mapping, so the
     * argument type that apply expects depends on it.
     */
    public final int type;
    public final CodeState codeState;

    public CodeStateMapper(CodeState codeState, int type) {
        this.type = type;
        this.codeState = codeState;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0: {
                CodeState codeState = this.codeState;
                AuthResponse response = (AuthResponse) obj;
                Intrinsics.checkNotNullParameter(codeState, "$nextCodeStateFallback");
                // A null response returns the captured fallback state unchanged, and no chain is
                // built.
                if (response != null) {
                    CodeState first = CodeStates.create(response.codeType, codeState, response);
                    // The intermediate state sits between the current and next code states; first
                    // and next are both built from the same fallback and response, using different
                    // code types.
                    CodeState intermediate = new CodeState.Intermediate(0, 0L);
                    CodeState next = CodeStates.create(response.nextCodeType, codeState, response);
                    Intrinsics.checkNotNullParameter(next, "nextCodeState");
                    // chain the states as first -> intermediate -> next
                    next.previous = intermediate;
                    intermediate.next = next;
                    Objects.requireNonNull(first);
                    intermediate.previous = first;
                    first.next = intermediate;
                    codeState = first;
                }
                return codeState;
            }
            default: {
                CodeState codeState = this.codeState;
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(codeState, "$codeState");
                Observable result;
                // Recovery needs all three conditions: an ApiException, that it counts as a
                // network error, and that the state before the captured one is an app code state.
                if (e instanceof ApiException && Pure.isNetworkError((ApiException) e) && codeState.previous instanceof CodeState.AppCodeState) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long timeout = CodeState.CODE_TIMEOUT_MILLIS;
                    // The new SMS state starts at the current wall-clock time with the shared code
                    // timeout; it is wrapped in a single-item Observable so both branches return
                    // the same type.
                    CodeState.SmsCodeState smsCodeState = new CodeState.SmsCodeState(currentTimeMillis, timeout, 0, 0, 12);
                    result = new ObservableJust<>(smsCodeState);
                } else {
                    result = Observable.error(e);
                }
                return result;
            }
        }
    }
}
