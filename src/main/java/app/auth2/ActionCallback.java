/*
 * Consumer whose behaviour is fixed by kind at construction. AnswerHandler uses kind 0 for the
 * validation request's values and kind 1 for its errors. Each kind only casts its input and checks
 * it for null, and no kind calls the tracker.
 */
package app.auth2;

import auth4.AuthResponse;
import auth4.SignUpResult;

import com.vk.auth.main.AuthTracker;
import kotlin.jvm.internal.Intrinsics;

public final class ActionCallback implements io.reactivex.functions.Consumer {
    public final int kind;
    public final AuthTracker owner;

    public ActionCallback(AuthTracker tracker, int kind) {
        this.kind = kind;
        this.owner = tracker;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 expects an AuthResponse and kind 2 a SignUpResult, while kind 1 and every other
        // kind expect a Throwable. Input of the wrong type throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                AuthResponse authResponse = (AuthResponse) obj;
                return;
            case 1:
                AuthTracker tracker = this.owner;
                Throwable th = (Throwable) obj;
                // The null check on the error runs only when a tracker was supplied.
                if (tracker != null) {
                    Intrinsics.checkNotNullExpressionValue(th, "it");
                    return;
                }
                return;
            case 2:
                SignUpResult signUpResult = (SignUpResult) obj;
                return;
            default:
                AuthTracker otherTracker = this.owner;
                Throwable th2 = (Throwable) obj;
                if (otherTracker != null) {
                    Intrinsics.checkNotNullExpressionValue(th2, "it");
                    return;
                }
                return;
        }
    }
}
