/*
 * Chooses and runs the step that follows a confirmed phone number. next maps the confirm
 * response's nextStep to one of four SignUpStep subclasses, each built from the PhoneConfirmedInfo
 * and this flow, and returns the step only when its isAvailable check passes. The caller then
 * calls execute, which opens the phone screen, hands an AuthRequest to the router, or starts a
 * password-less login whose result goes to the info's auth delegate. Steps share the flow's
 * sign-up data holder and navigator.
 */
package app.auth;

import android.content.Context;

import app.ads.Logger;
import app.auth.model.AuthResult;
import app.auth.verification.AuthData;
import app.auth.verification.AuthRequest;
import app.font.Intrinsics;
import app.oauth.AuthState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import auth4.ProfileInfo;
import auth4.VkAuthConfirmResponse;
import io.reactivex.Observable;

public class SignUpFlow extends ExistingProfileRouter {
    /**
     * All four arguments must be non-null; context, data holder and router go to the superclass,
     * while strategyInfo is only checked.
     */
    public SignUpFlow(Context context, SignUpData2 signUpDataHolder, com.vk.auth.main.c_2 signUpRouter, SignUpStrategyInfo strategyInfo) {
        super(context, signUpDataHolder, signUpRouter);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(signUpDataHolder, "signUpDataHolder");
        Intrinsics.checkNotNullParameter(signUpRouter, "signUpRouter");
        Intrinsics.checkNotNullParameter(strategyInfo, "strategyInfo");
    }

    /**
     * The step a confirmed phone goes on with, as the confirm answer names it (nextStep): the sign-up, the existing
     * profile with or without its password, else the sign-in by the confirmed session; null when it is not offered.
     */
    public SignUpStep next(PhoneConfirmedInfo info) {
        // Any other nextStep, null included, falls to SidAuthStep. Example: SHOW_WITH_PASSWORD
        // gives a ConfirmStep, and when the response carries no profile its isAvailable is false,
        // so next returns null.
        SignUpStep step;
        if (info.nextStep == VkAuthConfirmResponse.SignUpStep.REGISTRATION) {
            step = new SignUpStep.PhoneAuthStep(info, this);
        } else if (info.nextStep == VkAuthConfirmResponse.SignUpStep.SHOW_WITH_PASSWORD) {
            step = new SignUpStep.ConfirmStep(info, this);
        } else if (info.nextStep == VkAuthConfirmResponse.SignUpStep.SHOW_WITHOUT_PASSWORD) {
            step = new SignUpStep.NoPasswordStep(info, this);
        } else {
            step = new SignUpStep.SidAuthStep(info, this);
        }
        return step.isAvailable() ? step : null;
    }

    /**
     * One possible continuation after phone confirmation; its fields are taken from the
     * PhoneConfirmedInfo and the flow when the step is built.
     */
    public static abstract class SignUpStep {
        public final SignUpFlow flow;
        public final AuthData userInfo;
        public final VkAuthConfirmResponse authData;
        public final AuthCallbacks resultSubscriber;
        public final SignUpData2 signUpDataHolder;
        public final com.vk.auth.main.c_2 signUpRouter;

        public static final class PhoneAuthStep extends SignUpStep {
            public PhoneAuthStep(PhoneConfirmedInfo info, SignUpFlow flow) {
                super(info, flow, null);
            }

            @Override
            public boolean isAvailable() {
                // The registration screen needs no existing profile, so this step is always
                // offered.
                return true;
            }

            @Override
            public void execute() {
                flow.openScreen(com.vk.auth.main.c_2.a_2.PHONE, resultSubscriber);
            }
        }

        public static final class NoPasswordStep extends SignUpStep {
            public NoPasswordStep(PhoneConfirmedInfo info, SignUpFlow flow) {
                super(info, flow, null);
            }

            @Override
            public boolean isAvailable() {
                // Offered only when the confirm response includes a profile, which submit
                // requires.
                return hasData();
            }

            @Override
            public void execute() {
                // Passes false as the third AuthRequest argument; ConfirmStep passes true, and
                // that flag is the only difference between the two steps.
                submit(false);
            }
        }

        public static final class ConfirmStep extends SignUpStep {
            public ConfirmStep(PhoneConfirmedInfo info, SignUpFlow flow) {
                super(info, flow, null);
            }

            @Override
            public boolean isAvailable() {
                return hasData();
            }

            @Override
            public void execute() {
                submit(true);
            }
        }

        public static final class SidAuthStep extends SignUpStep {
            public SidAuthStep(PhoneConfirmedInfo info, SignUpFlow flow) {
                super(info, flow, null);
            }

            @Override
            public boolean isAvailable() {
                return hasData();
            }

            @Override
            public void execute() {
                // Builds a password-less grant with an empty password and the confirmed sid. A
                // null sid is logged and left out of the params rather than stopping the login; a
                // null login throws at the check below.
                String sid = authData.sid;
                String login = userInfo.login;
                Intrinsics.checkNotNullParameter(login, "username");
                AuthState auth = new AuthState(null);
                auth.params.put("grant_type", "without_password");
                auth.params.put("password", "");
                if (sid != null) {
                    auth.params.put("sid", sid);
                } else {
                    Logger.warn("Sid is null on Auth, but it shouldn't be empty");
                }
                auth.params.put("username", login);
                // The login observable is not subscribed here; it is passed to the auth delegate,
                // which takes it over.
                jr.j_2<AuthResult> observable = com.vk.auth.VkAuthFlow.instance.loginSilently(flow.context, auth, signUpDataHolder.currentState);
                resultSubscriber.requestNewCode(observable);
            }
        }

        /**
         * Reads the verification data, confirm response and auth delegate from info, and the data
         * holder and navigator from the flow.
         */
        public SignUpStep(PhoneConfirmedInfo info, SignUpFlow flow, DefaultConstructorMarker marker) {
            this.flow = flow;
            userInfo = info.verificationScreenData;
            authData = info.vkAuthConfirmResponse;
            resultSubscriber = info.authDelegate;
            signUpDataHolder = flow.signUpData;
            signUpRouter = flow.navigator;
        }

        /**
         * True when the confirm response includes a profile; the ConfirmStep, NoPasswordStep and
         * SidAuthStep subclasses use it as their availability test.
         */
        public final boolean hasData() {
            return authData.profile != null;
        }

        /**
         * Requires a non-null profile, and the check below throws otherwise; steps obtained
         * through next already passed hasData. The login, profile, flag, sid and the response's
         * skip-password permission are packed into one AuthRequest for the router.
         */
        public final void submit(boolean silent) {
            VkAuthConfirmResponse response = authData;
            boolean skipAvailable = response.canSkipPassword;
            String login = userInfo.login;
            ProfileInfo profileInfo = response.profile;
            Intrinsics.checkNotNull(profileInfo);
            AuthRequest request = new AuthRequest(login, profileInfo, silent, authData.sid, skipAvailable);
            signUpRouter.h(request);
        }

        public abstract boolean isAvailable();

        public abstract void execute();
    }
}
