/*
 * Routes an authentication failure to a matching handler and reports whether it took the error. A
 * ValidationError goes to fallbackAuth. Sign-up, passport, ban and agreement errors are each
 * wrapped, together with the caller's authMetaInfo, into a router info object and passed to
 * authRouter. Before each of those four router calls, an AuthFlowCallback holding the caller's
 * onSuccess and onError is registered on AuthManager.INSTANCE. Its kind number is 0 for agreement,
 * 1 for sign-up, 2 for ban and 3 for passport. The constructor reads the global
 * AuthConfigHolder.config, so that config must be set before an instance is built.
 */
package app.auth2;

import androidx.fragment.app.FragmentActivity;

import app.auth.AuthManager;
import app.auth.AuthMetaInfo;
import app.auth.config.AuthConfig;
import app.auth.config.AuthConfigHolder;
import app.font.Intrinsics;

import auth.signup.AdditionalSignUpData;

import app.auth4.AuthRouterCallbacks;
import app.auth4.BanRouterInfo;
import app.auth4.PassportRouterInfo;

import com.vk.auth.main.a_2;

import kotlin.Unit;

import agreement.AgreementInfo;

import jr.Observable;

import functions.Function0;
import functions.Function1;

import app.auth.model.AuthResult;

import errors.AgreementError;
import errors.BanError;
import errors.PassportError;
import errors.SignUpError;
import errors.ValidationError;

public final class AuthErrorHandler {
    /**
     * Default observable action, used by handleError$default when its bit 16 is set; the same
     * function is also handed to fallbackAuth.
     */
    public final Function1<Observable<AuthResult>, Unit> authAction;
    public final AuthRouterCallbacks authRouter;
    public final BuilderFinisher fallbackAuth;

    public AuthErrorHandler(FragmentActivity activity, Function1<? super Observable<AuthResult>, Unit> function1) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(function1, "authAction");
        this.authAction = (Function1<Observable<AuthResult>, Unit>) function1;
        // A null config stops construction. Either the helper throws, or the throw null after it
        // raises a NullPointerException, so no instance exists without a router.
        AuthConfig authConfig = AuthConfigHolder.config;
        if (authConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        this.authRouter = authConfig.authRouterFactory.create(activity);
        this.fallbackAuth = new BuilderFinisher(activity, function1);
    }

    /**
     * Only the validation branch uses customAuthAction; the four routed branches use onSuccess and
     * onError through an AuthFlowCallback. Returns false only when th is none of the five handled
     * error types, leaving that error to the caller.
     */
    public boolean handleError(Throwable th, AuthMetaInfo authMetaInfo, Function1<? super AuthResult, Unit> function1, Function0<Unit> function0, Function1<? super Observable<AuthResult>, Unit> function12) {
        AgreementInfo agreementInfo;
        Intrinsics.checkNotNullParameter(th, "error");
        Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");
        Intrinsics.checkNotNullParameter(function1, "onSuccess");
        Intrinsics.checkNotNullParameter(function0, "onError");
        Intrinsics.checkNotNullParameter(function12, "customAuthAction");
        if (th instanceof ValidationError) {
            // onSuccess is not forwarded here, and no AuthManager listener is added for this
            // branch.
            this.fallbackAuth.handleValidationError((ValidationError) th, authMetaInfo, function0, function12);
        } else if (th instanceof SignUpError) {
            SignUpError signUpError = (SignUpError) th;
            // Copies the sign-up error's first three fields, then authMetaInfo, then its fourth
            // field, in that order.
            AdditionalSignUpData additionalSignUpData = new AdditionalSignUpData(signUpError.a, signUpError.b, signUpError.c, authMetaInfo, signUpError.d);
            AuthFlowCallback authFlowCallback2 = new AuthFlowCallback(function1, function0, 1);
            // As in the other routed branches, the listener is added on AuthManager before the
            // router is called.
            AuthManager.INSTANCE.addListener(authFlowCallback2);
            this.authRouter.onOAuthRouter(additionalSignUpData);
        } else if (th instanceof PassportError) {
            PassportError passportError = (PassportError) th;
            PassportRouterInfo passportRouterInfo = new PassportRouterInfo(passportError.a, passportError.b, authMetaInfo);
            AuthFlowCallback authFlowCallback3 = new AuthFlowCallback(function1, function0, 3);
            AuthManager.INSTANCE.addListener(authFlowCallback3);
            this.authRouter.onPassportRouterInfo(passportRouterInfo);
        } else if (th instanceof BanError) {
            BanRouterInfo banRouterInfo = new BanRouterInfo(((BanError) th).a, authMetaInfo);
            AuthFlowCallback authFlowCallback4 = new AuthFlowCallback(function1, function0, 2);
            AuthManager.INSTANCE.addListener(authFlowCallback4);
            this.authRouter.onBanRouterInfo(banRouterInfo);
        } else if (!(th instanceof AgreementError)) {
            return false;
        } else {
            AgreementError agreementError = (AgreementError) th;
            a_2.b_2 localAcceptance = AuthConfigHolder.getAuthCallbacks().getAdsAcceptance();
            Intrinsics.checkNotNullParameter(localAcceptance, "localAcceptance");
            // Starting value comes from f alone: true gives ACCEPTED, false gives NOT_ACCEPTED;
            // the checks below may replace it with HIDE.
            AgreementInfo.AgreementAction agreementAction = !agreementError.f ? AgreementInfo.AgreementAction.NOT_ACCEPTED : AgreementInfo.AgreementAction.ACCEPTED;
            // The agreement is hidden once the user already answered it locally
            if (agreementError.e) {
                // With e set, only a local value other than UNKNOWN and NOT_ACCEPTED hides the
                // agreement. For example, e=true, f=false and local UNKNOWN keeps NOT_ACCEPTED.
                if (localAcceptance != a_2.b_2.UNKNOWN && localAcceptance != a_2.b_2.NOT_ACCEPTED) {
                    agreementAction = AgreementInfo.AgreementAction.HIDE;
                }
            } else if (localAcceptance != a_2.b_2.NOT_ACCEPTED) {
                // Without e, every local value except NOT_ACCEPTED hides it, UNKNOWN included. For
                // example, e=false, f=true and local UNKNOWN gives HIDE, while local NOT_ACCEPTED
                // keeps ACCEPTED.
                agreementAction = AgreementInfo.AgreementAction.HIDE;
            }
            agreementInfo = new AgreementInfo(agreementError.a, agreementError.b, agreementError.c, agreementError.d, agreementAction, authMetaInfo);
            AuthFlowCallback authFlowCallback = new AuthFlowCallback(function1, function0, 0);
            AuthManager.INSTANCE.addListener(authFlowCallback);
            this.authRouter.onProfileRouter(agreementInfo);
        }
        // Every handled branch ends here, after its router call has been made.
        return true;
    }

    // Default-argument bridge: bit 16 selects this handler's own authAction
    public static boolean handleError$default(AuthErrorHandler authErrorHandler, Throwable th, AuthMetaInfo authMetaInfo, Function1 function1, Function0 function0, Function1 function12, int i) {
        // Other bits of i are ignored: i = 16 or 17 uses authAction, while i = 0 passes function12
        // through.
        return authErrorHandler.handleError(th, authMetaInfo, function1, function0, (i & 16) != 0 ? authErrorHandler.authAction : function12);
    }
}
