package profiles;

import app.auth.AuthMetaInfo;
import app.auth.model.AuthResult;
import app.verification.VerificationScreenData;
import functions.Function1;
import io.reactivex.disposables.Disposable;
import passport.PassportData;
import routing.AuthRouter;
import kotlin.Unit;

/**
 * Signs in with a profile chosen on the passport screen (AuthEventConsumer kind 1): tells resultCallback
 * when the shown profile data changed, sends accounts that need a password to the ask-password screen
 * through the router, and signs the others in by their phone through the interactor.
 */
public final class ProfileHandler {

    /** Told how the sign-in with the chosen profile ended. */
    public interface ProfileCallback {
        void onSuccess(AuthResult authResult);

        void onFailure(Throwable error);
    }

    /** Signs in with a phone's verification data; the returned subscription ends the sign-in. */
    public interface Interactor {
        Disposable authenticate(VerificationScreenData params, AuthMetaInfo authMetaInfo, boolean isSilent,
                ProfileCallback callback);
    }

    /** Told the passport data shown once the chosen profile's data changed; may be null. */
    public Function1<PassportData, Unit> resultCallback;
    public final AuthRouter authRouter;
    public final Interactor interactor;

    public ProfileHandler(AuthRouter authRouter, Interactor interactor) {
        this.authRouter = authRouter;
        this.interactor = interactor;
    }
}
