/*
 * Consumes the verify-by-phone request for DefaultPasswordPresenter, with kind selecting the role.
 * Kind 0 receives an AuthResponse and moves on to phone authentication; any other kind receives a
 * Throwable and shows it as an error. It reads the presenter's data, sign-up state and authRouter
 * directly.
 */
package app.auth.password2;

import android.content.Context;

import app.auth.AuthMetaInfo;
import app.auth.SignUpData2;

import app.auth.flow.AuthView;

import app.auth.validation.PhoneValidationData;

import app.phone.ErrorMapper;

import app.util2.MultiRoleHolder;

import auth4.AuthResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import reactive.Consumer;

public final class PasswordResultHandler implements Consumer {

    public final DefaultPasswordPresenter presenter;

    // kind: 0 - phone validation result, otherwise - error
    public PasswordResultHandler(DefaultPasswordPresenter defaultPasswordPresenter, int kind) {
        this.kind = kind;
        this.presenter = defaultPasswordPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultPasswordPresenter defaultPasswordPresenter = this.presenter;
                AuthResponse authResponse = (AuthResponse) obj;
                Intrinsics.checkNotNullParameter(defaultPasswordPresenter, "this$0");
                // Not null-checked here, because onVerifyByPhone subscribes only when data exists.
                FullscreenPasswordData data2 = defaultPasswordPresenter.data;
                Intrinsics.checkNotNullExpressionValue(authResponse, "it");
                SignUpData2 signUpData = defaultPasswordPresenter.getSignUpData();
                // Marks the sign-up state as phone-based before routing.
                AuthMetaInfo metaInfo = new AuthMetaInfo(null, null, null, com.vk.auth.main.d_2.BY_PHONE, 7);
                signUpData.currentState = metaInfo;
                boolean loginIsPhone = data2.loginIsPhone;
                MultiRoleHolder authRouter = defaultPasswordPresenter.authRouter;
                // A phone login goes straight to launchAuth with the response; any other login is
                // first sent through phone validation for that login.
                if (loginIsPhone) {
                    authRouter.launchAuth(data2.login, authResponse, false);
                } else {
                    String login = data2.login;
                    Intrinsics.checkNotNullParameter(login, "login");
                    String phoneMask = authResponse.phoneMask;
                    String maskedPhone;
                    if (phoneMask != null) {
                        // Each '*' in the mask becomes a middle dot, so "+7 *** **-12" shows as
                        // "+7 ··· ··-12".
                        maskedPhone = StringsKt.replace(phoneMask, '*', '\u00b7', false);
                    } else {
                        maskedPhone = null;
                    }
                    // Without a mask, the login itself is shown in place of the phone.
                    PhoneValidationData.ForLogin validationData = new PhoneValidationData.ForLogin(
                            login, maskedPhone == null ? login : maskedPhone, authResponse.sid, true, true, authResponse.validationInfo);
                    ((com.vk.auth.main.c_2) authRouter.tertiary).g(validationData);
                }
                break;
            default:
                DefaultPasswordPresenter defaultPasswordPresenter2 = this.presenter;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(defaultPasswordPresenter2, "this$0");
                // If the view is already detached, the error is dropped.
                AuthView view = (PasswordView) defaultPasswordPresenter2.getView();
                if (view != null) {
                    Context context = defaultPasswordPresenter2.getContext();
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    // The throwable is mapped through ErrorMapper with the presenter's context
                    // before it is displayed.
                    view.showError(ErrorMapper.toVkError(context, error));
                    break;
                }
                break;
        }

    }

    /**
     * Fixed at construction; DefaultPasswordPresenter uses 0 for results and 1 for errors.
     */
    public final int kind;
}
