/*
 * Callable that opens the phone-verify screen through the bound FunnelNavigator;
 * VerificationFlow's constructor runs it once the screen parameters are stored.
 */
package auth.verification;

import analytics4.FunnelNavigator;
import kotlin.Unit;
import auth.AuthScreen;

public final class ProceedToPhoneVerifyAction extends kotlin.jvm.internal.FunctionReferenceImpl implements rs.a_2 {
    public ProceedToPhoneVerifyAction(FunnelNavigator funnelNavigator) {
        // The navigator is kept as the receiver, which invoke casts back to a FunnelNavigator to
        // call launchScreen.
        super(0, funnelNavigator, FunnelNavigator.class, "onProceedToVerificationPhoneVerify", "onProceedToVerificationPhoneVerify()V", 0);
    }

    @Override
    public final Object invoke() {
        // Mask 14 keeps the default values of the last three optional arguments.
        FunnelNavigator.launchScreen((FunnelNavigator) receiver, AuthScreen.VERIFICATION_PHONE_VERIFY, null, null, false, 14);
        return Unit.INSTANCE;
    }
}
