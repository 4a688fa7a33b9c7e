/*
 * Click handler for the fast-login view. Its fixed actionId picks one of six actions, and each
 * action reaches the view's presenter through field P. Action 0 calls the view callback's a() and
 * tracks CHOOSE_ANOTHER_WAY. Action 1 continues sign-in according to the presenter's current
 * FastLoginState, by login request, silent auth, OAuth activity or phone authorization. Action 2
 * opens the presenter's secondary OAuth service, 3 shows the alternative-auth dialog and 4
 * notifies SDK callbacks with DialogCloser. Any other id clears focus and schedules an ActionTask.
 * Asynchronous work started by action 1 is added to the presenter's disposables.
 */
package fastlogin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import analytics4.Analytics;
import superapp.bridge.ServiceFactory;
import app.auth.api.LoginRequest;
import app.core.AppContext;
import app.requests.ResponseParser;
import app.auth.AuthComponent;
import app.auth.AuthMetaInfo;
import app.auth.FastLoginModifiedUser;
import app.auth.VkSdkCore;
import app.superapp.SuperappServices;
import app.auth.callbacks.ActionTask;
import app.countries2.Country;
import app.ui3.FocusUtils;
import logging.Message;
import logging.Logger2;
import log.UiScheduler;
import logging.AuthWarning;
import oauth.OAuthGoal;
import oauth.OAuthRouterInfo;
import oauth.ActivityLifecycleHandler;
import app.phone.PhoneFormatter;
import app.phone.VkAuthPhone;
import extensions.ApiCall;
import app.auth.profile.ProviderInfo;
import events.AuthEvent;
import app.auth.data.AuthData;
import app.ui4.ViewUtilsKt;

import com.vk.auth.ui.fastlogin.VkFastLoginView;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class FastLoginClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and is fixed at construction, so one listener instance always
     * performs the same action; 0 to 4 have their own branch and every other value runs the
     * default branch.
     */
    public final int actionId;
    /**
     * The view whose presenter, field P, holds the state and collaborators each branch reads;
     * every branch null-checks this view before using it.
     */
    public final VkFastLoginView fastLoginView;

    public FastLoginClickListener(VkFastLoginView fastLoginView, int actionId) {
        this.actionId = actionId;
        this.fastLoginView = fastLoginView;
    }

    @Override
    public final void onClick(View view) {
        int id = actionId;
        // These locals are shared by the switch: proceed is changed only in action 1's silent-auth
        // path, and contextName and customLogo only in action 3.
        boolean proceed = true;
        String contextName = "context";
        boolean customLogo = false;
        switch (id) {
            case 0:
                {
                    VkFastLoginView loginView = fastLoginView;
                    int e0 = VkFastLoginView.e0;
                    Intrinsics.checkNotNullParameter(loginView, "this$0");
                    // The callback is optional; with none set, only the analytics event below is
                    // recorded.
                    VkFastLoginView.b_2 callback = loginView.P.viewCallback;
                    if (callback != null) {
                        callback.a();
                    }
                    Analytics.INSTANCE.trackEvent(AuthEvent.AuthEventType.CHOOSE_ANOTHER_WAY, null);
                    return;
                }
            case 1:
                {
                    VkFastLoginView loginView = fastLoginView;
                    int e0 = VkFastLoginView.e0;
                    Intrinsics.checkNotNullParameter(loginView, "this$0");
                    FastLoginPresenter presenter = loginView.P;
                    // The branch depends on the presenter's state at click time; a LoadingState,
                    // or any state not tested below, makes the click do nothing.
                    FastLoginState state = presenter.state;
                    if (state instanceof FastLoginState.NoNeedDataState) {
                        VkFastLoginView.b_2 callback = presenter.viewCallback;
                        if (callback != null) {
                            callback.b();
                        }
                    } else {
                        // EnterLoginState is handled two ways: in login mode it sends a login
                        // request here, otherwise it falls through to the phone path further down
                        // together with ProvidedUserState.
                        boolean isEnterLogin = state instanceof FastLoginState.EnterLoginState;
                        String fallbackSid = "";
                        if (isEnterLogin && presenter.isLoginMode) {
                            String login = ((FastLoginState.EnterLoginState) state).login;
                            VkFastLoginView presenterView = (VkFastLoginView) presenter.view;
                            // The view's A and B children are hidden before the request goes out.
                            ViewUtilsKt.setGone(presenterView.A);
                            ViewUtilsKt.setGone(presenterView.B);
                            ServiceFactory authApi = SuperappServices.getSuperappApi().auth;
                            String loginSid = presenter.loginSid;
                            // A missing loginSid is sent as an empty string rather than null.
                            String sid = loginSid != null ? loginSid : fallbackSid;
                            Objects.requireNonNull((ServiceFactory) authApi);
                            Intrinsics.checkNotNullParameter(login, "login");
                            // Builds an observable for LoginRequest(login, null, sid) through the
                            // app's manager and chains FastLoginConsumer mode 8 onto it.
                            jr.j_2 request = ResponseParser.toObservable(new LoginRequest(login, null, sid),
                                    AppContext.INSTANCE.getManager(), 0, null)
                                    .m(new FastLoginConsumer(presenter, 8));
                            LoadingResetRunnable finishAction = new LoadingResetRunnable(presenter, 1);
                            // LoginResultConsumer receives the result together with the login,
                            // FastLoginConsumer mode 9 receives errors and the completion action
                            // does nothing; the subscription joins presenter.disposables.
                            ApiCall.addTo(new vr.g_2<>(request, finishAction).B(new LoginResultConsumer(presenter, login, 0),
                                    new FastLoginConsumer(presenter, 9), io.reactivex.internal.functions.Functions.EMPTY_ACTION), presenter.disposables);
                        } else {
                            boolean isProvidedUser = state instanceof FastLoginState.ProvidedUserState;
                            io.reactivex.disposables.Disposable disposable;
                            if (!isProvidedUser && !isEnterLogin) {
                                // Any remaining state other than LoadedUsersState gets no action.
                                if (!(state instanceof FastLoginState.LoadedUsersState)) {
                                    return;
                                }
                                FastLoginState.LoadedUsersState loadedUsers = (FastLoginState.LoadedUsersState) state;
                                // Uses the currently selected user; a selectedIndex outside the
                                // list makes List.get throw.
                                SilentAuthUiInfo user = loadedUsers.users.get(loadedUsers.selectedIndex);
                                // Analytics, the click tracker and SilentAuthEvent all fire before
                                // either sign-in path starts, so they are sent even when the OAuth
                                // activity is opened instead.
                                SuperappServices.getAnalytics().trackCustom("onSilentAuth_Click", new java.util.HashMap<>());
                                presenter.clickTracker.track();
                                presenter.events.post(SilentAuthEvent.INSTANCE);
                                FastLoginModifiedUser modifiedUser = user.modifiedUser;
                                // Without a modified user, the silent-auth info is first offered
                                // to an OAuth activity; with one, the code goes straight to silent
                                // auth and carries that user in the meta info.
                                if (modifiedUser == null) {
                                    VkSdkCore core = VkSdkCore.instance;
                                    ProviderInfo silentAuthInfo = user.silentAuthInfo;
                                    Intrinsics.checkNotNullParameter(silentAuthInfo, "silentAuthInfo");
                                    Logger2.log(new Message("handleSilentOAuthLogin"));
                                    AuthComponent config = VkSdkCore.config;
                                    // An uninitialized SDK config aborts the click with an
                                    // exception instead of continuing.
                                    if (config == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("config");
                                        throw null;
                                    }
                                    androidx.appcompat.widget.OAuthLauncher oauthConfig = config.oauthLauncher;
                                    Context context = core.getContext();
                                    Objects.requireNonNull(oauthConfig);
                                    Intrinsics.checkNotNullParameter(context, "context");
                                    // The service is looked up by the name in
                                    // silentAuthInfo.serviceInfo; an unknown name gives null.
                                    ActivityLifecycleHandler service = ActivityLifecycleHandler.Companion.byServiceName(silentAuthInfo.serviceInfo);
                                    // Services listed in the config are not opened through the OAuth activity
                                    if (service == null || ((Collection) oauthConfig.providers).contains(service)) {
                                        // Clearing proceed skips the OAuth activity, so the code
                                        // below runs silent auth with a null modified user.
                                        proceed = false;
                                    } else {
                                        OAuthGoal goal = OAuthGoal.AUTH;
                                        OAuthRouterInfo routerInfo = new OAuthRouterInfo(service, silentAuthInfo, null, goal);
                                        Intent intent = new Intent(context, (Class) oauthConfig.activityClass);
                                        intent.putExtra("oauthData", routerInfo);
                                        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android
                                        // requires when starting an activity from a context that
                                        // is not an activity.
                                        Intent newTaskIntent = intent.addFlags(268435456);
                                        Intrinsics.checkNotNullExpressionValue(newTaskIntent, "Intent(context, oauthAct\u2026t.FLAG_ACTIVITY_NEW_TASK)");
                                        context.startActivity(newTaskIntent);
                                    }
                                    // If proceed is still true, the OAuth activity was started,
                                    // and that completes this click.
                                    if (proceed) {
                                        return;
                                    }
                                }
                                AuthMetaInfo currentMetaInfo = presenter.authMetaInfo;
                                // An existing meta info is copied with the modified user put into
                                // it; otherwise a new one is built around that user and tagged
                                // FAST_LOGIN.
                                AuthMetaInfo authMetaInfo = currentMetaInfo != null
                                        ? AuthMetaInfo.copyDefault(currentMetaInfo, modifiedUser, null, null, null, 14)
                                        : new AuthMetaInfo(modifiedUser, null, null, com.vk.auth.main.d_2.FAST_LOGIN, 6);
                                disposable = presenter.autoFillHelper.startSilentAuth(user.silentAuthInfo, authMetaInfo);
                            } else {
                                String phone;
                                // A provided user's phone is used as given.
                                if (isProvidedUser) {
                                    phone = ((FastLoginState.ProvidedUserState) state).phone;
                                } else {
                                    // The entered phone is rebuilt with its country code, for
                                    // example phoneCode 44 and phoneWithoutCode "20123" give
                                    // "+4420123".
                                    VkAuthPhone authPhone = ((FastLoginState.EnterLoginState) state).phone;
                                    Country country = authPhone.country;
                                    String phoneWithoutCode = authPhone.phoneWithoutCode;
                                    Intrinsics.checkNotNullParameter(country, "country");
                                    Intrinsics.checkNotNullParameter(phoneWithoutCode, "phoneWithoutCode");
                                    String code = "+" + country.phoneCode;
                                    phone = code + phoneWithoutCode;
                                }
                                // The formatted form is built with the presenter's context and
                                // travels in the phone data alongside the raw number.
                                String formattedPhone = PhoneFormatter.formatPhone$default(PhoneFormatter.INSTANCE, presenter.context, phone,
                                        null, false, null, 28);
                                String phoneSid;
                                AuthData.ByPhone phoneData;
                                // A null phoneSid is replaced with an empty string; the remaining
                                // arguments are fixed values.
                                phoneData = new AuthData.ByPhone(phone, formattedPhone,
                                        (phoneSid = presenter.phoneSid) == null ? "" : phoneSid, false, 0, null, false,
                                        false, false, 504);
                                AuthMetaInfo currentMetaInfo = presenter.authMetaInfo;
                                // Falls back to a new meta info tagged BY_LOGIN when the presenter
                                // has none.
                                AuthMetaInfo authMetaInfo = currentMetaInfo == null
                                        ? new AuthMetaInfo(null, null, null, com.vk.auth.main.d_2.BY_LOGIN, 7) : currentMetaInfo;
                                // The state at click time is wrapped in PhoneErrorHandler and
                                // handed to startAuthorization with the phone data.
                                PhoneErrorHandler stateHolder = new PhoneErrorHandler(state);
                                // The last flag is false when the presenter has no meta info;
                                // otherwise it is proceed, which nothing on this path changes, so
                                // it is true.
                                disposable = presenter.authHandler.startAuthorization(phoneData, authMetaInfo,
                                        presenter.authMetaInfo == null ? false : proceed, stateHolder);
                            }
                            // The silent-auth and phone-auth disposables both end up in
                            // presenter.disposables.
                            ApiCall.addTo(disposable, presenter.disposables);
                        }
                    }
                    return;
                }
            case 2:
                {
                    VkFastLoginView loginView = fastLoginView;
                    int e0 = VkFastLoginView.e0;
                    Intrinsics.checkNotNullParameter(loginView, "this$0");
                    // A null oAuthService is only logged as a warning, and nothing is opened.
                    ActivityLifecycleHandler secondaryAuth = loginView.P.oAuthService;
                    kotlin.Unit result;
                    if (secondaryAuth != null) {
                        String message = "[FastLoginPresenter] onSecondaryAuth " + secondaryAuth.name();
                        Logger2.log(new Message(message));
                        VkSdkCore.instance.openSecondaryAuth(secondaryAuth, null);
                        result = kotlin.Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                    // result only records whether the service was present; it carries no other
                    // value.
                    if (result == null) {
                        Logger2.log(new AuthWarning("[FastLoginPresenter] secondaryAuth=null"));
                    }
                    return;
                }
            case 3:
                {
                    VkFastLoginView loginView = fastLoginView;
                    int e0 = VkFastLoginView.e0;
                    Intrinsics.checkNotNullParameter(loginView, "this$0");
                    FastLoginPresenter presenter = loginView.P;
                    Objects.requireNonNull(presenter);
                    Logger2.log(new Message("[FastLoginPresenter] use alternative auth"));
                    ActivityLifecycleHandler secondaryAuth = presenter.oAuthService;
                    List externalServices = presenter.services;
                    Country country = presenter.country;
                    String phone = presenter.lastPhone;
                    String phoneSid = presenter.phoneSid;
                    AuthMetaInfo authMetaInfo = presenter.authMetaInfo;
                    boolean loginAvailable = presenter.isLoginMode;
                    String loginSid = presenter.loginSid;
                    // customLogo becomes true for any toolbar mode other than VKC_LOGO.
                    if (presenter.toolbarMode != com.vk.auth.ui.fastlogin.ToolbarMode.VKC_LOGO) {
                        customLogo = true;
                    }
                    boolean secondaryFlag = presenter.secondaryFlag;
                    Intrinsics.checkNotNullParameter(externalServices, "externalServices");
                    // The presenter's router must be a FastLoginViewAccessor; any other router
                    // type makes this cast throw.
                    FastLoginViewAccessor router = (FastLoginViewAccessor) presenter.router;
                    Objects.requireNonNull(router);
                    Context context = router.view.getContext();
                    boolean isFragmentActivity;
                    // Unwrap context wrappers until the hosting activity is found
                    while (true) {
                        // contextName follows the unwrapping, so a null context is reported under
                        // the name of the level where it appeared.
                        Intrinsics.checkNotNullExpressionValue(context, contextName);
                        isFragmentActivity = context instanceof FragmentActivity;
                        // Stops at the first FragmentActivity, or at a context that is not a
                        // ContextWrapper and so cannot be unwrapped further.
                        if (isFragmentActivity || !(context instanceof ContextWrapper)) {
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                        contextName = "context.baseContext";
                    }
                    Activity activity;
                    if (isFragmentActivity) {
                        activity = (Activity) context;
                    } else {
                        activity = null;
                    }
                    // If the chain holds no FragmentActivity, activity stays null and this check
                    // throws, so the dialog needs a FragmentActivity host.
                    Intrinsics.checkNotNull(activity);
                    FragmentManager supportFragmentManager = ((FragmentActivity) activity)
                            .getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "context.toActivitySpecif\u2026().supportFragmentManager");
                    // The builder receives a snapshot of the presenter's current values;
                    // secondaryService is null when the presenter has no oAuthService.
                    AlternativeAuthDialog.Builder builder = new AlternativeAuthDialog.Builder();
                    builder.secondaryService = secondaryAuth != null ? com.vk.auth.ui.fastlogin.ExternalAuthInfo.Companion.fromService(secondaryAuth) : null;
                    builder.country = country;
                    builder.phone = phone;
                    builder.externalServices = externalServices;
                    builder.loginAvailable = loginAvailable;
                    builder.loginSid = loginSid;
                    builder.fromFastLogin = true;
                    builder.fromAlternative = true;
                    builder.phoneSid = phoneSid;
                    builder.authMetaInfo = authMetaInfo;
                    builder.secondaryFlag = secondaryFlag;
                    builder.customLogo = customLogo;
                    // The dialog is shown under the tag alternativeSecondaryAuth, and
                    // alternativeAuthShown is set only after show returns.
                    builder.show(supportFragmentManager, "alternativeSecondaryAuth");
                    presenter.alternativeAuthShown = true;
                    return;
                }
            case 4:
                {
                    VkFastLoginView loginView = fastLoginView;
                    int e0 = VkFastLoginView.e0;
                    Intrinsics.checkNotNullParameter(loginView, "this$0");
                    Objects.requireNonNull(loginView.P);
                    // The presenter is null-checked but not otherwise used; only the SDK callbacks
                    // are notified.
                    VkSdkCore.instance.notifyCallbacks(DialogCloser.INSTANCE);
                    return;
                }
            default:
                {
                    VkFastLoginView loginView = fastLoginView;
                    int e0 = VkFastLoginView.e0;
                    Intrinsics.checkNotNullParameter(loginView, "this$0");
                    FastLoginPresenter presenter = loginView.P;
                    VkFastLoginView presenterView = (VkFastLoginView) presenter.view;
                    Objects.requireNonNull(presenterView);
                    // Focus is cleared first; ActionTask for the presenter is then queued on the
                    // UI scheduler with delay 120 rather than run at once.
                    FocusUtils.clearFocus(presenterView);
                    UiScheduler.schedule(UiScheduler.instance, new ActionTask(presenter), 120L, null, 4);
                    Logger2.log(new Message("[FastLoginPresenter] show consent screen"));
                    return;
                }
        }
    }
}
