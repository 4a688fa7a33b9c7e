/*
 * Groups thirteen unrelated result handlers behind one Consumer. Each constructor fixes kind from
 * 0 to 12 and stores up to three captured objects, and accept casts those objects back and runs
 * the branch for that kind, with kind 12 falling to default. The handlers cover phone sign-in
 * routing, user-info handling, banner ad loading, bridge error and auth replies, scope dialogs,
 * home-screen shortcut pinning, order and request-box flows, and placeholder loading state. The
 * value passed to accept must match the type its kind expects, or the cast throws before any work
 * is done. Any throwable raised inside a branch, checked ones included, leaves accept unchanged
 * through sneakyThrow.
 */
package app.auth.callbacks;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.drawable.IconCompat;
import androidx.core.graphics.drawable.IconCompatFields;

import ads.bridge.AuthRequestHandler;
import ads.bridge.OrderBridge;

import adsdk.AdHandle;

import ads.model.BannerAdUiData;

import ads.slot.AdManager;
import ads.slot.BannerListener;

import analytics4.Analytics;
import analytics4.FunnelNavigator;

import api.ApiException;

import api.requests.Order;
import api.requests.OrderParams;

import requestbox.RequestState;
import app.auth.AuthRouterListener;
import app.bottomsheet.BottomSheetBase;
import app.countries2.Country;
import app.font.Intrinsics;
import app.init.ErrorDescriptor;
import app.leaderboard.ApiApplication;
import app.leaderboard.LoadingState;
import app.oauth.AuthState;
import app.phone.PhoneFormatter;
import app.phone.ValidationStateFactory;
import app.sdk.ViewContainer;
import app.shortcut.ShortcutModel;
import app.shortcut.ShortcutPresenter;
import app.superapp.SuperappServices;
import app.superapp.bridge.BridgeHandler;
import app.superapp.bridge.NoOpAction;
import ui.checkbox.ScopeLookup;
import ui.checkbox.CheckboxController;
import app.ui4.ViewUtilsKt;

import auth.verification.CodeInput;
import auth.verification.CodeState;
import auth.verification.BasePresenter;

import auth4.AuthResponse;

import ui.ViewContract;

import collections.CollectionUtils;

import com.vk.auth.main.b_2$a_2$a;
import com.vk.core.ui.themes.VKPlaceholderView;
import com.vk.superapp.browser.internal.ui.shortcats.ShortcutActivity;
import com.vk.superapp.browser.internal.ui.shortcats.ShortcutSuccessReceiver;

import auth.AnalyticsEvent;
import events.AuthEvent;

import ru.pelraro.ctrl.LoadingDialog;

import functions.Function0;

import host.ActivityHost;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

import photo.access.BridgeApi;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;

import app.list.UserItem;

import ru.pelraro.mailnews.R;

import mr.Consumer;

import shortcuts.InstallResultReceiver;
import shortcuts.LegacyShortcuts;

import signup.AuthEventRequest;

import collections.EmptySet;
import state.FlowState;

import app.users.UserInfo;

import app.webview.handlers.MiniAppBridge;

import app.signup.WebAuthAnswer;

// Consumer whose action is chosen by kind; first, second and third hold the captured values.
public final class MultiActionCallback implements Consumer {
    /**
     * Set only by the constructors, one value per constructor from 0 to 12. It is the sole
     * selector of the branch in accept.
     */
    public final int kind;
    /**
     * first, second and third mean different things for each kind. accept casts them back to
     * exactly the types that kind's constructor took.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 0: the presenter, the country the user picked and the typed phone number. accept
     * expects an AuthResponse.
     */
    public MultiActionCallback(PhoneCountryPresenter appRight, Country chosenCountry, String phone) {
        kind = 0; first = appRight; second = chosenCountry; third = phone;
    }
    /**
     * Kind 1: accept expects a UserInfo, which is forwarded with the three captures.
     */
    public MultiActionCallback(BasePresenter presenter, EmptySet set, CodeInput input) {
        kind = 1; first = presenter; second = set; third = input;
    }
    /**
     * Kind 2: accept expects a Long. Each call loads a new banner for the captured data and
     * context.
     */
    public MultiActionCallback(AdManager adManager, BannerAdUiData bannerAdUiData, Context context) {
        kind = 2; first = adManager; second = bannerAdUiData; third = context;
    }
    /**
     * Kind 3: accept expects a Throwable, which is reported back over the captured bridge.
     */
    public MultiActionCallback(MiniAppBridge bridge, HashMap paramsMap, String apiMethod) {
        kind = 3; first = bridge; second = paramsMap; third = apiMethod;
    }
    /**
     * Field order differs from parameter order here: the scope goes into third and the handler
     * into first. Case 4 reads them back the same way. accept expects a WebAuthAnswer.
     */
    public MultiActionCallback(String scope, AuthRequestHandler handler, BridgeMethod method) {
        kind = 4; third = scope; first = handler; second = method;
    }
    /**
     * Kind 5: accept expects a map from scope to Boolean. Only the granted scopes are passed on.
     */
    public MultiActionCallback(CheckboxController requester, Context context, List requestedScopes) {
        kind = 5; first = requester; second = context; third = requestedScopes;
    }
    /**
     * Kind 6: accept expects a map of scope flags. It fills a shared cache and shows a dialog if
     * the weakly held activity still exists.
     */
    public MultiActionCallback(CheckboxController requester, WeakReference activityRef, List requestedScopes) {
        kind = 6; first = requester; second = activityRef; third = requestedScopes;
    }
    /**
     * Kind 7: accept expects a ShortcutModel, which is pinned to the home screen from the captured
     * activity.
     */
    public MultiActionCallback(ShortcutPresenter presenter, com.vk.superapp.browser.internal.ui.shortcats.ShortcutPendingData.ShortcutSource source, Activity activity) {
        kind = 7; first = presenter; second = source; third = activity;
    }
    /**
     * Kind 8: accept expects a Throwable, which triggers onError and an error payload for method.
     */
    public MultiActionCallback(BridgeHandler handler, Function0 onError, BridgeMethod method) {
        kind = 8; first = handler; second = onError; third = method;
    }
    /**
     * Kind 9: accept expects an Order returned after a loading dialog was shown.
     */
    public MultiActionCallback(FlowState flow, BridgeHandler handler, BridgeMethod method) {
        kind = 9; first = flow; second = handler; third = method;
    }
    /**
     * Kind 10: accept expects the LoadingDialog to hand to launchOrder.
     */
    public MultiActionCallback(BridgeHandler handler, ApiApplication app, OrderBridge.OrderInfo orderInfo) {
        kind = 10; first = handler; second = app; third = orderInfo;
    }
    /**
     * Field order differs from parameter order: requestKey goes into second and message into
     * third. accept expects a List of user items.
     */
    public MultiActionCallback(BridgeHandler handler, String message, String requestKey) {
        kind = 11; first = handler; second = requestKey; third = message;
    }
    /**
     * Kind 12: accept expects a ViewContainer.ViewHost whose view goes into the placeholder.
     */
    public MultiActionCallback(VKPlaceholderView placeholder, View loadingView, LoadingState state) {
        kind = 12; first = placeholder; second = loadingView; third = state;
    }

    @Override
    public final void accept(Object value) {
        // The try wraps every branch so that checked exceptions, such as the JSONException that
        // JSONObject.put may throw in case 4, can leave accept, whose signature declares none.
        try {
            switch (kind) {
            case 0: {
                    PhoneCountryPresenter appRight = (PhoneCountryPresenter) first;
                    Country chosenCountry = (Country) second;
                    String phone = (String) third;
                    AuthResponse it = (AuthResponse) value;
                    Intrinsics.checkNotNullParameter(appRight, "this$0");
                    Intrinsics.checkNotNullParameter(chosenCountry, "$chosenCountry");
                    Intrinsics.checkNotNullParameter(phone, "$phone");
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // The other-country event is tracked only when the picked country differs from
                    // the presenter's current one. For example, a picked country with id 7 sends
                    // countryId "7" as the event value.
                    if (!Intrinsics.areEqual(chosenCountry, appRight.country)) {
                        String value2 = String.valueOf(chosenCountry.id);
                        Intrinsics.checkNotNullParameter(value2, "countryId");
                        AnalyticsEvent event = FunnelNavigator.createError(AnalyticsEvent.Builder.SELECT_COUNTRY_NAME, value2);
                        ArrayList<AnalyticsEvent> list = new ArrayList<>();
                        list.add(event);
                        Analytics.tracker.track(AuthEvent.AuthEventType.PROCEED_OTHER_COUNTRY_CODE, list);
                    }
                    // A missing auth router throws NullPointerException here, before any routing.
                    // The router must also be a b_2$a_2$a, or the cast on the next lines throws.
                    Objects.requireNonNull(appRight.getAuthRouter());
                    com.vk.auth.main.b_2 authRouter = appRight.getAuthRouter();
                    com.vk.auth.main.b_2.c_2 screen = com.vk.auth.main.b_2.c_2.PHONE;
                    Objects.requireNonNull((b_2$a_2$a) authRouter);
                    Intrinsics.checkNotNullParameter(screen, "screen");
                    // The formatted phone is computed once. The payload and flag branches pass it
                    // on; the parcelable branch passes only the raw phone.
                    String formattedPhone = PhoneFormatter.formatPhone$default(PhoneFormatter.INSTANCE, appRight.getContext(), phone, null, false, null, 28);
                    StateItem state = appRight.state;
                    // The presenter state picks the route. A state of none of the three checked
                    // types ends the branch after formatting, with no further call.
                    if (state instanceof StateItem.StateItemWithPayload) {
                        // Sign-up responses skip the code flow and submit the raw and formatted
                        // phone, sid, extra and the stored payload as one params object.
                        if (it.isSignUp) {
                            AuthEventRequest.Params params = new AuthEventRequest.Params(phone, it.sid, it.extra, ((StateItem.StateItemWithPayload) state).payload, formattedPhone);
                            appRight.getAuthListener().submit(params);
                        } else {
                            AuthRouterListener authListener = appRight.getAuthListener();
                            AuthState authState = ((StateItem.StateItemWithPayload) appRight.state).payload;
                            String sid = it.sid;
                            // Builds a three-link code chain: the state resolved from codeType, a
                            // ResendCodeState, then the state resolved from nextCodeType, with
                            // previous and next set both ways. Only the head is handed on. Both
                            // resolves start from the same SmsCodeState stamped with the current
                            // time.
                            CodeState.SmsCodeState smsCodeState = new CodeState.SmsCodeState(System.currentTimeMillis(), 0L, 0, 0, 14);
                            CodeState smsState = ValidationStateFactory.resolveState(it.codeType, smsCodeState, it);
                            CodeState resendState = new CodeState.ResendCodeState(0, 0L);
                            CodeState resendState2 = ValidationStateFactory.resolveState(it.nextCodeType, smsCodeState, it);
                            Intrinsics.checkNotNullParameter(resendState2, "nextCodeState");
                            resendState2.previous = resendState;
                            resendState.next = resendState2;
                            // If the head state resolved to null, this throws before the head is
                            // linked and before OAuth starts. The tail has already been attached
                            // to the resend state by then.
                            Objects.requireNonNull(smsState);
                            resendState.previous = smsState;
                            smsState.next = resendState;
                            authListener.startOAuth(authState, formattedPhone, sid, smsState, false, it.passwordAllowed);
                        }
                    } else if (state instanceof StateItem.StateItemWithParcelable) {
                        // The country handler receives the picked country, the unformatted phone
                        // and the whole response.
                        appRight.getCountryHandler().handleOtherCountry(chosenCountry, phone, it);
                    } else if (state instanceof StateItem.StateItemWithFlag) {
                        // Builds the same three-link chain as the OAuth branch, then starts phone
                        // auth with the flag stored in the state.
                        AuthRouterListener authListener = appRight.getAuthListener();
                        String sid = it.sid;
                        boolean flag = ((StateItem.StateItemWithFlag) appRight.state).flag;
                        CodeState.SmsCodeState smsCodeState = new CodeState.SmsCodeState(System.currentTimeMillis(), 0L, 0, 0, 14);
                        CodeState smsState = ValidationStateFactory.resolveState(it.codeType, smsCodeState, it);
                        CodeState resendState = new CodeState.ResendCodeState(0, 0L);
                        CodeState resendState3 = ValidationStateFactory.resolveState(it.nextCodeType, smsCodeState, it);
                        Intrinsics.checkNotNullParameter(resendState3, "nextCodeState");
                        resendState3.previous = resendState;
                        resendState.next = resendState3;
                        Objects.requireNonNull(smsState);
                        resendState.previous = smsState;
                        smsState.next = resendState;
                        authListener.startPhoneAuth(phone, formattedPhone, sid, flag, smsState);
                    }
                }
                return;

            case 1:
                // All work for kind 1 happens in BasePresenter.handleUserInfo.
                BasePresenter.handleUserInfo((BasePresenter) first, (EmptySet) second, (CodeInput) third, (UserInfo) value);
                return;

            case 2: {
                    AdManager adManager = (AdManager) first;
                    BannerAdUiData bannerAdUiData = (BannerAdUiData) second;
                    Context context = (Context) third;
                    Long counter = (Long) value;
                    int defaultFlags = AdManager.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(adManager, "this$0");
                    Intrinsics.checkNotNullParameter(bannerAdUiData, "$bannerAdUiData");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    // A fresh slot id is fetched on every call and stored in adManager.adState
                    // before loading. This lets the state track the slot now loading. The
                    // BannerListener is built with the captured banner data and true.
                    int adId = SuperappServices.getSuperappAdBridge().getAds().getSlots().getAdId();
                    adManager.adState.slotId = adId;
                    AdHandle adHandle = new AdHandle(adId, context);
                    adHandle.listener = new BannerListener(adManager, context, bannerAdUiData, true);
                    adHandle.load();
                }
                return;

            case 3: {
                    BridgeApi bridge = (MiniAppBridge) first;
                    HashMap paramsMap = (HashMap) second;
                    String apiMethod = (String) third;
                    Throwable throwable = (Throwable) value;
                    Rect defaultRect = MiniAppBridge.DEFAULT_RECT;
                    Intrinsics.checkNotNullParameter(bridge, "this$0");
                    Intrinsics.checkNotNullParameter(paramsMap, "$paramsMap");
                    BridgeMethod method = BridgeMethod.CALL_API_METHOD;
                    ErrorDescriptor errorDescriptor = ErrorDescriptor.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(throwable, "it");
                    // The error sent for CALL_API_METHOD is described from the throwable together
                    // with the request's params map and method name, so the reply is tied to the
                    // call that failed.
                    bridge.sendError(method, errorDescriptor.describe(throwable, paramsMap, apiMethod));
                }
                return;

            case 4: {
                    String scope = (String) third;
                    AuthRequestHandler authHandler = (AuthRequestHandler) first;
                    BridgeMethod method = (BridgeMethod) second;
                    WebAuthAnswer response = (WebAuthAnswer) value;
                    Intrinsics.checkNotNullParameter(scope, "$scope");
                    Intrinsics.checkNotNullParameter(authHandler, "this$0");
                    Intrinsics.checkNotNullParameter(method, "$method");
                    // The reply holds exactly two keys: access_token from the answer and the scope
                    // requested. put returns the same object, so the chain builds a single
                    // JSONObject.
                    JSONObject jsonData = new JSONObject().put("access_token", response.accessToken).put("scope", scope);
                    MiniAppBridge bridge = authHandler.bridge;
                    Intrinsics.checkNotNullExpressionValue(jsonData, "jsonData");
                    BridgeResponses.BridgeResponseSender.send$default(bridge, method, jsonData, null, 4, null);
                    ActivityHost.MiniAppPresenter presenter = authHandler.bridge.presenter;
                    ApiApplication application;
                    boolean appClose = false;
                    // The mini app closes after the reply only when a presenter and its app both
                    // exist and the app is not disabled. A missing presenter, a missing app or a
                    // disabled app leaves it open.
                    if (presenter != null && (application = presenter.getApp()) != null && !application.disabled) {
                        appClose = true;
                    }
                    if (appClose) {
                        ActivityHost.MiniAppPresenter presenter2 = authHandler.bridge.presenter;
                        ActivityHost view;
                        // The presenter is read again here. If it or its view is gone, nothing is
                        // closed.
                        if (presenter2 != null && (view = presenter2.getView()) != null) {
                            view.close();
                        }
                    }
                }
                return;

            case 5: {
                    CheckboxController requester = (CheckboxController) first;
                    Context context = (Context) second;
                    List requestedScopes = (List) third;
                    Map<Object, Boolean> allowedScopes = (Map<Object, Boolean>) value;
                    CheckboxController.Companion companion = CheckboxController.companion;
                    Intrinsics.checkNotNullParameter(requester, "this$0");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(requestedScopes, "$requestedScopes");
                    Intrinsics.checkNotNullExpressionValue(allowedScopes, "allowedScopes");
                    // Keeps only scopes whose flag is true, in the source map's iteration order.
                    // For example, {a=true, b=false, c=true} yields [a, c], which is passed as the
                    // allowed list next to the full requested list.
                    Map<Object, Boolean> target = new LinkedHashMap<>();
                    for (Map.Entry<Object, Boolean> entry : allowedScopes.entrySet()) {
                        if (entry.getValue()) {
                            target.put(entry.getKey(), entry.getValue());
                        }
                    }
                    requester.requestScopes(context, requestedScopes, CollectionUtils.toList(target.keySet()));
                }
                return;

            case 6: {
                    CheckboxController requester = (CheckboxController) first;
                    Reference activityRef = (WeakReference) second;
                    Iterable requestedScopes = (List) third;
                    Map allowedScopes = (Map) value;
                    CheckboxController.Companion companion = CheckboxController.companion;
                    Intrinsics.checkNotNullParameter(requester, "this$0");
                    Intrinsics.checkNotNullParameter(activityRef, "$activityRef");
                    Intrinsics.checkNotNullParameter(requestedScopes, "$requestedScopes");
                    // The first map cached for this scope type's key wins. While an entry exists,
                    // later maps given to accept are ignored, and the dialog below reads the
                    // cached flags, not value.
                    if (CheckboxController.cache.get(requester.scopeType.getKey()) == null) {
                        CheckboxController.cache.put(requester.scopeType.getKey(), allowedScopes);
                    }
                    // The activity is held weakly. If it has been collected, no dialog is shown,
                    // but the cache was still filled above.
                    Context context = (Context) activityRef.get();
                    if (context != null) {
                        Object obj = CheckboxController.cache.get(requester.scopeType.getKey());
                        Intrinsics.checkNotNull(obj);
                        Map cachedScopes = (Map) obj;
                        ScopeLookup lookup = new ScopeLookup(cachedScopes);
                        ArrayList list = new ArrayList<>();
                        List foundScopes = list;
                        // Each requested scope is looked up in the cached map. Matches keep
                        // request order and unknown names are dropped; for example, requested [a,
                        // x] with only a cached gives one entry, for a.
                        for (Object o : requestedScopes) {
                            Object found = lookup.invoke((String) o);
                            if (found != null) {
                                list.add(found);
                            }
                        }
                        // An empty result becomes Collections.emptyList(), which is immutable. The
                        // same list is passed as both dialog arguments.
                        if (list.isEmpty()) {
                            foundScopes = Collections.emptyList();
                            Intrinsics.checkNotNullExpressionValue(foundScopes, "emptyList()");
                        }
                        requester.showScopeDialog(context, foundScopes, foundScopes);
                    }
                }
                return;

            case 7: {
                    ShortcutPresenter presenter = (ShortcutPresenter) first;
                    com.vk.superapp.browser.internal.ui.shortcats.ShortcutPendingData.ShortcutSource source = (com.vk.superapp.browser.internal.ui.shortcats.ShortcutPendingData.ShortcutSource) second;
                    Context context = (Activity) third;
                    ShortcutModel shortcut = (ShortcutModel) value;
                    int requestCode = ShortcutPresenter.requestCode;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    Intrinsics.checkNotNullParameter(source, "$source");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    // Every pin request resets orderParams to an ADD_TO_MAIN_SCREEN order and
                    // creates new pending data with a random UUID, so repeated requests get
                    // distinct shortcut ids.
                    presenter.orderParams = new OrderParams(false, false, 0L, OrderParams.Type.ADD_TO_MAIN_SCREEN, "");
                    presenter.pendingData = new com.vk.superapp.browser.internal.ui.shortcats.ShortcutPendingData(UUID.randomUUID().toString(), source);
                    Intrinsics.checkNotNullExpressionValue(shortcut, "it");
                    com.vk.superapp.browser.internal.ui.shortcats.ShortcutPendingData shortcutPendingData = presenter.pendingData;
                    String pendingId = shortcutPendingData != null ? shortcutPendingData.pendingIdForShortcut : null;
                    ApiApplication app = shortcut.app;
                    // The shortcut id is web_app_<app id>_<pending id>; for example, app 42 with
                    // pending id u gives web_app_42_u. pendingData was set just above, so its null
                    // branch is not taken here.
                    String shortcutString = "web_app_" + app.id + "_" + pendingId;
                    // An unset shortcut bridge ends the request with an exception before any
                    // intent is built.
                    if (SuperappServices.superappShortcutBridge == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("superappShortcutBridge");
                        throw null;
                    }
                    // The launch intent opens ShortcutActivity with app_id and ref=home_screen.
                    // The one-element array feeds setIntents on the new path, and element 0 is
                    // used on the legacy path.
                    Intent intent = new Intent(context, ShortcutActivity.class).putExtra("app_id", app.id).setAction("android.intent.action.VIEW").addFlags(268435456);
                    Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, Shortcut\u2026t.FLAG_ACTIVITY_NEW_TASK)");
                    intent.putExtra("ref", "home_screen");
                    String shortLabel = app.title;
                    IconCompat icon = shortcut.icon;
                    Intent[] intentArr = {intent};
                    // A null or empty title throws IllegalArgumentException, so no shortcut is
                    // ever pinned without a label.
                    if (TextUtils.isEmpty(shortLabel)) {
                        throw new IllegalArgumentException("Shortcut must have a non-empty label");
                    }
                    // Confirmation goes to ShortcutSuccessReceiver, limited to this app's own
                    // package, through a broadcast PendingIntent with request code 1. Its
                    // IntentSender is shared by both pin paths.
                    Intent callbackIntent = new Intent(context, ShortcutSuccessReceiver.class);
                    callbackIntent.setPackage(context.getApplicationContext().getPackageName());
                    IntentSender intentSend = PendingIntent.getBroadcast(context, 1, callbackIntent, 201326592).getIntentSender();
                    // API 26 and later pin through ShortcutManager. Older versions use the
                    // launcher install broadcast only when LegacyShortcuts reports support;
                    // otherwise nothing is pinned and no error is raised.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ShortcutManager shortcutManagerSystemService = context.getSystemService(ShortcutManager.class);
                        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, shortcutString).setShortLabel(shortLabel).setIntents(intentArr);
                        if (icon != null) {
                            builder.setIcon(icon.toIcon(context));
                        }
                        if (!TextUtils.isEmpty(shortLabel)) {
                            builder.setLongLabel(shortLabel);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            builder.setDisabledMessage(null);
                        }
                        builder.setRank(0);
                        // Long-lived is set to false directly on API 29 and later. Below that, the
                        // same setting is stored as the extraLongLived extra.
                        if (Build.VERSION.SDK_INT >= 29) {
                            builder.setLongLived(false);
                        } else {
                            PersistableBundle persistableBundle = new PersistableBundle();
                            persistableBundle.putBoolean("extraLongLived", false);
                            builder.setExtras(persistableBundle);
                        }
                        shortcutManagerSystemService.requestPinShortcut(builder.build(), intentSend);
                    } else if (LegacyShortcuts.isSupported(context)) {
                        // The legacy broadcast carries the launch intent and the title as the
                        // shortcut name; the icon is attached below according to its type.
                        Intent intent2 = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                        intent2.putExtra("android.intent.extra.shortcut.INTENT", intentArr[0]).putExtra("android.intent.extra.shortcut.NAME", shortLabel.toString());
                        if (icon != null) {
                            // For a resource icon (type 2) whose stored name has a package prefix,
                            // the id is looked up again by name before sending. For example,
                            // pkg:drawable/icon splits into package pkg, type drawable and name
                            // icon.
                            if (icon.mType == 2) {
                                Object iconObject = IconCompatFields.obj1(icon);
                                if (iconObject != null) {
                                    String fullResourceName = (String) iconObject;
                                    if (fullResourceName.contains(":")) {
                                        String typeAndName = fullResourceName.split(":", -1)[1];
                                        String resourceType = typeAndName.split("/", -1)[0];
                                        String resourceName = typeAndName.split("/", -1)[1];
                                        String resourcePackage = fullResourceName.split(":", -1)[0];
                                        if ("0_resource_name_obfuscated".equals(resourceName)) {
                                            Log.i("IconCompat", "Found obfuscated resource, not trying to update resource id for it");
                                        } else {
                                            String iconPackage = icon.getResPackage();
                                            Resources system;
                                            // Icons from the android package resolve against
                                            // system resources. Other packages are resolved
                                            // through the PackageManager, and a missing package is
                                            // logged.
                                            if ("android".equals(iconPackage)) {
                                                system = Resources.getSystem();
                                            } else {
                                                PackageManager packageManager = context.getPackageManager();
                                                try {
                                                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(iconPackage, 8192);
                                                    if (applicationInfo != null) {
                                                        system = packageManager.getResourcesForApplication(applicationInfo);
                                                    } else {
                                                        system = null;
                                                    }
                                                } catch (PackageManager.NameNotFoundException e) {
                                                    Log.e("IconCompat", String.format("Unable to find pkg=%s for icon", iconPackage), e);
                                                    system = null;
                                                }
                                            }
                                            int identifier = system.getIdentifier(resourceName, resourceType, resourcePackage);
                                            // The stored id is replaced only when the lookup gives
                                            // a different one, so an unchanged icon is left as is.
                                            if (icon.mInt1 != identifier) {
                                                Log.i("IconCompat", "Id has changed for " + iconPackage + " " + fullResourceName);
                                                icon.mInt1 = identifier;
                                            }
                                        }
                                    }
                                }
                            }
                            // Type 1 icons are sent as their stored bitmap, type 2 as a resource
                            // from a context of the icon's package, and type 5 as a bitmap
                            // converted by legacyIcon. Any other type throws
                            // IllegalArgumentException.
                            int i2 = icon.mType;
                            if (i2 != 1) {
                                if (i2 == 2) {
                                    try {
                                        intent2.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(context.createPackageContext(icon.getResPackage(), 0), icon.mInt1));
                                    } catch (PackageManager.NameNotFoundException e2) {
                                        throw new IllegalArgumentException("Can't find package " + IconCompatFields.obj1(icon), e2);
                                    }
                                } else if (i2 == 5) {
                                    Bitmap adaptiveBitmap = IconCompatFields.legacyIcon((Bitmap) IconCompatFields.obj1(icon), true);
                                    intent2.putExtra("android.intent.extra.shortcut.ICON", adaptiveBitmap);
                                } else {
                                    throw new IllegalArgumentException("Icon type not supported for intent shortcuts");
                                }
                            } else {
                                Bitmap bitmap = (Bitmap) IconCompatFields.obj1(icon);
                                intent2.putExtra("android.intent.extra.shortcut.ICON", bitmap);
                            }
                        }
                        // Without a sender the install is a plain broadcast. With one, an ordered
                        // broadcast ends at an InstallResultReceiver that holds the sender.
                        if (intentSend == null) {
                            context.sendBroadcast(intent2);
                        } else {
                            context.sendOrderedBroadcast(intent2, null, new InstallResultReceiver(intentSend), null, -1, null, null);
                        }
                    }
                }
                return;

            case 8: {
                    BridgeHandler handler = (BridgeHandler) first;
                    Function0 onError = (Function0) second;
                    BridgeMethod method = (BridgeMethod) third;
                    Throwable throwable = (Throwable) value;
                    BridgeHandler.Companion companion = BridgeHandler.Companion;
                    Intrinsics.checkNotNullParameter(handler, "this$0");
                    Intrinsics.checkNotNullParameter(onError, "$onError");
                    Intrinsics.checkNotNullParameter(method, "$method");
                    // Only an ApiException with code 504 also shows a bottom sheet with the
                    // not-enough-votes texts and a continue button bound to NoOpAction. Every
                    // error, this one included, then runs onError and sends the described error to
                    // the view for method.
                    if ((throwable instanceof ApiException) && ((ApiException) throwable).code == 504) {
                        BottomSheetBase.BaseBuilder.show$default(((BottomSheetBase.Builder) new BottomSheetBase.Builder(handler.context, null)
                                .setIcon(R.drawable.vk_icon_error_triangle_outline_56, R.attr.vk_accent)
                                .setTitle(R.string.vk_subscription_not_enough_votes).setSubtitle(R.string.vk_subscriptions_try_again))
                                .setPrimaryButton(R.string.vk_subscriptions_continue_playing, NoOpAction.INSTANCE), null, 1, null);
                    }
                    onError.invoke();
                    ViewContract viewContract = handler.view;
                    ErrorDescriptor errorDescriptor = ErrorDescriptor.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(throwable, "it");
                    viewContract.onPayloadReady(method, errorDescriptor.describe(throwable, null, null));
                }
                return;

            case 9: {
                    FlowState dialog = (FlowState) first;
                    BridgeHandler handler = (BridgeHandler) second;
                    BridgeMethod method = (BridgeMethod) third;
                    Order order = (Order) value;
                    BridgeHandler.Companion companion = BridgeHandler.Companion;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    Intrinsics.checkNotNullParameter(handler, "this$0");
                    Intrinsics.checkNotNullParameter(method, "$method");
                    // The loading dialog kept in the flow state is dismissed, if present, whatever
                    // the order turned out to be.
                    LoadingDialog hostedDialog = (LoadingDialog) dialog.dialog;
                    if (hostedDialog != null) {
                        hostedDialog.dismiss();
                    }
                    // Only a WaitingOrder opens the UNKNOWN_ERROR screen for method. Any other
                    // order ends here with no further call.
                    if (order instanceof Order.WaitingOrder) {
                        handler.view.openScreen(method, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null);
                    }
                }
                return;

            case 10: {
                    BridgeHandler handler = (BridgeHandler) first;
                    ApiApplication app = (ApiApplication) second;
                    OrderBridge.OrderInfo orderInfo = (OrderBridge.OrderInfo) third;
                    LoadingDialog dialog = (LoadingDialog) value;
                    BridgeHandler.Companion companion = BridgeHandler.Companion;
                    Intrinsics.checkNotNullParameter(handler, "this$0");
                    Intrinsics.checkNotNullParameter(app, "$app");
                    Intrinsics.checkNotNullParameter(orderInfo, "$orderInfo");
                    // The dialog is only hidden, not dismissed, before it is passed to
                    // launchOrder, which receives it along with the app and order info.
                    dialog.hide();
                    handler.launchOrder(dialog, app, orderInfo);
                }
                return;

            case 11: {
                    BridgeHandler handler = (BridgeHandler) first;
                    String message = (String) third;
                    String requestKey = (String) second;
                    List userItems = (List) value;
                    BridgeHandler.Companion companion = BridgeHandler.Companion;
                    Intrinsics.checkNotNullParameter(handler, "this$0");
                    Intrinsics.checkNotNullParameter(message, "$message");
                    Intrinsics.checkNotNullParameter(requestKey, "$requestKey");
                    Intrinsics.checkNotNullExpressionValue(userItems, "result");
                    // Only the first user item is used. An empty list opens SHOW_REQUEST_BOX with
                    // INVALID_PARAMS instead of joining.
                    UserItem userItem = (UserItem) CollectionUtils.firstOrNull(userItems);
                    if (userItem == null) {
                        handler.view.openScreen(BridgeMethod.SHOW_REQUEST_BOX, ErrorDescriptor.ErrorCode.INVALID_PARAMS, null);
                    } else {
                        ApiApplication app = handler.model.getApp();
                        // The RequestState carries the handler, app, item, message and request key
                        // for the ui router's join.
                        SuperappServices.getSuperappUiRouter().joinItems(message, userItem, app, new RequestState(handler, app, userItem, message, requestKey));
                    }
                }
                return;

            default: {
                    VKPlaceholderView placeholderView = (VKPlaceholderView) first;
                    View loadingView = (View) second;
                    LoadingState state = (LoadingState) third;
                    ViewContainer.ViewHost host = (ViewContainer.ViewHost) value;
                    BridgeHandler.Companion companion = BridgeHandler.Companion;
                    Intrinsics.checkNotNullParameter(loadingView, "$loadingView");
                    // The host's view goes into the placeholder before the loading state is
                    // applied. The progress view is looked up inside loadingView, and any
                    // visibility change is skipped if it is absent.
                    placeholderView.a(host.getView());
                    View progressView = loadingView.findViewById(R.id.progress);
                    // While loading, the host is hidden and the progress view shown; otherwise the
                    // progress view is gone and the host visibility is left as is.
                    if (state.loading) {
                        host.hide();
                        if (progressView != null) {
                            ViewUtilsKt.setVisible(progressView);
                        }
                    } else {
                        if (progressView != null) {
                            ViewUtilsKt.setGone(progressView);
                        }
                    }
                }
                return;

            }
        } catch (Throwable thrown) {
            // Unchecked exceptions and errors pass through unchanged as well. The throw of the
            // result is never reached, because sneakyThrow always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so no ClassCastException occurs and
        // the original throwable propagates with its own type.
        throw (T) thrown;
    }
}
