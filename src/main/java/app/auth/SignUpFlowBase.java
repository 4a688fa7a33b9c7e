package app.auth;

import android.content.Context;

/**
 * The base of the sign-up flow (SignUpFlow): the sign-up data in progress and the sign-up router its
 * steps hand the next screen to.
 */
public class SignUpFlowBase {
    public final Context context;
    public final SignUpData2 signUpDataHolder;
    public final com.vk.auth.main.c_2 signUpRouter;
    public final SignUpStrategyInfo strategyInfo;

    public SignUpFlowBase(Context context, SignUpData2 signUpDataHolder, com.vk.auth.main.c_2 signUpRouter,
            SignUpStrategyInfo strategyInfo) {
        this.context = context;
        this.signUpDataHolder = signUpDataHolder;
        this.signUpRouter = signUpRouter;
        this.strategyInfo = strategyInfo;
    }

    /** Opens the given step of the sign-up through the router. */
    public final void openStrategy(com.vk.auth.main.c_2.a_2 step, AuthCallbacks callbacks) {
        signUpRouter.openScreen(step, callbacks);
    }
}
