package app.auth.flow;

import app.auth.AuthRouterListener;
import auth.verification.CodeState;
import auth4.AuthResponse;

/**
 * Sign-in by phone: once the server has validated the phone, the code check screen opens with the
 * response's phone mask and validation sid.
 */
public class PhoneAuthPresenter {

    public final AuthRouterListener router;
    public final boolean canSkipPassport;

    public PhoneAuthPresenter(AuthRouterListener router, boolean canSkipPassport) {
        this.router = router;
        this.canSkipPassport = canSkipPassport;
    }

    public static void onPhoneValidated(PhoneAuthPresenter presenter, String phone, AuthResponse response) {
        presenter.router.openValidate(phone, response.phoneMask, response.sid, presenter.canSkipPassport, CodeState.NONE);
    }
}
