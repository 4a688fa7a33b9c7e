/*
 * Handles the two buttons of the existing-profile screen, choosing by the action code given at
 * construction. Code 0 logs the event, builds an AuthState of grant parameters from the
 * presenter's phone number, typed text and sign-up data, and passes it to the presenter's
 * authenticate with a ResultListener. Any other code logs the not-my-account event and lets the
 * router decide: with an avatar, either a hand-off to the navigator or the phone screen; without
 * one, a bottom sheet asking whether the profile belongs to the user. Both paths read their state
 * from the presenter the fragment returns from getPresenter.
 */
package app.auth.existing;

import android.graphics.drawable.Drawable;
import android.view.View;

import analytics4.Analytics;
import app.auth.AuthCallbacks;
import app.auth.AuthMetaInfo;
import app.auth.ExistingProfileRouter;
import app.auth.SignUpData2;
import app.bottomsheet.BottomSheetBase;
import app.font.Intrinsics;
import app.oauth.AuthState;
import app.superapp.SuperappServices;
import app.ui4.ContextUtilsKt;
import auth4.ProfileInfo;
import com.vk.auth.main.b_2$a_2$a;
import java.util.Objects;
import kotlin.Unit;
import logging.Logger2;
import logging.AuthError;
import regex.StringUtils;
import ru.pelraro.mailnews.R;
import events.AuthEvent;
import sync.ExistingProfileAction;

public final class ExistingProfileClickListener implements View.OnClickListener {
    /**
     * 0 for the login button, any other value for the not-my-account button; see the switch in
     * onClick.
     */
    public final int action;
    public final BaseExistingProfileFragment fragment;

    public ExistingProfileClickListener(BaseExistingProfileFragment fragment, int i) {
        action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String str;
        Unit unit = null;
        int i = BaseExistingProfileFragment.NO_VALUE;
        switch (action) {
            case 0:
                BaseExistingProfileFragment baseExistingProfileFragment1 = fragment;
                Intrinsics.checkNotNullParameter(baseExistingProfileFragment1, "this$0");
                ExistingProfilePresenter existingProfilePresenter = (ExistingProfilePresenter) baseExistingProfileFragment1.getPresenter();
                Objects.requireNonNull(existingProfilePresenter);
                Analytics.INSTANCE.track(AuthEvent.AuthEventType.OPEN_ACCOUNT, null);
                // The sign-up phone is sent as the sid; it can be null, which changes which grant
                // is used below.
                String str3 = existingProfilePresenter.getSignUpData().getPhone();
                AuthState authState;
                com.vk.auth.main.d_2 authFlow;
                // Passwordless path, chosen only when nothing has been typed (login blank) and the
                // presenter marks the login as saved. Example: login "" with isSavedLogin true
                // gives grant_type without_password and an empty password; login "abc" goes to the
                // else branch whatever isSavedLogin is.
                if (StringUtils.isBlank(existingProfilePresenter.login) && existingProfilePresenter.isSavedLogin) {
                    String str5 = existingProfilePresenter.phoneNumber;
                    Intrinsics.checkNotNullParameter(str5, "username");
                    authState = new AuthState(null);
                    authState.params.put("grant_type", "without_password");
                    authState.params.put("password", "");
                    if (str3 != null) {
                        authState.params.put("sid", str3);
                        unit = Unit.INSTANCE;
                    }
                    // unit stays null only when the sid is missing; the request still goes ahead,
                    // but the gap is logged.
                    if (unit == null) {
                        Logger2.logError(new AuthError("Sid is null on Auth, but it shouldn't be empty"));
                    }
                    authState.params.put("username", str5);
                    authFlow = com.vk.auth.main.d_2.BY_PHONE;
                } else {
                    // The presenter's login field holds what was typed into the password box (the
                    // password fragment's watcher calls setLogin), so it is sent here as the
                    // password.
                    String str7 = existingProfilePresenter.phoneNumber;
                    String str8 = existingProfilePresenter.login;
                    Intrinsics.checkNotNullParameter(str7, "username");
                    Intrinsics.checkNotNullParameter(str8, "password");
                    authState = new AuthState(null);
                    // With a sid, the grant confirms the phone through it; without one, it is a
                    // plain password grant. Both branches send username, password and
                    // 2fa_supported.
                    if (str3 != null) {
                        authState.params.put("sid", str3);
                        authState.params.put("grant_type", "phone_confirmation_sid");
                    } else {
                        authState.params.put("grant_type", "password");
                    }
                    authState.params.put("username", str7);
                    authState.params.put("password", str8);
                    authState.params.put("2fa_supported", "1");
                    authFlow = com.vk.auth.main.d_2.BY_LOGIN;
                }

                // The flow constant chosen above goes into the meta info together with the sign-up
                // default state; the ResultListener is an inner instance bound to this presenter.
                existingProfilePresenter.authenticate(authState, existingProfilePresenter.new ResultListener(), AuthMetaInfo.create(existingProfilePresenter.getSignUpData().getDefaultState(), null, null, null, authFlow, 7));
                return;
            default:
                BaseExistingProfileFragment baseExistingProfileFragment = fragment;
                Intrinsics.checkNotNullParameter(baseExistingProfileFragment, "this$0");
                ExistingProfilePresenter existingProfilePresenter3 = (ExistingProfilePresenter) baseExistingProfileFragment.getPresenter();
                Objects.requireNonNull(existingProfilePresenter3);
                Analytics.INSTANCE.track(AuthEvent.AuthEventType.NO_USER_ACCOUNT_TAP, null);
                String str10 = existingProfilePresenter3.getSignUpData().getPhone();
                // When a phone is present, the callbacks are only cast and null-checked here.
                if (str10 != null) {
                    Objects.requireNonNull((b_2$a_2$a) existingProfilePresenter3.getCallbacks());
                }
                ExistingProfileRouter router = existingProfilePresenter3.getRouter();
                ProfileInfo vkAuthProfileInfo = existingProfilePresenter3.profile;
                String phone = existingProfilePresenter3.phoneNumber;
                AuthCallbacks authDelegate = existingProfilePresenter3.getAuthCallbacks();
                Objects.requireNonNull(router);
                Intrinsics.checkNotNullParameter(vkAuthProfileInfo, "vkAuthProfileInfo");
                Intrinsics.checkNotNullParameter(phone, "phone");
                Intrinsics.checkNotNullParameter(authDelegate, "authDelegate");
                SignUpData2 signUpData = router.signUpData;
                // Three outcomes: an avatar and a phone that cannot be unbound go to the
                // navigator; an avatar and a phone that can be unbound open the phone screen; no
                // avatar builds the confirmation sheet.
                if (signUpData.getHasAvatar()) {
                    if (!vkAuthProfileInfo.canUnbindPhone) {
                        com.vk.auth.main.c_2 authScreenNavigator = router.navigator;
                        String str11 = signUpData.getTag();
                        if (str11 != null) {
                            str = str11;
                        } else {
                            // A null tag is passed on as an empty string.
                            str = "";
                        }
                        authScreenNavigator.i(vkAuthProfileInfo, phone, str);
                        return;
                    }
                    router.openScreen(com.vk.auth.main.c_2.a_2.PHONE, authDelegate);
                    return;
                }
                Drawable drawable = ContextUtilsKt.getDrawableCompat2(router.context, R.drawable.vk_icon_user_circle_outline_56);
                if (drawable != null) {
                    // mutate gives this drawable its own state, so the tint below does not change
                    // other drawables loaded from the same resource.
                    drawable.mutate();
                    drawable.setTint(ContextUtilsKt.resolveColorAttr(router.context, R.attr.vk_landing_primary_button_background));
                } else {
                    drawable = null;
                }
                // One action object serves both the yes and the no button.
                ExistingProfileAction profileAction = new ExistingProfileAction(router, vkAuthProfileInfo, phone, authDelegate);
                BottomSheetBase.Builder builder = new BottomSheetBase.Builder(router.context, null);
                SuperappServices.applyTheme(builder);
                BottomSheetBase.Config config = (BottomSheetBase.Builder) builder.setIcon(drawable).setTitle(R.string.vk_connect_profile_exists_question_vkid).setPrimaryButton(R.string.vk_connect_profile_exists_yes, profileAction);
                String string = config.context.getString(R.string.vk_connect_profile_exists_no);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(textId)");
                ((BottomSheetBase.Builder) config.setSecondaryButton(string, profileAction)).setTag("NotMyAccount");
                return;
        }
    }
}
