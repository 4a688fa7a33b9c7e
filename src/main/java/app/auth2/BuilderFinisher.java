package app.auth2;

import androidx.fragment.app.FragmentActivity;

import app.auth.AuthMetaInfo;
import app.auth.model.AuthResult;
import errors.ValidationError;
import functions.Function0;
import functions.Function1;
import jr.Observable;
import kotlin.Unit;

/**
 * Stands for the sign-in SDK's validation fallback (AuthErrorHandler's fallbackAuth): the SDK would
 * send the user through its phone validation and sign in again; no such flow is had here, so a
 * validation error ends the sign-in as failed (onError).
 */
public final class BuilderFinisher {
    public final FragmentActivity activity;
    public final Function1<? super Observable<AuthResult>, Unit> authAction;

    public BuilderFinisher(FragmentActivity activity, Function1<? super Observable<AuthResult>, Unit> authAction) {
        this.activity = activity;
        this.authAction = authAction;
    }

    public void handleValidationError(ValidationError error, AuthMetaInfo authMetaInfo, Function0<Unit> onError,
            Function1<? super Observable<AuthResult>, Unit> customAuthAction) {
        onError.invoke();
    }
}
