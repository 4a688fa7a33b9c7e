/*
 * Handles two results for FastLoginPresenter, chosen by eventType. With 0 it takes a
 * ValidateLoginResponse for the entered login and branches on its flow to the password screen, an
 * email validation or phone authorization. With any other value it takes a country list and splits
 * the entered phone into a country and a number. Both paths can start authorization through the
 * presenter's AuthFlow and hand the subscription to ApiCall.addTo with the presenter's
 * disposables. The login field holds the typed login in the first case and the phone with its code
 * in the second.
 */
package fastlogin;

import analytics4.Analytics;
import app.auth.AuthMetaInfo;
import app.auth.session.ResultDispatcher;
import app.countries2.Country;
import app.phone.PhoneFormatter;
import app.phone.VkAuthPhone;
import auth.askpassword.ExternalTokenResult;
import auth4.ValidateLoginResponse;
import authdata.AuthData;
import app.auth.login.AuthFlow;
import app.superapp.SuperappServices;
import com.vk.auth.ui.fastlogin.VkFastLoginView;
import app.listeners.ResultListener;
import extensions.ApiCall;
import events.AuthEvent;
import hashing.HashUtils;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResultConsumer implements io.reactivex.functions.Consumer {
    public final int eventType;
    public final FastLoginPresenter presenter;
    public final String login;
    @Override
    public final void accept(Object result) {
        int i = eventType;
        // z is only ever read as true here and feeds the hasMetaInfo flags below.
        boolean z = true;
        Country selectedCountry = null;
        if (i == 0) {
            FastLoginPresenter this$0 = presenter;
            String login = this.login;
            ValidateLoginResponse response = (ValidateLoginResponse) result;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(login, "$login");
            Intrinsics.checkNotNullExpressionValue(response, "it");
            String sid = response.sid;
            // A missing sid becomes the empty string, so the auth data built below gets a non-null
            // sid.
            if (sid == null) {
                sid = "";
            }
            ValidateLoginResponse.LoginFlow loginFlow = response.result;
            // Flows other than the three handled below are ignored.
            switch (loginFlow) {
                // The ask-password screen is opened through the router's view with a token result
                // carrying the login and the presenter's refCode.
                case NEED_PASSWORD:
                {
                    FastLoginRouter router = this$0.router;
                    ExternalTokenResult tokenResult = new ExternalTokenResult(login, this$0.refCode, null, 4);
                    FastLoginViewAccessor fastLoginViewAccessor = (FastLoginViewAccessor) router;
                    Objects.requireNonNull(fastLoginViewAccessor);
                    fastLoginViewAccessor.view.authRouter.openAskPassword(tokenResult);
                    break;
                }
                // Email flow: the address from the response is preferred, with the typed login as
                // fallback, so login "user1" with a null email gives "user1".
                case NEED_EMAIL_CONFIRM:
                {
                    Analytics.INSTANCE.track(AuthEvent.AuthEventType.EMAIL_REG_ALLOWED, null);
                    String email = response.email;
                    String emailOrLogin = email == null ? login : email;
                    AuthData.Email emailData = new AuthData.Email(login, emailOrLogin, sid);
                    String responseSid = response.sid;
                    jr.j_2<String> emailValidation;
                    // A null response sid, or a null result from validateEmail, falls back to
                    // jr.j_2.o with a NullPointerException whose message is "sid must not be
                    // null".
                    if (responseSid == null || (emailValidation = SuperappServices.getSuperappApi().httpTransport.validateEmail(responseSid, true)) == null) {
                        emailValidation = jr.j_2.o(new NullPointerException("sid must not be null"));
                    }
                    // FastLoginConsumer 11 sets loading on and LoadingResetRunnable 2 sets it off,
                    // and both are wired to this validation.
                    jr.j_2 withLoading = emailValidation.m(new FastLoginConsumer(this$0, 11));
                    LoadingResetRunnable finallyAction = new LoadingResetRunnable(this$0, 2);
                    // B gets a ResultDispatcher built from the email data and the presenter, plus
                    // FastLoginConsumer 12, which logs and shows a failed validation.
                    ApiCall.addTo(new vr.g_2<>(withLoading, finallyAction).B(new ResultDispatcher(emailData, this$0), new FastLoginConsumer(this$0, 12), io.reactivex.internal.functions.Functions.EMPTY_ACTION), this$0.disposables);
                    break;
                }
                // Phone flow: the response phone, or the login when the phone is null, fills both
                // phone values of ByPhone, together with the sid.
                case NEED_PHONE_CONFIRM:
                {
                    String phone = response.phone;
                    String phoneOrLogin = phone == null ? login : phone;
                    app.auth.data.AuthData.ByPhone phoneData = new app.auth.data.AuthData.ByPhone(phoneOrLogin, phoneOrLogin, sid, false, 0, null, false, false, false, 0);
                    AuthMetaInfo metaInfo = this$0.authMetaInfo;
                    // Without presenter meta info, a new AuthMetaInfo with BY_LOGIN is used and
                    // hasMetaInfo is false; otherwise the presenter's info is passed and the flag
                    // is true.
                    AuthMetaInfo authMetaInfo = metaInfo == null
                            ? new AuthMetaInfo(null, null, null, com.vk.auth.main.d_2.BY_LOGIN, 7) : metaInfo;
                    AuthFlow authHandler = this$0.authHandler;
                    boolean hasMetaInfo = this$0.authMetaInfo == null ? false : z;
                    int defaultFlags = ResultListener.start;
                    ApiCall.addTo(authHandler.startAuthorization(phoneData, authMetaInfo, hasMetaInfo, ResultListener.ListenerHolder.NO_OP), this$0.disposables);
                    break;
                }
                default:
                    break;
            }
        } else {
            // Country list for a phone login: loading is switched off first, whether or not a
            // country matches.
            FastLoginPresenter this$0 = presenter;
            String phoneWithCode = this.login;
            List countries = (List) result;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(phoneWithCode, "$phone");
            ((VkFastLoginView) this$0.view).loadingButton.setLoading(false);
            PhoneFormatter phoneFormatter = PhoneFormatter.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(countries, "countries");
            // The pair's first value is a Country or null, and its second is the number part that
            // VkAuthPhone receives.
            kotlin.Pair pair = phoneFormatter.findMatchingPrefix(countries, phoneWithCode);
            Country country = (Country) pair.getFirst();
            // No prefix matched, so the country falls back in order to the one in the current
            // EnterLoginState's phone, then presenter.country, then presenter.defaultCountry.
            if (country == null) {
                FastLoginState state = this$0.state;
                FastLoginState.EnterLoginState enterLoginState;
                if (state instanceof FastLoginState.EnterLoginState) {
                    enterLoginState = (FastLoginState.EnterLoginState) state;
                } else {
                    enterLoginState = null;
                }
                if (enterLoginState != null) {
                    VkAuthPhone statePhone = enterLoginState.phone;
                    if (statePhone != null) {
                        selectedCountry = statePhone.country;
                    }
                }
                if (selectedCountry == null) {
                    country = this$0.country;
                    if (country == null) {
                        country = this$0.defaultCountry;
                    }
                } else {
                    country = selectedCountry;
                }
            }
            VkAuthPhone vkAuthPhone = new VkAuthPhone(country, (String) pair.getSecond());
            // The state is replaced by a fresh EnterLoginState holding this phone and the view is
            // refreshed, for matched and unmatched numbers alike.
            this$0.setState(new FastLoginState.EnterLoginState(vkAuthPhone, true, false, false, null, 28));
            this$0.onViewStateChanged();
            // Authorization starts only when a country was matched and the number part is
            // non-empty, so a fallback country never triggers it.
            if (pair.getFirst() != null && HashUtils.isNotEmpty((CharSequence) pair.getSecond())) {
                Country phoneCountry = vkAuthPhone.country;
                String phoneWithoutCode = vkAuthPhone.phoneWithoutCode;
                Intrinsics.checkNotNullParameter(phoneCountry, "country");
                Intrinsics.checkNotNullParameter(phoneWithoutCode, "phoneWithoutCode");
                String prefix = "+" + phoneCountry.phoneCode;
                // A phoneCode of 7 and a number part of "9001234567" give "+79001234567".
                String fullPhone = prefix + phoneWithoutCode;
                String formattedPhone = PhoneFormatter.formatPhone$default(phoneFormatter, this$0.context, phoneWithCode, null, false, null, 28);
                String lastInput;
                app.auth.data.AuthData.ByPhone profile;
                // ByPhone gets the full number, the formatted input, and presenter.lastInput, or
                // the empty string when lastInput is null.
                profile = new app.auth.data.AuthData.ByPhone(fullPhone, formattedPhone, (lastInput = this$0.lastInput) == null ? "" : lastInput, false, 0, null, false, false, false,
                        504);
                AuthMetaInfo metaInfo = this$0.authMetaInfo;
                // Same meta info fallback and flag as in the phone flow above.
                AuthMetaInfo authMetaInfo = metaInfo == null ? new AuthMetaInfo(null, null, null, com.vk.auth.main.d_2.BY_LOGIN, 7) : metaInfo;
                AuthFlow authHandler = this$0.authHandler;
                boolean hasMetaInfo = this$0.authMetaInfo == null ? false : z;
                int defaultFlags = ResultListener.start;
                ApiCall.addTo(authHandler.startAuthorization(profile, authMetaInfo, hasMetaInfo, ResultListener.ListenerHolder.NO_OP), this$0.disposables);
            }
        }
    }
    public LoginResultConsumer(FastLoginPresenter fastLoginPresenter, String str, int i) {
        this.eventType = i;
        this.presenter = fastLoginPresenter;
        this.login = str;
    }
}
