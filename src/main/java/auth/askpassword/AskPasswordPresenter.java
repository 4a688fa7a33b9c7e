/*
 * Runs the password step of sign-in for one screen. setAskPasswordData stores the kind of token
 * data the screen opened with, then fills the view from a cached profile, a profile fetch or the
 * data itself, or sends the view back. submitPassword uses the same type to pick a request, and
 * each request is kept in disposables. complete() logs one funnel event chosen by the data type
 * and authState, removes authListener, disposes pending requests, publishes authState and, while
 * finishOnSuccess is set, finishes the host; authState stays CloseAction until a login result
 * replaces it.
 */
package auth.askpassword;

import android.content.Context;

import analytics4.FunnelNavigator;
import analytics4.LkPasswordAction;
import analytics4.LkPasswordNavigation;
import analytics4.PartialExpandEnterPasswordAction;
import analytics4.PartialSilentExpandPasswordAction;
import analytics4.PartialSilentExpandPasswordNavigation;
import analytics4.RegistrationEmailPasswordAction;
import analytics4.RegistrationEmailPasswordNavigation;

import app.account.ProfileInfoApi;

import app.core2.AppUtils;

import app.auth.EventCallback;
import auth.AuthCallback;
import app.auth.AuthManager;
import app.auth.AuthMetaInfo;
import com.vk.auth.VkAuthFlow;
import app.auth.SignUpData;
import app.auth.SignUpData2;
import app.auth.VkSdkCore;

import app.auth4.AuthExitReason;
import app.auth4.AuthOutcome;

import app.auth.model.AuthResult;

import app.core.AppContext;

import api.ApiException;

import app.auth.flow.DispatchConsumer;

import app.oauth.AuthState;

import app.account2.ProfileShortInfo;

import requests.PartialTokenPasswordRequest;
import requests.SilentTokenPasswordRequest;

import extensions.ApiCall;

import app.sdk.AuthBridge;
import app.sdk.LogoutReason;

import oauth.OAuthRouterEvent;
import services.OAuthService;

import silentauth.SilentTokenProviderInfo;

import app.superapp.SuperappServices;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

/**
 * Password screen handler.
 */
public final class AskPasswordPresenter {
    public final Context context;
    public final AuthSheetListener view;
    public final AskPasswordCallback host;

    /**
     * complete() picks its funnel event from this type and then publishes it, so if nothing
     * replaces it the published result is CloseAction.
     */
    public AuthAction authState = CloseAction.INSTANCE;
    /**
     * complete() calls host.finish() only while this is true; AskPasswordCloseAction sets it to
     * false.
     */
    public boolean finishOnSuccess = true;
    /**
     * Holds each subscription made by submitPassword and runAuth; complete() disposes them all
     * before the result is published.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public final EventCallback authListener;
    /**
     * Its runtime type selects both the request in submitPassword and the funnel event in
     * complete(); while it is null, submitPassword sends nothing and complete() logs no event.
     */
    public TokenResult askPasswordData;

    public AskPasswordPresenter(Context context, AuthSheetListener authSheetListener, AskPasswordCallback askPasswordCallback) {
        this.context = context;
        this.view = authSheetListener;
        this.host = askPasswordCallback;
        // Of these callbacks only onAuthSuccess acts here; onDataUpdate, onError, onProfileUpdate,
        // onSessionUpdate and onTimeout forward to AuthCallback's default bodies, and the rest do
        // nothing. complete() unregisters it from VkSdkCore.
        this.authListener = new EventCallback() {

            @Override
            public void onAuthSuccess(AuthResult authResult) {
                // Saves the login as a UserTokenAction stamped with the current wall-clock time in
                // milliseconds; complete() later publishes this state and maps it to a Navigation
                // funnel event.
                AskPasswordPresenter.this.authState = new UserTokenAction(
                        authResult.userId, authResult.accessToken, authResult.expiresIn, System.currentTimeMillis());
                AskPasswordPresenter.this.host.finish();
            }

            @Override
            public void onExternalService(OAuthService service) {
            }

            @Override
            public void onAuthStart() {

            }

            @Override
            public void onAuthCancel() {

            }

            @Override
            public void onDataUpdate(AuthExitReason authExitReason) {
                AuthCallback.DefaultImpls.onDataUpdate(this, authExitReason);
            }

            @Override
            public void onError(String message) {
                AuthCallback.DefaultImpls.onError(this, message);
            }

            @Override
            public void onLogout(LogoutReason reason) {
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onProfileUpdate(AuthOutcome outcome) {
                AuthCallback.DefaultImpls.onProfileUpdate(this, outcome);
            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onSessionUpdate(OAuthRouterEvent event) {
                AuthCallback.DefaultImpls.onSessionUpdate(this, event);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onTimeout(long time, SignUpData signUpData) {
                AuthCallback.DefaultImpls.onTimeout(this, time, signUpData);
            }

            @Override
            public void onCreate() {

            }

            @Override
            public void onDestroy() {

            }
        };
    }

    /**
     * view.onForgotPassword() runs first on every call, then the branches are tried in order:
     * partial token, silent token, BaseTokenResult, ExtendedTokenResult. ProfileAskPasswordData
     * extends BaseTokenResult, so it takes the third branch; null data or a type matching none
     * sends no request.
     */
    public void submitPassword(String pass) {
        view.onForgotPassword();

        TokenResult askPasswordData = this.askPasswordData;
        if (askPasswordData != null) {
            if (askPasswordData instanceof PartialTokenAskPasswordData) {
                PartialTokenAskPasswordData data = (PartialTokenAskPasswordData) askPasswordData;
                AppContext appContext = AppContext.instance;
                // The partial-token request carries the app info, data.hashVersion, partialToken,
                // the password and extendHash; its handlers are the presenter's ResultConsumer
                // indices 4, 5 and 6 and DispatchRunnable index 1.
                ApiCall.addTo(
                        jr.j_2.a(AppUtils.apiRequestWithDefaults(
                                new PartialTokenPasswordRequest(AppContext.config.appInfo, data.hashVersion,
                                        data.partialToken, pass, data.extendHash),
                                appContext.getManager(), null, null, false, null, 30))
                                .m(new ResultConsumer(this, 4)).n(new DispatchRunnable(this, 1))
                                .B(new ResultConsumer(this, 5), new ResultConsumer(this, 6), io.reactivex.internal.functions.Functions.EMPTY_ACTION),
                        disposables);
                return;
            }
            if (askPasswordData instanceof SilentTokenAskPasswordData) {
                SilentTokenAskPasswordData data = (SilentTokenAskPasswordData) askPasswordData;
                List<SilentTokenProviderInfo> list = data.silentTokenProviderInfoItems;
                // Splits the provider list into a token list and a uuid list built in the same
                // item order, so entry i of each belongs to the same provider; an empty list gives
                // two empty lists.
                ArrayList<String> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                for (SilentTokenProviderInfo item : list) {
                    arrayList.add(item.token);
                }
                List<SilentTokenProviderInfo> list2 = data.silentTokenProviderInfoItems;
                ArrayList<String> arrayList2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                for (SilentTokenProviderInfo item : list2) {
                    arrayList2.add(item.uuid);
                }
                AppContext appContext = AppContext.instance;
                // Unlike the partial path, this sends AppContext's current state revision rather
                // than a value stored in the data; its handlers are ResultConsumer indices 0, 1
                // and 2 and DispatchRunnable index 0.
                ApiCall.addTo(
                        jr.j_2.a(AppUtils.apiRequestWithDefaults(
                                new SilentTokenPasswordRequest(AppContext.config.appInfo, appContext.getStateRevision(),
                                        data.silentToken, pass, data.silentTokenUuid, arrayList, arrayList2),
                                appContext.getManager(), null, null, false, null, 30))
                                .m(new ResultConsumer(this, 0)).n(new DispatchRunnable(this, 0))
                                .B(new ResultConsumer(this, 1), new ResultConsumer(this, 2), io.reactivex.internal.functions.Functions.EMPTY_ACTION),
                        disposables);
                return;
            }
            if (askPasswordData instanceof BaseTokenResult) {
                BaseTokenResult data = (BaseTokenResult) askPasswordData;
                String username = data.token;
                String sid = data.login;
                final boolean isSilent = data.isSilent;
                AuthState authState = new AuthState(null);
                // Grant choice, traced: with sid "s1" and isSilent true the params get sid=s1 and
                // grant_type=phone_confirmation_sid; with isSilent false, grant_type=password;
                // with a null sid no sid is sent and the grant is password whatever isSilent
                // holds.
                if (sid != null) {
                    authState.params.put("sid", sid);
                    if (isSilent) {
                        authState.params.put("grant_type", "phone_confirmation_sid");
                    } else {
                        authState.params.put("grant_type", "password");
                    }
                } else {
                    authState.params.put("grant_type", "password");
                }

                // username comes from data.token and password is the typed text; 2fa_supported=1
                // is sent on every login request built here.
                authState.params.put("username", username);
                authState.params.put("password", pass);
                authState.params.put("2fa_supported", "1");

                // Replaces currentState on the sign-up data shared through AuthManager.instance
                // before the login starts.
                SignUpData2 signUpState = AuthManager.instance.getSignUpData();
                signUpState.currentState = new AuthMetaInfo(null, null, null, com.vk.auth.main.d_2.BY_LOGIN, 7);
                VkAuthFlow vkAuthFlow = VkAuthFlow.instance;
                // The login built from these params is handed to runAuth, which subscribes it into
                // disposables.
                jr.j_2<AuthResult> authObservable = vkAuthFlow.loginSilently(this.context, authState, AuthMetaInfo.EMPTY);

                runAuth(authObservable);
                return;
            }
            if (!(askPasswordData instanceof ExtendedTokenResult)) {
                return;
            }

            // Here the token field is sent as sid only when it is non-null, username is always the
            // empty string, and the grant is always password.
            String sid = ((ExtendedTokenResult) askPasswordData).token;
            AuthState authState2 = new AuthState(null);
            if (sid != null) {
                authState2.params.put("sid", sid);
            }
            authState2.params.put("grant_type", "password");
            authState2.params.put("username", "");
            authState2.params.put("password", pass);
            authState2.params.put("2fa_supported", "1");

            SignUpData2 signUpState = AuthManager.instance.getSignUpData();
            signUpState.currentState = new AuthMetaInfo(null, null, null, com.vk.auth.main.d_2.BY_LOGIN, 7);
            VkAuthFlow vkAuthFlow = VkAuthFlow.instance;
            jr.j_2<AuthResult> authObservable = vkAuthFlow.loginSilently(this.context, authState2, AuthMetaInfo.EMPTY);

            runAuth(authObservable);
        }
    }

    /**
     * Funnel events by data type: partial token logs PartialExpandEnterPasswordAction on
     * CloseAction and PartialSilentExpandPasswordNavigation on NewTokenAction or UserTokenAction;
     * silent token logs PartialSilentExpandPasswordAction, or the same navigation on
     * SilentTokenAction; profile logs LkPasswordAction, or LkPasswordNavigation on
     * UserTokenAction; ExternalTokenResult logs RegistrationEmailPasswordAction, or
     * RegistrationEmailPasswordNavigation on UserTokenAction. Any other pairing logs nothing, and
     * the teardown below runs in every case.
     */
    public void complete() {
        TokenResult askPasswordData = this.askPasswordData;
        if (askPasswordData != null) {
            if (askPasswordData instanceof PartialTokenAskPasswordData) {
                if (this.authState instanceof CloseAction) {
                    FunnelNavigator.runIfAuthorized(PartialExpandEnterPasswordAction.instance);
                } else {
                    if (authState instanceof NewTokenAction || authState instanceof UserTokenAction) {
                        FunnelNavigator.runIfAuthorized(PartialSilentExpandPasswordNavigation.instance);
                    }
                }
            } else if (!(askPasswordData instanceof SilentTokenAskPasswordData)) {
                if (askPasswordData instanceof ProfileAskPasswordData) {
                    if (authState instanceof CloseAction) {
                        FunnelNavigator.runIfAuthorized(LkPasswordAction.instance);
                    } else {
                        if (authState instanceof UserTokenAction) {
                            FunnelNavigator.runIfAuthorized(LkPasswordNavigation.instance);
                        }
                    }
                } else if (askPasswordData instanceof ExternalTokenResult) {
                    if (authState instanceof CloseAction) {
                        FunnelNavigator.runIfAuthorized(RegistrationEmailPasswordAction.instance);
                    } else {
                        if (authState instanceof UserTokenAction) {
                            FunnelNavigator.runIfAuthorized(RegistrationEmailPasswordNavigation.instance);
                        }
                    }
                }
            } else if (authState instanceof CloseAction) {
                FunnelNavigator.runIfAuthorized(PartialSilentExpandPasswordAction.instance);
            } else {
                if (authState instanceof SilentTokenAction) {
                    FunnelNavigator.runIfAuthorized(PartialSilentExpandPasswordNavigation.instance);
                }
            }
        }

        // Unregistering the listener and disposing requests both happen before publishing, so no
        // later callback can change authState after it has been sent.
        VkSdkCore.instance.removeCallback(authListener);
        disposables.dispose();
        ResultBus.results.relay.publish(authState);
        if (finishOnSuccess) {
            host.finish();
        }
    }

    /**
     * Stores the data first, so submitPassword and complete() see it even when the view falls
     * back. Partial-token data shows a profile; profile and extended data show their tokenData
     * with false as the last argument; silent data, null, or a missing tokenData end at
     * view.onBack().
     */
    public void setAskPasswordData(TokenResult token) {
        this.askPasswordData = token;
        if (token instanceof PartialTokenAskPasswordData) {
            PartialTokenAskPasswordData data = (PartialTokenAskPasswordData) token;
            String partialToken = data.partialToken;
            ProfileShortInfo profile = VkSdkCore.instance.getAuthInfo();
            // Captured before the fetch and passed to its success handler; true only when the
            // data's hashVersion equals the current state revision.
            boolean sameRevision = data.hashVersion == AppContext.instance.getStateRevision();
            // The cached profile is shown only when it exists and Intrinsics.areEqual accepts the partial
            // token against the current session token. Otherwise the profile is fetched with the
            // partial token.
            if (profile == null || !Intrinsics.areEqual(partialToken,
                    AuthBridge.AuthBridgeDefaults.getAuth(SuperappServices.getSuperappAuth(), null, 1, null).accessToken)) {
                // The fetch uses partialToken; success goes to a DispatchConsumer holding
                // sameRevision and failure goes to ResultConsumer index 3.
                jr.q_2 request = ProfileInfoApi.ProfileInfoDefaults.fetchProfileShortInfo(
                        SuperappServices.getSuperappApi().account, partialToken, null, 2, null);
                DispatchConsumer onSuccess = new DispatchConsumer(this, sameRevision);
                ResultConsumer onError = new ResultConsumer(this, 3);
                request.b(new qr.h_2<>(onSuccess, onError));
                return;
            } else {
                // The cached profile passes full name, phone and photo with true as the last
                // argument; the token-data paths below pass false.
                this.view.onResult(profile.getFullName(), profile.phone, profile.photo200, true);
                return;
            }
        }
        if (token instanceof ProfileAskPasswordData) {
            TokenResult.TokenData tokenData = ((ProfileAskPasswordData) token).tokenData;
            if (tokenData != null) {
                this.view.onResult(tokenData.token, tokenData.login, tokenData.secret, false);
                return;
            }
        }
        if (token instanceof ExtendedTokenResult) {
            TokenResult.TokenData tokenData2 = ((ExtendedTokenResult) token).tokenData;
            if (tokenData2 != null) {
                this.view.onResult(tokenData2.token, tokenData2.login, tokenData2.secret, false);
                return;
            }
        }

        // Reached for null data, silent-token data, any other type, and profile or extended data
        // whose tokenData is null.
        this.view.onBack();
    }

    /**
     * Only an API error (ApiException) maps to the wrong-password message. Every other error, including
     * network ones, shows the network error text.
     */
    public final void showError(Throwable error) {
        String string;
        AuthSheetListener authSheetListener = this.view;
        if (error instanceof ApiException) {
            string = this.context.getString(R.string.vk_connect_ask_password_wrong_pass);
        } else {
            string = this.context.getString(R.string.vk_auth_load_network_error);
        }
        authSheetListener.onPasswordSent(string);
    }

    /**
     * Shared by both login branches of submitPassword and by RunAuthReference; its handlers are
     * ResultConsumer indices 7, 8 and 9 and DispatchRunnable index 2, and the subscription joins
     * disposables so complete() cancels it.
     */
    public final void runAuth(jr.j_2<AuthResult> auth) {
        ApiCall.addTo(
                auth.m(new ResultConsumer(this, 7)).n(new DispatchRunnable(this, 2))
                        .B(new ResultConsumer(this, 8), new ResultConsumer(this, 9), io.reactivex.internal.functions.Functions.EMPTY_ACTION),
                disposables);
    }
}
