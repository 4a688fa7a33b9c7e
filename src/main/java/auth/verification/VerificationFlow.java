/*
 * Tracks one verification session for analytics. It holds the auth path, the current code step and
 * whether libverify settings are in use, and reports them as screen parameters before running a
 * navigation or event callable. Every report goes through trackScreen, which stores the flow,
 * channel and factor parameters for the phone-verify screen and only then invokes the callable.
 * Construction reports the screen opening, while handleError and finishVerification report
 * failures and success.
 */
package auth.verification;

import analytics4.Analytics;
import analytics4.FunnelNavigator;
import api.ApiException;
import com.vk.auth.verification.libverify.LibverifySettings;
import kotlin.Unit;
import auth.AuthScreen;
import tracking.ScreenParamsHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class VerificationFlow {
    public final AuthState authState;
    /**
     * Mutable; trackScreen reads whatever step is stored here at the moment it is called.
     */
    public CodeState codeState;
    /**
     * True only when the settings object is a LibverifySettings, so null settings give false. It
     * switches SMS and call steps to their libverify types.
     */
    public final boolean isLibVerify;

    public VerificationFlow(CodeState initialCodeState, IframeSettings<?> iframeSettings, AuthState authState) {
        Intrinsics.checkNotNullParameter(initialCodeState, "initialCodeState");
        // Both fields are set before trackScreen below, which reads them. authState is not
        // null-checked, and a null value makes getFlow throw.
        this.authState = authState;
        this.codeState = initialCodeState;
        this.isLibVerify = iframeSettings instanceof LibverifySettings;
        trackScreen(new ProceedToPhoneVerifyAction(FunnelNavigator.INSTANCE));
    }

    public final VerificationParam getFlow() {
        AuthState authState = this.authState;
        // SecondAuthState and LoginState both count as the auth flow.
        if ((authState instanceof AuthState.SecondAuthState) || (authState instanceof AuthState.LoginState)) {
            return VerificationFlowType.AUTH;
        }
        if (authState instanceof AuthState.ValidationState) {
            return VerificationFlowType.VALIDATION;
        }
        if (authState instanceof AuthState.SignUpState) {
            return VerificationFlowType.SIGN_UP;
        }
        // Any other value, including null, throws.
        throw new b3.a_2();
    }

    public final void handleError(Throwable error) {
        boolean isNetworkError = true;
        // Counts as a network error when the error is an IOException or an ApiException whose code
        // is -1. For example, an ApiException with code 5 leads to the incorrect-code report
        // instead.
        if (!(error instanceof IOException) && (!(error instanceof ApiException) || ((ApiException) error).code != -1)) {
            isNetworkError = false;
        }
        trackScreen(isNetworkError ? new ScreenLoadingErrorAction(FunnelNavigator.INSTANCE) : new IncorrectCodeAction(FunnelNavigator.INSTANCE));
    }

    public final void trackScreen(rs.a_2<Unit> action) {
        AuthScreen screen = AuthScreen.VERIFICATION_PHONE_VERIFY;
        VerificationParam verificationType;
        // Parameters go in a fixed order: flow, channel, factor.
        ArrayList params = new ArrayList();
        params.add(getFlow().toParam());
        CodeState codeState = this.codeState;
        // Subclass checks decide the channel. CallWithNumberCodeState falls under CallCodeState,
        // and resend or phone steps fall through to SMS.
        if (codeState instanceof CodeState.AppCodeState) {
            verificationType = VerificationType.APP;
        } else if (codeState instanceof CodeState.DefaultCodeState) {
            verificationType = VerificationType.SMS;
        } else if (codeState instanceof CodeState.EmailCodeState) {
            verificationType = VerificationType.EMAIL;
        } else if (codeState instanceof CodeState.SmsCodeState) {
            verificationType = this.isLibVerify ? VerificationType.SMS_LIBVERIFY : VerificationType.SMS;
        } else if (codeState instanceof CodeState.CallCodeState) {
            verificationType = this.isLibVerify ? VerificationType.CALL_LIBVERIFY : VerificationType.CALL;
        } else {
            verificationType = VerificationType.SMS;
        }
        params.add(verificationType.toParam());
        AuthState authState = this.authState;
        // SecondAuthState is the second factor and the other three cases are the first; anything
        // else, including null, leaves factor null.
        VerificationParam factor = authState instanceof AuthState.SecondAuthState ? VerificationFactor.SECOND : (authState instanceof AuthState.SignUpState) || (authState instanceof AuthState.ValidationState) || (authState instanceof AuthState.LoginState) ? VerificationFactor.FIRST : null;
        if (factor == null) {
            throw new b3.a_2();
        }
        params.add(factor.toParam());
        // The put replaces any earlier parameter list for this screen, so the latest report wins.
        ScreenParamsHolder screenParamsHolder = Analytics.screenParams;
        ((ConcurrentHashMap) screenParamsHolder.params).put(screen, params);
        // Runs only after the parameters are stored, so whatever the callable records happens with
        // them in place.
        action.invoke();
    }

    public final void finishVerification() {
        FunnelNavigator funnelNavigator = FunnelNavigator.INSTANCE;
        trackScreen(new VerificationSuccessAction(funnelNavigator));
        // Sign-up ends after the success report; other flows also report moving on to the
        // NowhereAction target.
        if (this.authState instanceof AuthState.SignUpState) {
            return;
        }
        trackScreen(new ProceedToNowhereAction(funnelNavigator));
    }
}
