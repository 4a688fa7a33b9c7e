/*
 * Rx success callback with two unrelated uses that share generic fields. With the presenter, it
 * turns an AuthResponse into phone-auth routing. With a RecommendController, it mirrors a new
 * recommendation state into the view and the current app's info, may show a toast, and runs a
 * completion callback. The constructor fixes the mode and how accept casts target, both flags and
 * payload.
 */
package app.phonevalidation;

import app.auth4.AuthParams;
import app.sdk.DialogController;
import app.superapp.SuperappServices;
import app.superapp.bridge.RecommendController;
import auth4.AuthResponse;
import catalog.AppInfo;
import consumers.Consumer;
import functions.Function0;
import ru.pelraro.mailnews.R;

/**
 * Mode 0 opens the phone auth screen after a successful validation request,
 * mode 1 applies a changed recommendation state.
 */
public final class SubmitResultConsumer implements Consumer {
    public final int mode;

    /**
     * The presenter in mode 0, a RecommendController in mode 1. accept casts it by mode, so the
     * constructor used must match.
     */
    public final Object target;

    /**
     * fromConfirmation in mode 0, recommended in mode 1.
     */
    public final boolean firstFlag;

    /**
     * isAuth in mode 0, showToast in mode 1.
     */
    public final boolean secondFlag;

    /**
     * The phone mask String in mode 0, a nullable Function0 in mode 1.
     */
    public final Object payload;

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0: {
                PhoneValidationPresenter phoneValidationPresenter = (PhoneValidationPresenter) this.target;
                boolean fromConfirmation = this.firstFlag;
                boolean isAuth = this.secondFlag;
                String phoneMask = (String) this.payload;
                AuthResponse authResponse = (AuthResponse) obj;
                // The sid is taken from the response, and the whole response travels with the mask
                // to the phone auth route.
                phoneValidationPresenter.router.onSessionRouter(new AuthParams.PhoneAuthParams(authResponse.sid, fromConfirmation, isAuth, authResponse, phoneMask));
                return;
            }
            default: {
                RecommendController recommendController = (RecommendController) this.target;
                boolean recommended = this.firstFlag;
                boolean showToast = this.secondFlag;
                Function0 onDone = (Function0) this.payload;
                recommendController.recommendView.setRecommended(recommended);
                AppInfo appInfo = recommendController.appProvider.currentApp();
                // With no current app, only the view, toast and callback are updated.
                if (appInfo != null) {
                    appInfo.recommended = recommended;
                }
                // Example: recommended false with showToast true shows the unrecommend message.
                int messageId = recommended ? R.string.vk_recommend_toast_message : R.string.vk_unrecommend_toast_message;
                if (showToast) {
                    DialogController dialogController = SuperappServices.dialogController();
                    String string = recommendController.context.getString(messageId);
                    dialogController.showToast(string);
                }
                // onDone is optional and runs last, after the view, app info and toast are
                // handled.
                if (onDone != null) {
                    onDone.invoke();
                }
                return;
            }
        }
    }

    public SubmitResultConsumer(RecommendController recommendController, boolean recommended, boolean showToast, Function0 onDone) {
        this.mode = 1;
        this.target = recommendController;
        this.firstFlag = recommended;
        this.secondFlag = showToast;
        this.payload = onDone;
    }

    public SubmitResultConsumer(PhoneValidationPresenter phoneValidationPresenter, boolean fromConfirmation, boolean isAuth, String phoneMask) {
        this.mode = 0;
        this.target = phoneValidationPresenter;
        this.firstFlag = fromConfirmation;
        this.secondFlag = isAuth;
        this.payload = phoneMask;
    }
}
