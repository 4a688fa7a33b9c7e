/*
 * Drives a quick sign-in screen by holding a FastLoginState and drawing it onto the view.
 * requestAuth loads the saved users in the background and passes them on through
 * SilentAuthInfoMapper, DispatchConsumer and FastLoginConsumer. setState records each new state
 * and tells the listener, and onViewStateChanged shows or hides the widgets for whatever state is
 * current, then records one analytics screen. Login and phone results come back through the
 * AuthFlow built in the constructor, which opens the validation screen with the last typed login
 * added. SavedState writes the fields needed to restore the screen into a Parcel and reads them
 * back in the same order.
 */
package fastlogin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import analytics4.Analytics;
import analytics4.FunnelNavigator;
import auth.AuthHelper;
import app.auth.AuthMetaInfo;
import app.auth.FastLoginModifiedUser;
import app.auth.ModifyInfo;
import auth.ResultLauncher;
import app.auth.VkSdkCore;
import app.auth.session.EventConsumer;
import app.auth.session.LoginParams;
import app.auth.session.WarningLogger;
import buttons.TertiaryButtonConfig;
import app.countries2.Country;
import app.credentials.CredentialsManager;
import app.credentials.ContextService;
import errors.SilentAuthErrorHandler;
import extensions.ApiCall;
import app.auth.flow.DispatchConsumer;
import handlers.CredentialsResultHandler;
import app.auth.login3.AskCredentialsReference;
import app.image2.GlideImageFactory;
import app.image.ImageLoader;
import launchers.ActivityResultHost;
import app.auth.login.AuthFlow;
import app.auth.login.AuthResultListener;
import app.auth.login.AuthView;
import mappers.SilentAuthInfoMapper;
import oauth.OAuthProviders;
import oauth.ActivityLifecycleHandler;
import app.auth.session.ParcelUtils;
import app.ui3.DensityUtils;
import app.phone.ErrorMapper;
import app.phone.PhoneFormatter;
import app.phone.VkAuthPhone;
import auth.silent.AuthService;
import auth.silent.AuthServiceBase;
import auth.silent.AuthServiceWrapper;
import auth.silent.CompositeAuthService;
import app.auth.profile.ProviderInfo;
import events.AuthEvent;
import auth.AnalyticsEvent;
import auth.AuthScreen;
import app.theme.ThemeUtils;
import app.ui3.FocusUtils;
import utils.ArrayUtils;
import app.verification.VerificationScreenData;
import app.ui4.ContextUtilsKt;
import app.ui4.ViewUtilsKt;
import warmup.AuthWarmup;

import com.vk.auth.ui.OAuthServiceInfo;
import com.vk.auth.ui.VkAuthPhoneView;
import com.vk.auth.ui.VkExternalServiceLoginButton;
import com.vk.auth.ui.fastlogin.ExternalAuthInfo;
import com.vk.auth.ui.fastlogin.FastLoginStateListener;
import com.vk.auth.ui.fastlogin.ToolbarMode;
import com.vk.auth.ui.fastlogin.VkFastLoginView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

/**
 * Nearly every view call casts the FastLoginContract to VkFastLoginView, so the view passed in
 * must be that class or each call throws ClassCastException. The router is cast the same way to
 * FastLoginViewAccessor when a login result arrives.
 */
public final class FastLoginPresenter implements FastLoginView {
    /**
     * Picks which input requestCredentials opens the keyboard on when no hint launcher is set: the
     * login field when true, the phone field when false.
     */
    public boolean isLoginMode;
    public String lastInput;
    public boolean isCodeRequested;
    /**
     * Set to true once the saved-credential request (code 18035) has gone out, and from then on
     * requestCredentials skips both the credential request and the hint.
     */
    public boolean isAuthRequested;
    /**
     * Stays null until sendAnalytics picks a screen. Once it holds a screen, every later
     * sendAnalytics call returns at once, so each presenter tracks at most one screen.
     */
    public AuthScreen analyticsScreen;
    /**
     * When true, sendAnalytics still stores the chosen screen in analyticsScreen but tracks
     * nothing, so the screen is not sent later either.
     */
    public boolean isAnalyticsDisabled;
    public VkFastLoginView.Callback viewCallback;
    public String lastPhone;
    public String cachedPhone;
    public String refCode;
    public Country country;
    public String userLogin;
    public String lastCode;
    public String lastLogin;
    /** The password a saved credential (smart lock) offered; kept here, shown in no view. */
    public String password;
    public AuthMetaInfo authMetaInfo;
    /**
     * When non-null, the list of external services is hidden in the loading, users and
     * provided-user states, and the entry state shows a single button for this service instead.
     */
    public ActivityLifecycleHandler oAuthService;
    /**
     * Told of a change only through setState and only when the new state differs from the old one,
     * so any assignment straight to `state` skips it.
     */
    public FastLoginStateListener stateListener;
    /**
     * Holds the last state that was rendered while not loading, because onViewStateChanged copies
     * into it every state other than LoadingState.
     */
    public FastLoginState previousState;
    /**
     * Launched with request code 18034 when requestCredentials finds no saved credential was
     * requested and no login is known.
     */
    public ResultLauncher oneTapAuthProvider;
    /**
     * When set, requestCredentials asks it for a stored login with request code 18035 before
     * anything else.
     */
    public CredentialsManager.SmartLockClient authProvider;
    /**
     * Set once requestCredentials has either launched the hint or opened the keyboard, and from
     * then on every later requestCredentials call does nothing.
     */
    public boolean isAuthInProgress;
    /**
     * The running user-loading request, kept so that the next requestAuth call can dispose it
     * before it starts a new one.
     */
    public io.reactivex.disposables.Disposable fastLoginRequester;
    /**
     * Together with a one-user list whose avatar URL is empty, this hides the users list in the
     * loaded-users state.
     */
    public boolean isSingleUser;
    /**
     * When true, the loaded-users state hides the "another account" text. Other states ignore it.
     */
    public boolean isCompactMode;
    public final Context context;
    public final FastLoginContract view;
    public final FastLoginRouter router;
    public boolean isLoginScreen;
    public final Country defaultCountry;
    /**
     * Starts as LoadingState. Change it through setState so that the listener hears of the change.
     */
    public FastLoginState state;
    public final jr.p_2 subscribeScheduler;
    /**
     * Every subscription the presenter starts is added here, so disposing this one object cancels
     * all of them.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Used for the phone entry layout to choose between the logo toolbar and the titled toolbar.
     * The email layout always uses the logo.
     */
    public ToolbarMode toolbarMode;
    /**
     * Passed to the view as the list of external sign-in services. compositeAuthService is built
     * from the value this field has in the constructor.
     */
    public List<? extends ActivityLifecycleHandler> services;
    /**
     * Read only through isAvailable() in the loading state, where it helps choose between the full
     * loading view and the placeholder.
     */
    public final AuthService smartLockProvider;
    /**
     * Holds one wrapper for each entry of `services` that resolves to a provider. Entries with no
     * cached provider and no factory are left out.
     */
    public CompositeAuthService compositeAuthService;
    public final AuthHelper authHelper;
    public TertiaryButtonConfig tertiaryButtonConfig;
    public final SilentAuthRouter autoFillHelper;
    /**
     * Receives the results of login and phone checks and reports errors. Its two listeners are
     * defined in the constructor.
     */
    public final AuthFlow authHandler;
    /** The session ids the login and phone checks go on with (null: a fresh check, sent as ""). */
    public String loginSid;
    public String phoneSid;
    /** Handed on to the alternative-auth dialog as it stands. */
    public boolean secondaryFlag;
    /** Set once the alternative-auth dialog was opened from this screen. */
    public boolean alternativeAuthShown;
    /** The sign-in screens' shared event bus. */
    public final bus.EventBus.Events events = app.auth.flow.ApiText.EVENTS.events;
    /** Records a click on a saved user in the sign-in funnel. */
    public final SilentAuthClickTracker clickTracker = new SilentAuthClickTracker();

    /**
     * Throws if the context, unwrapped through any ContextWrapper layers, is not a
     * FragmentActivity, because SilentAuthRouter needs that activity.
     */
    public FastLoginPresenter(Context context, FastLoginContract view, FastLoginRouter router, boolean isLoginScreen) {
        this.context = context;
        this.view = view;
        this.router = router;
        this.isLoginScreen = isLoginScreen;
        VkSdkCore sdk = VkSdkCore.INSTANCE;
        // The sign-up model's default country, later compared with the chosen phone country to
        // decide whether the "other country code" event is tracked.
        defaultCountry = sdk.getSignUpModel().b();
        state = FastLoginState.LoadingState.INSTANCE;
        subscribeScheduler = es.a_2.d;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        toolbarMode = ToolbarMode.VKC_LOGO;
        services = is.v_2.a;
        smartLockProvider = sdk.getSmartLockProvider();
        // Built from the initial `services` value, which is assigned on the line above.
        compositeAuthService = buildServiceList(services);
        authHelper = new AuthHelper(context);
        tertiaryButtonConfig = TertiaryButtonConfig.DEFAULT;
        // Unwraps the context until the hosting FragmentActivity is found
        boolean isFragmentActivity;
        // Each pass moves one wrapper layer down. The loop stops at the first FragmentActivity, or
        // at a context that is not a ContextWrapper, which leaves isFragmentActivity false.
        while (true) {
            isFragmentActivity = context instanceof FragmentActivity;
            if (isFragmentActivity || !(context instanceof ContextWrapper)) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        Activity activity;
        if (isFragmentActivity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        // If no FragmentActivity was found, activity is null and this check throws, so
        // construction fails before any helper is built.
        Intrinsics.checkNotNull(activity);
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        FastLoginViewCallbacks callbacks = new FastLoginViewCallbacks(this);
        autoFillHelper = new SilentAuthRouter(fragmentActivity, callbacks);
        // Adapts AuthFlow's error and loading callbacks onto the fast-login view: toasts, the
        // continue button spinner and the phone error line.
        authHandler = new AuthFlow(new AuthView() {
            @Override
            public void showErrorToast(String message) {
                ((VkFastLoginView) FastLoginPresenter.this.view).showToast(message);
            }

            @Override
            public void setLoading(boolean isLoading) {
                ((VkFastLoginView) FastLoginPresenter.this.view).continueButton.setLoading(isLoading);
            }

            @Override
            public void showErrorMessage(String message) {
                ((VkFastLoginView) FastLoginPresenter.this.view).showErrorMessage(message);
            }

            @Override
            public void showErrorDetails(ErrorMapper.VkError error) {
                VkFastLoginView fastLoginView = (VkFastLoginView) FastLoginPresenter.this.view;
                // A phone error always shows the fixed "incorrect phone" text, whatever the error
                // holds, and puts a 5dp top margin on the error line.
                fastLoginView.phoneErrorView.setText(fastLoginView.getContext().getText(R.string.vk_auth_sign_up_incorrect_phone));
                ViewUtilsKt.setVisible(fastLoginView.phoneErrorView);
                ViewUtilsKt.setMarginTop(fastLoginView.phoneErrorView, DensityUtils.dp(5));
                VkAuthPhoneView phoneView = fastLoginView.phoneInputView;
                // errorState must be set before updateBackground, because the background is
                // redrawn from it and from whether the inner field has focus.
                phoneView.errorState = true;
                phoneView.updateBackground(phoneView.f.hasFocus());
            }

            @Override
            public void showError(ErrorMapper.VkError error) {
                // Passes the error to AuthView.ErrorDispatcher, which receives this adapter as its
                // target.
                AuthView.ErrorDispatcher.dispatchError(this, error);
            }
        }, new AuthResultListener() {
            // Called with the result of a login or phone check. It may track a country event, then
            // opens the validation screen.
            @Override
            public void onResult(LoginParams params) {
                FastLoginPresenter presenter = FastLoginPresenter.this;
                FastLoginState currentState = presenter.state;
                // Only the phone entry state carries a phone, so in any other state phone stays
                // null and no country event is tracked.
                boolean isEnterLogin = currentState instanceof FastLoginState.EnterLoginState;
                VkAuthPhone phone = null;
                FastLoginState.EnterLoginState enterLoginState;
                if (isEnterLogin) {
                    enterLoginState = (FastLoginState.EnterLoginState) currentState;
                } else {
                    enterLoginState = null;
                }
                if (enterLoginState != null) {
                    phone = enterLoginState.phone;
                }
                // For example, when the default country has id 1 and the user picked country 7,
                // the event carries "7". When the user keeps the default country, nothing is
                // tracked.
                if (phone != null && !Intrinsics.areEqual(phone.country, presenter.defaultCountry)) {
                    String countryId = String.valueOf(phone.country.id);
                    AnalyticsEvent event = FunnelNavigator.createError(AnalyticsEvent.Builder.SELECT_COUNTRY_NAME, countryId);
                    ArrayList<AnalyticsEvent> events = new ArrayList<>();
                    events.add(event);
                    Analytics.INSTANCE.track(AuthEvent.AuthEventType.PROCEED_OTHER_COUNTRY_CODE, events);
                }
                String login = FastLoginPresenter.this.lastLogin;
                boolean isAuth = params.isAuth;
                VerificationScreenData verificationScreenData = (VerificationScreenData) params.verificationScreenData;
                String sid = params.sid;
                jh.b_2 validatePhoneResult = (jh.b_2) params.validatePhoneResult;
                AuthMetaInfo metaInfo = (AuthMetaInfo) params.authMetaInfo;
                // Copies every field of the incoming params except the login, which is replaced by
                // lastLogin, so validation sees the login the user typed last.
                LoginParams paramsWithLogin = new LoginParams(isAuth, verificationScreenData, sid, validatePhoneResult,
                        metaInfo, login);
                FastLoginViewAccessor accessor = (FastLoginViewAccessor) FastLoginPresenter.this.router;
                // The router must be a FastLoginViewAccessor with a fragment whose
                // validationRouter is set, or this line throws.
                accessor.fragment.validationRouter.openValidation(paramsWithLogin);
            }
        });
    }

    /**
     * Does nothing unless users are loaded. The index is not range-checked here.
     */
    public void selectUser(int index) {
        FastLoginState currentState = state;
        if (currentState instanceof FastLoginState.LoadedUsersState) {
            ((FastLoginState.LoadedUsersState) currentState).selectedIndex = index;
            // The same state object is mutated and passed back, so setState compares it with
            // itself, finds it equal and does not notify the listener.
            setState(currentState);
            ((VkFastLoginView) view).selectUser(index);
        }
    }

    /**
     * Starts loading the saved users unless the screen already has what it needs. isForce lets a
     * loaded user list be fetched again, and runOneTap is handed to DispatchConsumer.
     */
    public void requestAuth(boolean isForce, boolean runOneTap) {
        FastLoginState currentState = state;
        boolean isNoNeedData = currentState instanceof FastLoginState.NoNeedDataState;
        boolean isForcedLogin = currentState instanceof FastLoginState.EnterLoginState
                && ((FastLoginState.EnterLoginState) currentState).force;
        boolean isLoadedUsers = currentState instanceof FastLoginState.LoadedUsersState && !isForce;
        // Skips the request in three states: NoNeedDataState, a forced EnterLoginState, and
        // LoadedUsersState when isForce is false. For example, LoadedUsersState with isForce true
        // loads again.
        if (!isNoNeedData && !isForcedLogin && !isLoadedUsers) {
            // Disposing the previous request first means at most one load result reaches the UI,
            // even if requestAuth is called twice quickly.
            io.reactivex.disposables.Disposable previousRequester = this.fastLoginRequester;
            if (previousRequester != null) {
                previousRequester.dispose();
            }
            // The loader is given isForce, the state at the time of the call and this presenter.
            SilentAuthInfoLoader loader = new SilentAuthInfoLoader(isForce, currentState, this);
            jr.j_2 source = new vr.r_2<>(loader);
            // Errors pass through EventConsumer.REPORT_SILENT_INFO_ERROR before
            // SilentAuthErrorHandler deals with them on the next step.
            EventConsumer onError = EventConsumer.REPORT_SILENT_INFO_ERROR;
            io.reactivex.functions.Consumer<Object> emptyConsumer = or.a_2.d;
            io.reactivex.functions.Action emptyAction = or.a_2.c;
            jr.j_2 loggedSource = source.l(emptyConsumer, onError, emptyAction, emptyAction);
            SilentAuthErrorHandler errorHandler = SilentAuthErrorHandler.INSTANCE;
            vr.x_2 handledSource = new vr.x_2<>(loggedSource, errorHandler);
            SilentAuthInfoMapper mapper = new SilentAuthInfoMapper(this);
            // Work is subscribed with subscribeScheduler and results are delivered on the Android
            // main thread, so DispatchConsumer and FastLoginConsumer (kind 7) can touch the view.
            io.reactivex.disposables.Disposable disposable = new vr.u_2<>(handledSource, mapper).D(subscribeScheduler).w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .m(new DispatchConsumer(runOneTap, this))
                    .B(new FastLoginConsumer(this, 7), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, emptyAction);
            // Kept in two places: the composite lets everything be cancelled together, and
            // fastLoginRequester lets this one request be replaced.
            ApiCall.addTo(disposable, disposables);
            this.fastLoginRequester = disposable;
        }
    }

    /**
     * The list must hold ProviderInfo items (silent-auth users), otherwise the cast in the loop throws
     * ClassCastException.
     */
    public final ArrayList toUserModels(List list, boolean withIcon) {
        // Sized from the list when it is a Collection, otherwise from a default of 10.
        ArrayList userModels = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ProviderInfo info : (List<ProviderInfo>) list) {
            // When withIcon is true, the icon is decoded again for every user, so each model gets
            // its own Bitmap. When false, every model gets null.
            Bitmap icon = withIcon ? BitmapFactory.decodeResource(context.getResources(), R.drawable.vk_app_icon_vk_24) : null;
            // Each model starts with a null modified user and a 0 in its third argument.
            userModels.add(new SilentAuthUiInfo(info, null, 0, icon));
        }
        return userModels;
    }

    /**
     * Turns each handler into a wrapped provider. A provider is created from its activeProviders
     * factory the first time it is needed and then cached in OAuthProviders.providers.
     */
    public final CompositeAuthService buildServiceList(List<? extends ActivityLifecycleHandler> list) {
        ArrayList authServices = new ArrayList<>();
        for (ActivityLifecycleHandler service : list) {
            HashMap<ActivityLifecycleHandler, AuthServiceBase> providers = OAuthProviders.providers;
            AuthServiceBase provider = providers.get(service);
            AuthServiceWrapper wrapper;
            // Leaving the labeled block early sets wrapper to null, and such handlers are dropped
            // from the result.
            resolve: {
                if (provider == null) {
                    // Reached only when no provider is cached. A handler with no factory, or whose
                    // factory returns null for this context, is skipped.
                    rs.l_2 factory = (rs.l_2) OAuthProviders.activeProviders.get(service);
                    if (factory == null) {
                        wrapper = null;
                        break resolve;
                    }
                    provider = (AuthServiceBase) factory.b(context);
                    if (provider == null) {
                        wrapper = null;
                        break resolve;
                    }
                    // Caches the new provider in the shared map, so later lists reuse the same
                    // instance for this handler.
                    providers.put(service, provider);
                }
                wrapper = new AuthServiceWrapper(provider);
            }
            if (wrapper != null) {
                authServices.add(wrapper);
            }
        }
        // For example, with [A, B], where A is cached and B has no factory, the result holds one
        // wrapper, for A.
        return new CompositeAuthService(authServices);
    }

    public final void onPhoneSelected(String phone) {
        // The continue button shows a loading state until the consumers below respond.
        WarningLogger.logWarning("[FastLoginPresenter] onPhoneSelected");
        ((VkFastLoginView) view).continueButton.setLoading(true);
        // The loading spinner is turned on here and nothing in this method turns it off.
        // LoginResultConsumer (kind 1) receives the countries together with the phone, and failures go to
        // FastLoginConsumer.
        ApiCall.addTo(VkSdkCore.INSTANCE.getSignUpModel().n()
                .B(new LoginResultConsumer(this, phone, 1), new FastLoginConsumer(this, 10), io.reactivex.internal.functions.Functions.EMPTY_ACTION), disposables);
    }

    /**
     * Always stores newState. The listener is told only when the new state is not equal to the old
     * one by Intrinsics.areEqual.
     */
    public final void setState(FastLoginState newState) {
        if (!Intrinsics.areEqual(state, newState)) {
            FastLoginStateListener listener = this.stateListener;
            if (listener != null) {
                // newState must be non-null here, because its `state` field is read whenever it
                // differs from the current state and a listener is set.
                FastLoginStateListener.State uiState = newState.state;
                listener.onStateChanged(uiState);
            }
        }
        state = newState;
    }

    /**
     * Chooses one analytics screen and its events from the current state and tracks it. Once
     * analyticsScreen is non-null, the method returns without doing anything.
     */
    public final void sendAnalytics(boolean isSilent) {
        if (analyticsScreen == null) {
            FastLoginState currentState = state;
            AuthMetaInfo metaInfo = authMetaInfo;
            String oauthUuid = metaInfo != null ? metaInfo.oauthUuid : null;
            // An OAuth session is recognised only by a non-null oauthUuid in authMetaInfo. It
            // changes which screen is chosen in the users and entry states.
            boolean isOAuth = oauthUuid != null;
            kotlin.Pair screenWithEvents;
            if (currentState instanceof FastLoginState.LoadedUsersState) {
                FastLoginState.LoadedUsersState loadedState = (FastLoginState.LoadedUsersState) currentState;
                if (isOAuth) {
                    AuthScreen screen = AuthScreen.OAUTH_EXISTING_ACCOUNT;
                    // getOrNull yields null when selectedIndex is out of range, and then all three
                    // field labels below stay null.
                    SilentAuthUiInfo selectedUser = kotlin.collections.CollectionsKt.getOrNull(loadedState.users, loadedState.selectedIndex);
                    // Lists which of the selected user's fields are filled
                    String[] filledFields = new String[3];
                    String name;
                    if (selectedUser != null) {
                        name = selectedUser.getDisplayName();
                    } else {
                        name = null;
                    }
                    // A field counts as filled only when it is non-null and not blank, so a name
                    // made only of spaces gives no "name" label.
                    filledFields[0] = name != null && !kotlin.text.StringsKt.isBlank(name) ? "name" : null;
                    String phone;
                    if (selectedUser != null) {
                        phone = selectedUser.silentAuthInfo.phone;
                    } else {
                        phone = null;
                    }
                    filledFields[1] = phone != null && !kotlin.text.StringsKt.isBlank(phone) ? "number" : null;
                    String avatarUrl;
                    if (selectedUser != null) {
                        avatarUrl = selectedUser.getAvatarUrl();
                    } else {
                        avatarUrl = null;
                    }
                    filledFields[2] = avatarUrl != null && !kotlin.text.StringsKt.isBlank(avatarUrl) ? "pic" : null;
                    // Only the non-null labels are passed on, with "_" as the separator argument.
                    String filledFieldsText = is.s_2.Q(ArrayUtils.listOfNotNull(filledFields), "_", null, null, 0, null, null, 62);
                    AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Builder.AUTH_EXISTING_ACCOUNT_OPEN, "", "",
                            filledFieldsText);
                    ArrayList events = new ArrayList<>();
                    events.add(event);
                    screenWithEvents = new kotlin.Pair<>(screen, events);
                } else if (!loadedState.hasAuthError && !isOAuth) {
                    AuthScreen screen = AuthScreen.SILENT_AUTH_EXISTING_ACCOUNT;
                    List<SilentAuthUiInfo> users = loadedState.users;
                    int modifiedCount;
                    // Counts the users whose modified user has an avatar Bitmap. For example,
                    // three users with one avatar gives "1".
                    if (users instanceof Collection && users.isEmpty()) {
                        modifiedCount = 0;
                    } else {
                        Iterator<SilentAuthUiInfo> iterator = users.iterator();
                        modifiedCount = 0;
                        while (iterator.hasNext()) {
                            FastLoginModifiedUser modifiedUser = iterator.next().modifiedUser;
                            ModifyInfo modifyInfo;
                            Bitmap avatar;
                            if (modifiedUser != null && (modifyInfo = modifiedUser.modifyInfo) != null) {
                                avatar = modifyInfo.avatar;
                            } else {
                                avatar = null;
                            }
                            // The count is checked after each increment, so wrapping past
                            // Integer.MAX_VALUE throws instead of producing a negative number.
                            if (avatar != null && ++modifiedCount < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    String modifiedCountText = String.valueOf(modifiedCount);
                    ArrayList events = new ArrayList<>();
                    events.add(new AnalyticsEvent(AnalyticsEvent.Builder.EXTERNAL_ACCOUNTS_SHOWING, "", "", modifiedCountText));
                    ArrayList weights = new ArrayList<>();
                    for (SilentAuthUiInfo user : loadedState.users) {
                        Number weight = user.silentAuthInfo.weight;
                        // Weights of 0 are dropped. For example, weights 5, 0 and 3 leave 5 and 3
                        // for the CONTENTS_AUTHS event.
                        if (weight.intValue() == 0) {
                            weight = null;
                        }
                        if (weight != null) {
                            weights.add(weight);
                        }
                    }
                    String weightsText = is.s_2.Q(weights, ",", null, null, 0, null, null, 62);
                    events.add(new AnalyticsEvent(AnalyticsEvent.Builder.CONTENTS_AUTHS, "", "", weightsText));
                    screenWithEvents = new kotlin.Pair<>(screen, events);
                } else {
                    // Both halves of the pair are null, so nothing is tracked and analyticsScreen
                    // stays null, which lets a later call try again.
                    screenWithEvents = new kotlin.Pair<>(null, null);
                }
            } else if (currentState instanceof FastLoginState.ProvidedUserState) {
                AuthScreen screen = AuthScreen.SILENT_AUTH_PROVIDED_PHONE;
                screenWithEvents = new kotlin.Pair<>(screen, null);
            } else {
                FastLoginState.EnterLoginState enterLoginState;
                // An entry state with disableTrackState set is treated like any other state and
                // falls through to the isSilent check.
                if (currentState instanceof FastLoginState.EnterLoginState
                        && !(enterLoginState = (FastLoginState.EnterLoginState) currentState).disableTrackState) {
                    boolean isEmailMode = enterLoginState.isEmailAvailable;
                    // OAuth takes priority over email mode, so an OAuth entry screen is always the
                    // registration-phone screen.
                    if (isOAuth) {
                        AuthScreen screen = AuthScreen.OAUTH_REGISTRATION_PHONE;
                        screenWithEvents = new kotlin.Pair<>(screen, null);
                    } else if (isEmailMode) {
                        AuthScreen screen = AuthScreen.SILENT_AUTH_EMAIL;
                        screenWithEvents = new kotlin.Pair<>(screen, null);
                    } else {
                        AuthScreen screen = AuthScreen.SILENT_AUTH;
                        screenWithEvents = new kotlin.Pair<>(screen, null);
                    }
                } else if (isSilent) {
                    AuthScreen screen = AuthScreen.SILENT_AUTH;
                    screenWithEvents = new kotlin.Pair<>(screen, null);
                } else {
                    screenWithEvents = new kotlin.Pair<>(null, null);
                }
            }
            AuthScreen screen = (AuthScreen) screenWithEvents.getFirst();
            ArrayList events = (ArrayList) screenWithEvents.getSecond();
            // Stored even when isAnalyticsDisabled is true, which stops later calls from tracking
            // anything.
            analyticsScreen = screen;
            if (screen != null && !isAnalyticsDisabled) {
                Analytics.trackScreen$default(Analytics.INSTANCE, null, screen, events, false, 8);
            }
        }
    }

    /**
     * Makes the view match the current state. It shows or hides each state's widgets, asks for
     * credentials only in the entry state, and ends by setting the alternative-auth text and
     * calling sendAnalytics(false).
     */
    public final void onViewStateChanged() {
        WarningLogger.logWarning("[FastLoginPresenter] onViewStateChanged: " + state);
        FastLoginState currentState = state;
        boolean isLoading = currentState instanceof FastLoginState.LoadingState;
        // Starts true. Only the entry state can clear it, when the typed login or phone is shorter
        // than 4 characters.
        boolean canContinue = true;
        // Used as a flag: it becomes non-null when the external services list has been hidden or
        // replaced in the current branch, and the list is then not set.
        kotlin.Unit servicesHidden = null;
        if (isLoading) {
            ToolbarMode mode = toolbarMode;
            boolean hasOAuthService = oAuthService != null;
            LoadingUiInfo loadingUiInfo = new LoadingUiInfo(mode, hasOAuthService);
            // The full loading state is shown only when both smartLockProvider and
            // compositeAuthService are available; otherwise the placeholder is shown.
            if (smartLockProvider.isAvailable() && compositeAuthService.isAvailable()) {
                ((VkFastLoginView) view).showLoadingState(loadingUiInfo);
            } else {
                ((VkFastLoginView) view).showLoadingPlaceholder(loadingUiInfo);
            }
            ((VkFastLoginView) view).setTertiaryButtonConfig(tertiaryButtonConfig);
            VkFastLoginView fastLoginView = (VkFastLoginView) view;
            // Focus is cleared while loading, so no field keeps the keyboard over the loading
            // view.
            FocusUtils.clearFocus(fastLoginView);
            kotlin.Unit hidden;
            // With a fixed OAuth service, the services list is hidden. Without one, the full
            // `services` list is shown.
            if (oAuthService != null) {
                ViewUtilsKt.setGone(((VkFastLoginView) view).externalServicesView);
                hidden = kotlin.Unit.INSTANCE;
            } else {
                hidden = null;
            }
            if (hidden == null) {
                ((VkFastLoginView) view).setOAuthServices(services);
            }
        } else {
            // Every non-loading state is remembered here before it is drawn.
            previousState = currentState;
            VkFastLoginView fastLoginView = (VkFastLoginView) view;
            // Leaving the loading state hides the progress view, restores the logo toolbar and
            // removes the user list placeholder.
            ViewUtilsKt.setGone(fastLoginView.progressView);
            fastLoginView.toolbar.setLogoMode(0);
            fastLoginView.usersAdapter.showPlaceholder(false);
        }
        // The login and phone error lines are hidden in every state except the entry state, so old
        // errors do not show on other screens.
        boolean isEnterLogin = currentState instanceof FastLoginState.EnterLoginState;
        if (!isEnterLogin) {
            VkFastLoginView fastLoginView = (VkFastLoginView) view;
            ViewUtilsKt.setGone(fastLoginView.loginErrorView);
            ViewUtilsKt.setGone(fastLoginView.phoneErrorView);
        }
        if (currentState instanceof FastLoginState.LoadedUsersState) {
            FastLoginState.LoadedUsersState loadedState = (FastLoginState.LoadedUsersState) currentState;
            List<SilentAuthUiInfo> users = loadedState.users;
            // A single user without an avatar is shown without the users list
            boolean hideUsersList;
            // For example, with isSingleUser set and one user whose avatar URL is null or "", the
            // list is hidden. With two users it is always shown.
            if (isSingleUser && users.size() == 1) {
                String avatarUrl = users.get(0).getAvatarUrl();
                hideUsersList = avatarUrl == null || avatarUrl.length() == 0;
            } else {
                hideUsersList = false;
            }
            boolean compactMode = this.isCompactMode;
            VkFastLoginView fastLoginView = (VkFastLoginView) view;
            if (hideUsersList) {
                ViewUtilsKt.setGone(fastLoginView.usersRecyclerView);
            } else {
                ViewUtilsKt.setVisible(fastLoginView.usersRecyclerView);
            }
            ViewUtilsKt.setGone(fastLoginView.avatarView);
            ViewUtilsKt.setGone(fastLoginView.userInfoContainer);
            ViewUtilsKt.setGone(fastLoginView.infoTextView);
            ViewUtilsKt.setVisible(fastLoginView.continueButton);
            TextView anotherAccountView = fastLoginView.anotherAccountView;
            if (compactMode) {
                ViewUtilsKt.setGone(anotherAccountView);
            } else {
                ViewUtilsKt.setVisible(anotherAccountView);
            }
            // Landing mode restyles the tertiary button with its own text style, background and
            // 17sp text size, then shows it.
            if (fastLoginView.isLandingMode) {
                androidx.core.widget.TextViewCompat.setTextAppearance(fastLoginView.tertiaryButton, R.style.VkAuth_Button_Landing_Tertiary);
                TextView tertiaryButton = fastLoginView.tertiaryButton;
                Context viewContext = fastLoginView.getContext();
                tertiaryButton.setBackground(androidx.core.content.ContextCompat.getDrawable(viewContext, R.drawable.vk_auth_bg_landing_tertiary_btn));
                fastLoginView.tertiaryButton.setTextSize(17.0F);
                ViewUtilsKt.setVisible(fastLoginView.tertiaryButton);
            }
            fastLoginView.setContinueButtonText(R.string.vk_auth_account_continue);
            // The adapter gets the users before selectUser is called, so the selected index refers
            // to the new list.
            fastLoginView.usersAdapter.setUsers(users);
            ((VkFastLoginView) view).selectUser(loadedState.selectedIndex);
            view.setContinueButtonEnabled(true);
            ((VkFastLoginView) view).setTertiaryButtonConfig(tertiaryButtonConfig);
            ((VkFastLoginView) view).hideSecondaryAuth();
            if (oAuthService != null) {
                ViewUtilsKt.setGone(((VkFastLoginView) view).externalServicesView);
                servicesHidden = kotlin.Unit.INSTANCE;
            }
            if (servicesHidden == null) {
                ((VkFastLoginView) view).setOAuthServices(services);
            }
            // Any Throwable from the warm-up is caught, so a failure there cannot stop the users
            // state from being drawn.
            try {
                AuthWarmup.INSTANCE.warmUp(context);
            } catch (Throwable e) {
                // Errors are ignored
            }
        } else if (currentState instanceof FastLoginState.ProvidedUserState) {
            // Shows a single known user: name and phone, or just the phone when there is no name.
            FastLoginState.ProvidedUserState providedState = (FastLoginState.ProvidedUserState) currentState;
            String phone = providedState.phone;
            String fullName = providedState.fullName;
            String formattedPhone = providedState.formattedPhone;
            VkFastLoginView fastLoginView = (VkFastLoginView) view;
            ViewUtilsKt.setGone(fastLoginView.usersRecyclerView);
            ViewUtilsKt.setGone(fastLoginView.avatarView);
            ViewUtilsKt.setGone(fastLoginView.infoTextView);
            ViewUtilsKt.setVisible(fastLoginView.continueButton);
            ViewUtilsKt.setVisible(fastLoginView.anotherAccountView);
            fastLoginView.setContinueButtonText(R.string.vk_auth_account_continue);
            // A missing formatted phone is built from the raw phone with PhoneFormatter using the
            // view's context.
            if (formattedPhone == null) {
                Context viewContext = fastLoginView.getContext();
                formattedPhone = PhoneFormatter.formatPhone$default(PhoneFormatter.INSTANCE, viewContext, phone, null, false, null, 28);
            }
            ViewUtilsKt.setVisible(fastLoginView.userInfoContainer);
            // With a null or blank name, the phone takes the name line and the separate phone line
            // is hidden.
            if (fullName == null || kotlin.text.StringsKt.isBlank(fullName)) {
                fastLoginView.nameView.setText(formattedPhone);
                ViewUtilsKt.setVisible(fastLoginView.nameView);
                ViewUtilsKt.setGone(fastLoginView.phoneTextView);
            } else {
                fastLoginView.nameView.setText(fullName);
                fastLoginView.phoneTextView.setText(formattedPhone);
                ViewUtilsKt.setVisible(fastLoginView.nameView);
                ViewUtilsKt.setVisible(fastLoginView.phoneTextView);
            }
            fastLoginView.continueButton.setBackgroundTintList(null);
            fastLoginView.continueButton.setTextColor(R.color.vk_auth_text_primary_btn);
            ((VkFastLoginView) view).setTertiaryButtonConfig(tertiaryButtonConfig);
            view.setContinueButtonEnabled(true);
            ((VkFastLoginView) view).hideSecondaryAuth();
            if (oAuthService != null) {
                ViewUtilsKt.setGone(((VkFastLoginView) view).externalServicesView);
                servicesHidden = kotlin.Unit.INSTANCE;
            }
            if (servicesHidden == null) {
                ((VkFastLoginView) view).setOAuthServices(services);
            }
        } else if (isEnterLogin) {
            // Shows the login input in email mode and the phone input otherwise, then fills it
            // from the state and enables continue only for 4 or more characters.
            FastLoginState.EnterLoginState enterLoginState = (FastLoginState.EnterLoginState) currentState;
            FastLoginContract continueView;
            if (enterLoginState.isEmailAvailable) {
                // Email entry always uses the logo toolbar, whatever toolbarMode holds.
                ToolbarMode emailToolbarMode = ToolbarMode.VKC_LOGO;
                VkFastLoginView fastLoginView = (VkFastLoginView) view;
                ViewUtilsKt.setVisible(fastLoginView.loginInputView);
                ViewUtilsKt.setGone(fastLoginView.phoneInputView);
                ViewUtilsKt.setGone(fastLoginView.usersRecyclerView);
                ViewUtilsKt.setGone(fastLoginView.userInfoContainer);
                ViewUtilsKt.setVisible(fastLoginView.infoTextView);
                ViewUtilsKt.setVisible(fastLoginView.continueButton);
                ViewUtilsKt.setGone(fastLoginView.anotherAccountView);
                switch (emailToolbarMode) {
                    case VKC_LOGO:
                        fastLoginView.toolbar.setLogoMode(0);
                        fastLoginView.setContinueButtonText(R.string.vk_fast_login_phone_continue);
                        break;
                    case PHONE_TEXT:
                        fastLoginView.toolbar.setTextMode(R.string.vk_fast_login_phone_title);
                        fastLoginView.setContinueButtonText(R.string.vk_fast_login_phone_continue);
                        break;
                    default:
                        break;
                }
                fastLoginView.continueButton.setBackgroundTintList(null);
                fastLoginView.continueButton.setTextColor(R.color.vk_auth_text_primary_btn);
                ((VkFastLoginView) view).setTertiaryButtonConfig(tertiaryButtonConfig);
                view.setLogin(enterLoginState.login);
                String login = enterLoginState.login;
                continueView = view;
                // For example, "abc" (3 characters) leaves continue disabled, while "abcd" enables
                // it.
                if (login.length() < 4) {
                    canContinue = false;
                }
            } else {
                ToolbarMode phoneToolbarMode = toolbarMode;
                VkFastLoginView fastLoginView = (VkFastLoginView) view;
                ViewUtilsKt.setGone(fastLoginView.loginInputView);
                ViewUtilsKt.setVisible(fastLoginView.phoneInputView);
                ViewUtilsKt.setGone(fastLoginView.usersRecyclerView);
                ViewUtilsKt.setGone(fastLoginView.userInfoContainer);
                ViewUtilsKt.setVisible(fastLoginView.infoTextView);
                ViewUtilsKt.setVisible(fastLoginView.continueButton);
                ViewUtilsKt.setGone(fastLoginView.anotherAccountView);
                switch (phoneToolbarMode) {
                    case VKC_LOGO:
                        fastLoginView.toolbar.setLogoMode(0);
                        fastLoginView.setContinueButtonText(R.string.vk_fast_login_phone_continue);
                        break;
                    case PHONE_TEXT:
                        fastLoginView.toolbar.setTextMode(R.string.vk_fast_login_phone_title);
                        fastLoginView.setContinueButtonText(R.string.vk_fast_login_phone_continue);
                        break;
                    default:
                        break;
                }
                fastLoginView.continueButton.setBackgroundTintList(null);
                fastLoginView.continueButton.setTextColor(R.color.vk_auth_text_primary_btn);
                ((VkFastLoginView) view).setTertiaryButtonConfig(tertiaryButtonConfig);
                // The country is set on the phone input before the digits, so the digits are shown
                // under the state's country.
                Country phoneCountry = enterLoginState.phone.country;
                ((VkFastLoginView) view).phoneInputView.setCountry(phoneCountry);
                view.setPhoneWithoutCode(enterLoginState.phone.phoneWithoutCode);
                String phoneWithoutCode = enterLoginState.phone.phoneWithoutCode;
                continueView = view;
                if (phoneWithoutCode.length() < 4) {
                    canContinue = false;
                }
            }
            continueView.setContinueButtonEnabled(canContinue);
            // With a fixed OAuth service, a single button showing that service's icon and name is
            // offered as secondary auth. Without one, secondary auth is hidden.
            ActivityLifecycleHandler service = oAuthService;
            if (service != null) {
                VkFastLoginView fastLoginView = (VkFastLoginView) view;
                ExternalAuthInfo externalAuthInfo = ExternalAuthInfo.Companion.fromService(service);
                ViewUtilsKt.setVisible(fastLoginView.externalServiceButton);
                VkExternalServiceLoginButton iconButton = fastLoginView.externalServiceButton;
                OAuthServiceInfo iconServiceInfo = externalAuthInfo.getServiceInfo();
                Context iconContext = fastLoginView.getContext();
                iconButton.setIcon(iconServiceInfo.getIcon(iconContext));
                VkExternalServiceLoginButton textButton = fastLoginView.externalServiceButton;
                OAuthServiceInfo textServiceInfo = externalAuthInfo.getServiceInfo();
                Context textContext = fastLoginView.getContext();
                textButton.setText(textServiceInfo.getName(textContext));
                fastLoginView.externalServiceButton.setOnlyImage(false);
                fastLoginView.showSecondaryAuth(externalAuthInfo);
                servicesHidden = kotlin.Unit.INSTANCE;
            }
            if (servicesHidden == null) {
                ((VkFastLoginView) view).hideSecondaryAuth();
            }
            ((VkFastLoginView) view).setOAuthServices(services);
            // The entry state is the only state that asks for saved credentials or a phone hint.
            requestCredentials();
        } else if (currentState instanceof FastLoginState.NoNeedDataState) {
            // userInfo may be null. Then the avatar, name and phone are all treated as missing.
            VkFastLoginNoNeedDataUserInfo userInfo = ((FastLoginState.NoNeedDataState) currentState).userInfo;
            VkFastLoginView fastLoginView = (VkFastLoginView) view;
            ViewUtilsKt.setGone(fastLoginView.usersRecyclerView);
            ViewUtilsKt.setVisible(fastLoginView.userInfoContainer);
            String avatarUrl;
            if (userInfo != null) {
                avatarUrl = userInfo.avatarUrl;
            } else {
                avatarUrl = null;
            }
            // A null or blank avatar URL hides the avatar view instead of loading a placeholder.
            if (avatarUrl == null || kotlin.text.StringsKt.isBlank(avatarUrl)) {
                ViewUtilsKt.setGone(fastLoginView.avatarView);
            } else {
                ViewUtilsKt.setVisible(fastLoginView.avatarView);
                ImageLoader<View> avatarController = fastLoginView.avatarController;
                Context viewContext = fastLoginView.getContext();
                Integer placeholderColor = ContextUtilsKt.resolveColorAttr(viewContext, R.attr.vk_placeholder_icon_foreground_secondary);
                float borderWidth = DensityUtils.dpToPx(0.5F);
                int borderColor = ThemeUtils.resolveColor(viewContext, R.attr.vk_image_border);
                ImageLoader.ImageParams imageParams = new ImageLoader.ImageParams(0.0F, null, true, null,
                        R.drawable.vk_user_placeholder_icon_64, null, placeholderColor, null, null, borderWidth, borderColor,
                        null, false, 6571);
                ((GlideImageFactory) (Object) avatarController).showUrl(avatarUrl, imageParams);
            }
            // Gets null when there is no user info.
            ApiCall.setTextOrHide(fastLoginView.nameView, userInfo != null ? userInfo.fullName : null);
            TextView phoneTextView = fastLoginView.phoneTextView;
            String phone;
            if (userInfo != null) {
                phone = userInfo.phone;
            } else {
                phone = null;
            }
            ApiCall.setTextOrHide(phoneTextView, phone != null ? zs.n_2.Q(phone, '*', '\u00b7', false, 4) : null);
            ViewUtilsKt.setGone(fastLoginView.infoTextView);
            ViewUtilsKt.setGone(fastLoginView.anotherAccountView);
            ViewUtilsKt.setVisible(fastLoginView.continueButton);
            fastLoginView.setContinueButtonText(R.string.vk_auth_account_continue);
            // In this state the tertiary button is hidden and reset to the default config,
            // whatever tertiaryButtonConfig holds.
            ViewUtilsKt.setGone(fastLoginView.tertiaryButton);
            fastLoginView.continueButton.setBackgroundTintList(null);
            fastLoginView.continueButton.setTextColor(R.color.vk_auth_text_primary_btn);
            ((VkFastLoginView) view).setTertiaryButtonConfig(TertiaryButtonConfig.DEFAULT);
            view.setContinueButtonEnabled(true);
            ((VkFastLoginView) view).hideSecondaryAuth();
            // The external services list is always hidden in this state, whether or not an OAuth
            // service is set.
            ViewUtilsKt.setGone(((VkFastLoginView) view).externalServicesView);
        }
        // Runs for every state, loading included, after the state's own widgets are set.
        String alternativeAuthText = context.getString(R.string.vk_auth_use_another_account);
        view.setAlternativeAuthButtonText(alternativeAuthText);
        // Passing false means a state that has no screen of its own records nothing.
        sendAnalytics(false);
    }

    // Asks for saved credentials first, then for a phone number hint
    public final void requestCredentials() {
        // requestCredentials does at most one thing over its life. If authProvider is set, it
        // sends the credential request (18035). Otherwise, when no login is known, it launches the
        // hint (18034) or opens the keyboard.
        boolean authRequested = isAuthRequested;
        boolean requested;
        // Either flag being set counts as already requested, and then both steps below are
        // skipped.
        if (!authRequested && !isAuthInProgress) {
            requested = false;
        } else {
            requested = true;
        }
        if (!requested) {
            if (!authRequested) {
                CredentialsManager.SmartLockClient client = authProvider;
                if (client != null) {
                    CredentialsResultHandler onSuccess = new CredentialsResultHandler(this, 1);
                    CredentialsFailureHandler onFailure = CredentialsFailureHandler.INSTANCE;
                    ((ContextService.SmartLockHandler) client).requestLogin(18035, onSuccess, onFailure);
                    // After this, requested is true and the hint step is skipped. Because
                    // isAuthRequested is now set, later calls skip the hint as well.
                    isAuthRequested = true;
                    requested = true;
                } else {
                    requested = false;
                }
            } else {
                requested = false;
            }
        }
        if (!requested && !isAuthInProgress) {
            String login = this.userLogin;
            // With a known login, nothing happens and isAuthInProgress stays false, so a later
            // call can still try.
            if (login == null || login.length() == 0) {
                ResultLauncher launcher = this.oneTapAuthProvider;
                kotlin.Unit launched;
                // When no hint launcher is set, the keyboard is opened on the login or phone input
                // instead, chosen by isLoginMode.
                if (launcher != null) {
                    AskCredentialsReference handler = new AskCredentialsReference(this, 1);
                    ((ActivityResultHost) launcher).launchForResult(18034, (rs.l_2) handler);
                    launched = kotlin.Unit.INSTANCE;
                } else {
                    launched = null;
                }
                if (launched == null) {
                    if (isLoginMode) {
                        VkFastLoginView fastLoginView = (VkFastLoginView) view;
                        FocusUtils.showKeyboard(fastLoginView.loginInputView);
                    } else {
                        VkAuthPhoneView phoneView = ((VkFastLoginView) view).phoneInputView;
                        FocusUtils.showKeyboard(phoneView.f);
                    }
                }
                // Set whether the hint was launched or the keyboard was opened, so neither happens
                // again on later calls.
                isAuthInProgress = true;
            }
        }
    }

    /**
     * The presenter fields that are saved across process death. Each field is written as a string,
     * a Parcelable or an int flag.
     */
    public static final class SavedState implements Parcelable {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a
         * field means changing both methods in step.
         */
        public static final Parcelable.Creator<FastLoginPresenter.SavedState> CREATOR = new Parcelable.Creator() {
            @Override
            public Object createFromParcel(Parcel source) {
                String phone = source.readString();
                String cachedPhone = source.readString();
                String refCode = source.readString();
                FastLoginState state = (FastLoginState) ParcelUtils.readParcelable(FastLoginState.class, source);
                FastLoginState previousState = (FastLoginState) ParcelUtils.readParcelable(FastLoginState.class, source);
                Country country = (Country) source.readParcelable(Country.class.getClassLoader());
                String lastLogin = source.readString();
                // The service is stored by its enum name. A null name restores a null service.
                String serviceName = source.readString();
                ActivityLifecycleHandler service = null;
                if (serviceName != null) {
                    try {
                        service = ActivityLifecycleHandler.valueOf(serviceName);
                    } catch (IllegalArgumentException e) {
                        // Unknown service names are restored as null
                    }
                }
                String lastCode = source.readString();
                // Booleans are stored as ints, with any non-zero value read back as true.
                boolean isSingleUser = source.readInt() != 0;
                boolean isCompactMode = source.readInt() != 0;
                TertiaryButtonConfig tertiaryButtonConfig =
                        (TertiaryButtonConfig) ParcelUtils.readParcelable(TertiaryButtonConfig.class, source);
                return new FastLoginPresenter.SavedState(phone, cachedPhone, refCode, state, previousState, country, lastLogin,
                        service, lastCode, isSingleUser, isCompactMode, tertiaryButtonConfig);
            }

            @Override
            public Object[] newArray(int size) {
                return new FastLoginPresenter.SavedState[size];
            }
        };
        public final String phone;
        public final String cachedPhone;
        public final String refCode;
        public final FastLoginState state;
        public final FastLoginState previousState;
        public final Country country;
        public final String lastLogin;
        public final ActivityLifecycleHandler service;
        public final String lastCode;
        public final boolean isSingleUser;
        public final boolean isCompactMode;
        public final TertiaryButtonConfig tertiaryButtonConfig;

        public SavedState(String phone, String cachedPhone, String refCode, FastLoginState state, FastLoginState previousState,
                Country country, String lastLogin, ActivityLifecycleHandler service, String lastCode, boolean isSingleUser,
                boolean isCompactMode, TertiaryButtonConfig tertiaryButtonConfig) {
            this.phone = phone;
            this.cachedPhone = cachedPhone;
            this.refCode = refCode;
            this.state = state;
            this.previousState = previousState;
            this.country = country;
            this.lastLogin = lastLogin;
            this.service = service;
            this.lastCode = lastCode;
            this.isSingleUser = isSingleUser;
            this.isCompactMode = isCompactMode;
            this.tertiaryButtonConfig = tertiaryButtonConfig;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in CREATOR.createFromParcel.
            dest.writeString(phone);
            dest.writeString(cachedPhone);
            dest.writeString(refCode);
            dest.writeParcelable(state, 0);
            dest.writeParcelable(previousState, 0);
            dest.writeParcelable(country, 0);
            dest.writeString(lastLogin);
            ActivityLifecycleHandler savedService = service;
            // Written by enum name, so the reader can map it back with valueOf. A null service is
            // written as a null string.
            dest.writeString(savedService != null ? savedService.name() : null);
            dest.writeString(lastCode);
            dest.writeInt(isSingleUser ? 1 : 0);
            dest.writeInt(isCompactMode ? 1 : 0);
            dest.writeParcelable(tertiaryButtonConfig, 0);
        }
    }
}
