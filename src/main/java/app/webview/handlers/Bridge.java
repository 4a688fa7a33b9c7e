package app.webview.handlers;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import ads.bridge.ActionBridgeHolder;
import ads.bridge.AdBannerController;
import ads.bridge.OpenContactsAction;
import commands.OpenContactsCommand;
import ads.bridge.AdRefreshController;
import ads.bridge.ContextFunction;
import ads.bridge.ContextIntFunction;
import ads.bridge.PointToJsonFunction;
import ads.bridge.AddCardHandler;
import ads.bridge.AuthController;
import ads.bridge.AuthRequestHandler;
import ads.bridge.CardEventCallback;
import ads.bridge.BannerCheckAction;
import ads.bridge.BannerHideAction;
import ads.bridge.FlashLevelAction;
import ads.bridge.HapticStyleMapper;
import ads.bridge.JsonAppIdBuilder;
import ads.bridge.NativeShowAction;
import ads.bridge.NotificationPatternMapper;
import ads.bridge.SetLocationAction;
import ads.bridge.VibrationController;
import ads.model.AdType;
import ads.model.BannerAdUiData;
import app.browser.game.BaseAppPresenter;
import app.superapp.bridge.BannerAdAction;
import app.geodata.AllowMessagesBase;
import app.geodata.AllowMessagesController;
import app.geodata.GeoController;
import app.geodata.GeodataController;
import app.geodata.LeaveGroupCommand;
import ads.bridge.GeoSetAction;
import androidx.fragment.app.FragmentActivity;
import host.ActivityHost;
import app.permissions.FeatureKey;
import app.permissions.PermissionManager;
import app.auth.model.AuthResult;
import app.ui2.WebViewUtilsKt;
import app.webapp.events.BridgeAction;
import app.webapp.events.ResponseWithRequestId;
import app.webapp.events.WebAppMethod;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.util.EnumMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import photo.access.BridgeMethod;
import photo.access.WebImageProvider;

/**
 * The dispatcher of a mini-app page: added to the page's web view as a JavaScript interface, it takes
 * the page's VKWebApp* calls, hands each to its handler on the main thread, and answers the page with
 * a VKWebAppEvent whose detail is {"type": "VKWebApp*Result" or "VKWebApp*Failed", "data": ...}.
 */
public class Bridge extends MiniAppBridge {
    /** The name the page reaches this object under. */
    public static final String JS_NAME = "AndroidBridge";

    private static final FieldNamingStrategy NAMES = field -> {
        yb.b_2 name = field.getAnnotation(yb.b_2.class);
        return name != null ? name.value() : field.getName();
    };

    private static final Gson PLAIN = new GsonBuilder().setFieldNamingStrategy(NAMES).create();

    /** The page reads a failed call's code, reason and description right under error_data: each kind of error data is written as the reason it wraps. */
    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(NAMES)
            .registerTypeHierarchyAdapter(app.bridge.error.ClientErrorResponse.ErrorData.class,
                    (com.google.gson.JsonSerializer<app.bridge.error.ClientErrorResponse.ErrorData>) (data, type, context) ->
                            PLAIN.toJsonTree(data).getAsJsonObject().get("reason"))
            .create();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final JsonAppIdBuilder delegate = new JsonAppIdBuilder(this);
    private final VibrationController vibration = new VibrationController(this);
    /** The page's gyroscope readings (sensor type 4), sent as VKWebAppGyroscopeChanged events while started. */
    private final AdRefreshController<app.sensor.Vector3D> gyroscope = new AdRefreshController<>(this, BridgeMethod.GYROSCOPE_START,
            BridgeMethod.GYROSCOPE_STOP, app.superapp.bridge.BridgeEvent.GYROSCOPE_CHANGED, ContextFunction.INSTANCE,
            ContextIntFunction.INSTANCE, PointToJsonFunction.INSTANCE, null);
    private final Map<BridgeMethod, String> pending = new EnumMap<>(BridgeMethod.class);
    private WebView webView;
    private AdBannerController ads;
    private AddCardHandler cards;

    /** Joins this bridge to webView, which the page then calls it through; the entry names the pair. */
    public JsBridgeEntry attach(WebView webView) {
        JsBridgeEntry entry = new JsBridgeEntry(JS_NAME, this);
        this.webView = webView;
        this.context = webView.getContext();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(entry.bridge, entry.name);
        return entry;
    }

    /**
     * Hands in the presenter of the mini app shown. Its permission manager (made for the app's id where it has none)
     * gets the commands the permission-gated calls run; each answers the page through this bridge.
     */
    public void bind(BaseAppPresenter presenter) {
        this.presenter = presenter;
        if (presenter.getMenu() == null) {
            presenter.setMenu(new PermissionManager(presenter.getAppId(), null));
        }
        PermissionManager manager = presenter.getMenu();
        AllowMessagesController allowMessages = new AllowMessagesController(presenter.getAppId());
        allowMessages.view = this;
        allowMessages.permissionChecker = manager;
        CopyTextCommand copyText = new CopyTextCommand();
        copyText.view = this;
        copyText.permissionChecker = manager;
        EnumMap<FeatureKey, AllowMessagesBase> commands = new EnumMap<>(FeatureKey.class);
        commands.put(FeatureKey.ALLOW_MESSAGES_FROM_GROUP, allowMessages);
        commands.put(FeatureKey.COPY_TEXT, copyText);
        GeoController keepScreenOn = new GeoController(() -> {
            ActivityHost screen = presenter.getView();
            android.app.Activity activity = screen != null ? screen.getActivity() : null;
            return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        }, this);
        keepScreenOn.permissionChecker = manager;
        commands.put(FeatureKey.KEEP_SCREEN_ON, keepScreenOn);
        GeodataController geodata = new GeodataController(this);
        geodata.permissionChecker = manager;
        commands.put(FeatureKey.GEO, geodata);
        OpenContactsCommand contacts = new OpenContactsCommand(this);
        contacts.permissionChecker = manager;
        commands.put(FeatureKey.OPEN_CONTACTS, contacts);
        LeaveGroupCommand leaveGroup = new LeaveGroupCommand();
        leaveGroup.view = this;
        leaveGroup.permissionChecker = manager;
        commands.put(FeatureKey.LEAVE_GROUP, leaveGroup);
        putDeviceCommands(commands, manager);
        manager.commands = commands;
    }

    public void detach() {
        gyroscope.release();
        if (webView != null) {
            webView.removeJavascriptInterface(JS_NAME);
        }
        webView = null;
        context = null;
    }

    @JavascriptInterface
    public void VKWebAppSetLocation(String json) {
        JSONObject params = accept(BridgeMethod.SET_LOCATION, json);
        if (params != null) {
            run(new SetLocationAction(delegate, params.optString("location", null))::invoke);
        }
    }

    @JavascriptInterface
    public void VKWebAppFlashSetLevel(String json) {
        if (accept(BridgeMethod.FLASH_SET_LEVEL, json) != null) {
            run(new FlashLevelAction(delegate)::invoke);
        }
    }

    /** Starts the gyroscope readings at the page's refresh_rate (ms, 20 to 1000; 1000 when absent). */
    @JavascriptInterface
    public void VKWebAppGyroscopeStart(String json) {
        if (accept(BridgeMethod.GYROSCOPE_START, json) != null) {
            gyroscope.startRefresh(json);
        }
    }

    @JavascriptInterface
    public void VKWebAppGyroscopeStop(String json) {
        if (accept(BridgeMethod.GYROSCOPE_STOP, json) != null) {
            gyroscope.stop();
        }
    }

    @JavascriptInterface
    public void VKWebAppTapticImpactOccurred(String json) {
        if (accept(BridgeMethod.TAPTIC_IMPACT_OCCURRED, json) != null) {
            run(() -> vibration.vibrateByParam(BridgeMethod.TAPTIC_IMPACT_OCCURRED, json, "style", new HapticStyleMapper(vibration)));
        }
    }

    @JavascriptInterface
    public void VKWebAppTapticNotificationOccurred(String json) {
        if (accept(BridgeMethod.TAPTIC_NOTIFICATION_OCCURRED, json) != null) {
            run(() -> vibration.vibrateByParam(BridgeMethod.TAPTIC_NOTIFICATION_OCCURRED, json, "type", new NotificationPatternMapper(vibration)));
        }
    }

    @JavascriptInterface
    public void VKWebAppCheckBannerAd(String json) {
        if (accept(BridgeMethod.CHECK_BANNER_AD, json) != null) {
            run(() -> new BannerCheckAction(ads()).invoke());
        }
    }

    @JavascriptInterface
    public void VKWebAppHideBannerAd(String json) {
        if (accept(BridgeMethod.HIDE_BANNER_AD, json) != null) {
            run(() -> new BannerHideAction(ads()).invoke());
        }
    }

    /** Shows a banner ad where the page asks (layout, location); the mini app shown must be known. */
    @JavascriptInterface
    public void VKWebAppShowBannerAd(String json) {
        JSONObject params = accept(BridgeMethod.SHOW_BANNER_AD, json);
        if (params != null) {
            run(() -> new BannerAdAction(ads(), BannerAdUiData.fromJson(params), context).invoke());
        }
    }

    /** The page's ad slots, made on the first ad call for the mini app shown. */
    private AdBannerController ads() {
        if (ads == null) {
            ads = new AdBannerController(this, presenter);
        }
        return ads;
    }

    /** The ads the ad bridge has for the page, as JSON (GET_ADS); the page gets them, or the load's failure. */
    @JavascriptInterface
    public void VKWebAppGetAds(String json) {
        if (accept(BridgeMethod.GET_ADS, json) != null) {
            run(() -> {
                AdBannerController controller = ads();
                app.superapp.SuperappServices.getSuperappAdBridge().loadAds()
                        .o(new ads.bridge.AdsCallback(controller, 0), new ads.bridge.AdsCallback(controller, 1));
            });
        }
    }

    /**
     * Opens the mini app the page names (app_id, with its location after '#') once its page link resolves: the router
     * opens it and the open-app listener answers the page; a link that is no mini app's is refused as invalid params,
     * a resolving that fails is the call's error.
     */
    @JavascriptInterface
    public void VKWebAppOpenApp(String json) {
        JSONObject params = accept(BridgeMethod.OPEN_APP, json);
        if (params != null) {
            run(() -> {
                String location = params.optString("location", "");
                String url = "https://" + app.task.ApiConfig.host + "/app" + params.optLong("app_id")
                        + (location.isEmpty() ? "" : "#" + location);
                app.superapp.SuperappServices.getSuperappApi().networkClient.resolveScreen(url, null)
                        .subscribe(new app.auth.flow.DispatchConsumer(this, false), new ResultConsumer(this, 0));
            });
        }
    }

    /**
     * Opens the page's link (url) in a browser outside the app, as the app's links bridge opens one (BrowserLauncher);
     * a call with no link is refused as invalid params (sendErrorState, the url as the error's state).
     */
    @JavascriptInterface
    public void VKWebAppOpenExternalLink(String json) {
        JSONObject params = accept(BridgeMethod.OPEN_EXTERNAL_LINK, json);
        if (params != null) {
            run(() -> {
                String url = params.optString("url");
                if (!url.isEmpty()) {
                    app.superapp.SuperappServices.getSuperappLinksBridge().openInBrowser(context, android.net.Uri.parse(url));
                    send(BridgeMethod.OPEN_EXTERNAL_LINK, "{\"result\":true}", true);
                } else {
                    WebViewUtilsKt.sendErrorState(this, app.init.ErrorDescriptor.ErrorCode.INVALID_PARAMS, java.util.Collections.singletonMap("url", url));
                }
            });
        }
    }

    @JavascriptInterface
    public void VKWebAppAllowMessagesFromGroup(String json) {
        run(new AllowMessagesFromGroupCall(json, this, new AllowMessagesFromGroupActionFactory())::invoke);
    }

    /** Leaves the group the page names once the user confirms it on the group's sheet (LEAVE_GROUP command). */
    @JavascriptInterface
    public void VKWebAppLeaveGroup(String json) {
        if (accept(BridgeMethod.LEAVE_GROUP, json) != null) {
            run(new LeaveGroupCall(json, this)::invoke);
        }
    }

    /** The group the page names (group_id) with the user's member status in it; no group id is invalid params. */
    @JavascriptInterface
    public void VKWebAppGetGroupInfo(String json) {
        JSONObject params = accept(BridgeMethod.GET_GROUP_INFO, json);
        if (params != null) {
            run(() -> {
                try {
                    groups.GroupInfoResult.request(params.optLong("group_id")).w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .B(new ResultConsumer(this, 7), new ResultConsumer(this, 8), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
                } catch (IllegalArgumentException e) {
                    sendError(BridgeMethod.GET_GROUP_INFO, app.init.ErrorDescriptor.ErrorCode.INVALID_PARAMS, null);
                }
            });
        }
    }

    /** The device's location, once the mini app and the device may have it (GEO command). */
    @JavascriptInterface
    public void VKWebAppGetGeodata(String json) {
        if (accept(BridgeMethod.GET_GEODATA, json) != null) {
            run(new GeoSetAction(delegate, json)::invoke);
        }
    }

    /** Opens the phone picker once the contacts permission is granted; the picked phone and name answer the page. */
    @JavascriptInterface
    public void VKWebAppOpenContacts(String json) {
        if (accept(BridgeMethod.OPEN_CONTACTS, json) != null) {
            run(new OpenContactsAction(new ActionBridgeHolder(this))::invoke);
        }
    }

    /** Keeps the screen of the mini app shown on. */
    @JavascriptInterface
    public void VKWebAppKeepScreenOn(String json) {
        if (accept(BridgeMethod.KEEP_SCREEN_ON, json) != null) {
            run(new KeepScreenOnCall(json, this)::invoke);
        }
    }

    @JavascriptInterface
    public void VKWebAppCopyText(String json) {
        if (accept(BridgeMethod.COPY_TEXT, json) != null) {
            run(new CopyTextCall(json, this)::invoke);
        }
    }

    /**
     * Signs the user in with the page's exchange token; the page is answered once sign-in ends (an error the sign-in
     * screens cannot take over is the call's error).
     */
    @JavascriptInterface
    public void VKWebAppAuthByExchangeToken(String json) {
        JSONObject params = accept(BridgeMethod.AUTH_BY_EXCHANGE_TOKEN, json);
        if (params != null) {
            run(() -> new AuthController(context, null, this, new rs.l_2<AuthResult, kotlin.Unit>() {
                @Override
                public kotlin.Unit b(AuthResult result) {
                    return kotlin.Unit.INSTANCE;
                }
            }).authWithToken(params.optString("token")));
        }
    }

    /** An access token with the scopes the page names, for its own app id (the token request needs the page's URL). */
    @JavascriptInterface
    public void VKWebAppGetAuthToken(String json) {
        if (accept(BridgeMethod.GET_AUTH_TOKEN, json) != null) {
            run(() -> new AuthRequestHandler(this).authorize(json, false, BridgeMethod.GET_AUTH_TOKEN));
        }
    }

    /**
     * Adds a card to the user's pay wallet, for the pay mini apps only (others get ACCESS_DENIED): the pay client is
     * readied and the card handler's listener waits for the wallet screen's result (onActivityResult).
     */
    @JavascriptInterface
    public void VKWebAppAddCard(String json) {
        if (accept(BridgeMethod.ADD_CARD, json) != null) {
            run(() -> {
                AddCardHandler handler = new AddCardHandler(this, presenter);
                if (handler.checkAccess(BridgeMethod.ADD_CARD)) {
                    cards = handler;
                    handler.googlePay.initPayClient(context);
                }
            });
        }
    }

    /**
     * Whether the pay mini app may add a virtual card to the device's wallet (others get ACCESS_DENIED): the wallet's
     * answer goes through CanAddCardResultMapper to the card handler's callbacks (CardEventCallback kinds 2 and 3).
     */
    @JavascriptInterface
    public void VKWebAppCanAddVirtualCardEventName(String json) {
        if (accept(BridgeMethod.CAN_ADD_VIRTUAL_CARD_EVENT_NAME, json) != null) {
            run(() -> {
                AddCardHandler handler = new AddCardHandler(this, presenter);
                if (handler.checkAccess(BridgeMethod.CAN_ADD_VIRTUAL_CARD_EVENT_NAME)) {
                    ads.bridge.CanAddCardResultMapper mapper = new ads.bridge.CanAddCardResultMapper(new JSONObject());
                    handler.googlePay.canAddCard(context).j(mapper::invoke).m(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .o(new CardEventCallback(handler, 2), new CardEventCallback(handler, 3));
                }
            });
        }
    }

    /** The tracker's install id of this device, for the pay mini apps' card set-up (answered by the card handler's callbacks). */
    @JavascriptInterface
    public void VKWebAppGetMyTrackerId(String json) {
        if (accept(BridgeMethod.MY_TRACKER_ID, json) != null) {
            run(() -> {
                AddCardHandler handler = new AddCardHandler(this, presenter);
                app.superapp.SuperappServices.getSuperappAnalytics().getInstallId(context).m(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .o(new CardEventCallback(handler, 0), new CardEventCallback(handler, 1));
            });
        }
    }

    /**
     * An activity result of the page's screen: the card handler waiting for one answers the page with it, and the
     * presenter's commands each hear of it (the one that started the screen answers).
     */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        AddCardHandler handler = cards;
        if (handler != null) {
            cards = null;
            handler.activityListener.onActivityResult(requestCode, resultCode, data);
        }
        PermissionManager manager = presenter != null ? presenter.getPermissionManager() : null;
        if (manager != null && manager.commands != null) {
            for (AllowMessagesBase command : manager.commands.values()) {
                try {
                    command.onActivityResult(requestCode, resultCode, data);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Asks the API whether the user's phone is validated (for the mini app shown); a check that needs the user goes on
     * in the phone validation dialogs, the rest is answered at once.
     */
    @JavascriptInterface
    public void VKWebAppValidatePhone(String json) {
        if (accept(BridgeMethod.VALIDATE_PHONE, json) != null) {
            run(() -> {
                Long appId = presenter != null ? presenter.getAppId() : null;
                app.superapp.SuperappServices.getSuperappApi().auth.fetchUserState(false, appId).m(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .o(new ResultConsumer(this, 3), new ResultConsumer(this, 4));
            });
        }
    }

    /**
     * Shows a native ad of the page's ad_format (preloader, reward or interstitial) for the mini app shown, once it
     * loads; the ad listener answers the page when the ad shows or none loads. An unknown format is refused as
     * invalid params.
     */
    @JavascriptInterface
    public void VKWebAppShowNativeAds(String json) {
        JSONObject params = accept(BridgeMethod.SHOW_NATIVE_ADS, json);
        AdType adType = params != null ? adFormat(BridgeMethod.SHOW_NATIVE_ADS, params) : null;
        if (adType != null) {
            run(() -> new NativeShowAction(context, ads(), adType, true).invoke());
        }
    }

    /** The page's ad_format; an unknown one is refused as invalid params (null). */
    private AdType adFormat(BridgeMethod method, JSONObject params) {
        try {
            return AdType.Companion.fromString(params.optString("ad_format"));
        } catch (IllegalArgumentException e) {
            sendError(method, app.init.ErrorDescriptor.ErrorCode.INVALID_PARAMS, null);
            return null;
        }
    }

    /**
     * Whether a native ad of the page's ad_format can be had for the mini app shown: its slots are asked for one (with
     * use_waterfall, the default, a rewarded format may fall back to the interstitial slots). use_waterfall is also
     * requestAd's show-on-load: with it an ad that loads is shown at once (finishPreload) and the page hears the show;
     * the ad listener answers the check when none loads, or, without use_waterfall, when one loads. An unknown format is
     * refused as invalid params; without the ad manager or the mini app's presenter the check is an unknown error.
     */
    @JavascriptInterface
    public void VKWebAppCheckNativeAds(String json) {
        JSONObject params = accept(BridgeMethod.CHECK_NATIVE_ADS, json);
        AdType adType = params != null ? adFormat(BridgeMethod.CHECK_NATIVE_ADS, params) : null;
        if (adType != null) {
            run(() -> {
                AdBannerController controller = ads();
                if (controller.adWidget == null || presenter == null) {
                    sendError(BridgeMethod.CHECK_NATIVE_ADS, app.init.ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null);
                    return;
                }
                controller.adWidget.requestAd(context, presenter.getAppId(), adType, params.optBoolean("use_waterfall", true), true);
            });
        }
    }

    /**
     * Downloads the file at the page's url under its filename: the user is asked first (declining answers USER_DENIED),
     * then for the storage permission, and the download answers the page.
     */
    @JavascriptInterface
    public void VKWebAppDownloadFile(String json) {
        JSONObject params = accept(BridgeMethod.DOWNLOAD_FILE, json);
        if (params != null) {
            String requestId = getRequestId(BridgeMethod.DOWNLOAD_FILE);
            String fileName = params.optString("filename");
            run(() -> new android.app.AlertDialog.Builder(context)
                    .setTitle(ru.pelraro.mailnews.R.string.vk_apps_download_file_title)
                    .setMessage(fileName)
                    .setPositiveButton(android.R.string.ok, new StorageDialogClickListener(this, context, params.optString("url"),
                            fileName, requestId != null ? requestId : ""))
                    .setNegativeButton(android.R.string.cancel, new app.dispatch2.ClickHandler(this))
                    .show());
        }
    }

    /** Loads url in the page's web view, with the presenter's loading flag set around it. */
    public void loadUrl(String url) {
        run(new LoadUrlCall(url, this)::invoke);
    }

    /** The call's parameters, its request id kept for the reply; null (and an error sent) when unreadable. */
    private JSONObject accept(BridgeMethod method, String json) {
        try {
            JSONObject params = json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
            synchronized (pending) {
                pending.put(method, params.optString("request_id", null));
            }
            return params;
        } catch (JSONException e) {
            sendError(method, app.init.ErrorDescriptor.ErrorCode.INVALID_PARAMS, null);
            return null;
        }
    }

    private void run(Runnable action) {
        main.post(action);
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void dispatchJson(JSONObject json) {
        main.post(() -> {
            WebView view = webView;
            if (view != null) {
                WebViewUtilsKt.evaluateJs(view, "window.dispatchEvent(new CustomEvent('VKWebAppEvent', {\"detail\": " + json + "}));");
            }
        });
    }

    @Override
    public String getRequestId(BridgeMethod method) {
        synchronized (pending) {
            return pending.get(method);
        }
    }

    private String takeRequestId(BridgeMethod method) {
        synchronized (pending) {
            return pending.remove(method);
        }
    }

    private void reply(String type, JSONObject data, String requestId) {
        try {
            JSONObject body = new JSONObject(data == null ? "{}" : data.toString());
            if (requestId != null) {
                body.put("request_id", requestId);
            }
            dispatchJson(new JSONObject().put("type", type).put("data", body));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void sendResult(BridgeMethod method, JSONObject data, String requestId) {
        String id = takeRequestId(method);
        reply(method.getName() + "Result", data, requestId != null ? requestId : id);
    }

    @Override
    public void sendError(BridgeMethod method, JSONObject error) {
        reply(method.getName() + "Failed", error, takeRequestId(method));
    }

    @Override
    public void respondWithRequestId(BridgeMethod method, JSONObject data, String requestId) {
        sendResult(method, data, requestId);
    }

    @Override
    public void emitEvent(BridgeMethod method, String value, JSONObject data) {
        reply(value, data, getRequestId(method));
    }

    @Override
    public void sendResult(WebAppMethod method, ResponseWithRequestId response) {
        send(response);
    }

    @Override
    public void sendAction(WebAppMethod method, BridgeAction action) {
        send(action);
    }

    private void send(Object event) {
        try {
            dispatchJson(new JSONObject(GSON.toJson(event)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean checkAccess(BridgeMethod method, boolean force) {
        return webView != null;
    }

    @Override
    public boolean requestAccess(WebImageProvider provider, boolean force) {
        return webView != null;
    }

    @Override
    public void send(BridgeMethod method, String json, boolean force) {
        if (force || getRequestId(method) != null) {
            try {
                reply(method.getName() + "Result", new JSONObject(json), takeRequestId(method));
            } catch (JSONException e) {
                sendFailure(method, e);
            }
        }
    }

    /**
     * Which of the page's scopes (scope, comma-separated) the user allowed its app (app_id, the page's own): the API's
     * apps.checkAllowedScopes answers, each scope with its allowed flag; a failed check is the call's error.
     */
    @JavascriptInterface
    public void VKWebAppCheckAllowedScopes(String json) {
        if (accept(BridgeMethod.CHECK_ALLOWED_SCOPES, json) != null) {
            run(() -> {
                AuthRequestHandler handler = new AuthRequestHandler(this);
                kotlin.Pair<Long, java.util.List<String>> scopes = handler.parseScopes(json, BridgeMethod.CHECK_ALLOWED_SCOPES);
                if (scopes != null) {
                    app.superapp.SuperappServices.getSuperappApi().networkClient.checkStatuses(scopes.getFirst(), scopes.getSecond())
                            .subscribe(new ads.bridge.ScopesCallback(handler, 0), new ads.bridge.ScopesCallback(handler, 1));
                }
            });
        }
    }

    /** Whether the page may pay natively (Google Pay), as the Google Pay transactions bridge answers. */
    @JavascriptInterface
    public void VKWebAppIsNativePaymentEnabled(String json) {
        if (accept(BridgeMethod.IS_NATIVE_PAYMENT_ENABLED, json) != null) {
            run(() -> {
                ads.bridge.PaymentBridgeRef payments = new ads.bridge.PaymentBridgeRef(this);
                app.superapp.SuperappServices.superappFeatureFlags.isGooglePayAvailable(context)
                        .o(new ads.bridge.PaymentAvailabilityConsumer(payments, 0), new ads.bridge.PaymentAvailabilityConsumer(payments, 1));
            });
        }
    }

    /**
     * The user's identity card, for the items the page asks (type: phone, email, address): once the API's card loads,
     * the presenter gets it and its screen shows the request over it (the page is answered from there); a card that
     * fails to load is the call's error.
     */
    @JavascriptInterface
    public void VKWebAppGetPersonalCard(String json) {
        JSONObject params = accept(BridgeMethod.GET_PERSONAL_CARD, json);
        if (params != null) {
            java.util.ArrayList<String> types = new java.util.ArrayList<>();
            org.json.JSONArray asked = params.optJSONArray("type");
            for (int i = 0; asked != null && i < asked.length(); i++) {
                types.add(asked.optString(i));
            }
            run(() -> app.superapp.SuperappServices.getSuperappApi().refreshInterceptor.loadCard()
                    .o(new app.auth.session.ResultDispatcher(this, types), new ResultHandler(this, 0)));
        }
    }

    /**
     * The launch params of the mini app shown (apps.getAppLaunchParams, for its source and group): they answer the page
     * (ResultHandler kind 1), a failed request is the call's error (kind 2). Without the mini app's presenter the call
     * is dropped.
     */
    @JavascriptInterface
    public void VKWebAppGetLaunchParams(String json) {
        if (accept(BridgeMethod.GET_LAUNCH_PARAMS, json) != null && presenter != null) {
            run(() -> app.requests.ResponseParser.toObservable$default(new api.requests.AppsQueryRequest(presenter.getAppId(),
                    presenter.getLocalizedSource(), presenter.getGroupId()), null, 1, null)
                    .w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(new ResultHandler(this, 1), new ResultHandler(this, 2), io.reactivex.internal.functions.Functions.EMPTY_ACTION));
        }
    }

    /**
     * Takes back the access the user gave the mini app shown (apps.uninstall, AppMenuRequest's other-than-menu form): the
     * page hears {"result": true} (ResultHandler kind 3), a failed request the default error (kind 4). Without the mini
     * app's presenter the call is dropped. The request is chosen: no first-commit line names the one this call makes.
     */
    @JavascriptInterface
    public void VKWebAppOauthDeactivate(String json) {
        if (accept(BridgeMethod.OAUTH_DEACTIVATE, json) != null && presenter != null) {
            run(() -> app.requests.ResponseParser.execute(new api.requests.AppMenuRequest(presenter.getAppId(), 0), null, 1, null)
                    .w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(new ResultHandler(this, 3), new ResultHandler(this, 4), io.reactivex.internal.functions.Functions.EMPTY_ACTION));
        }
    }

    /**
     * Adds the mini app shown to a community: the communities the user may add it to (apps.getGroupsList) go to the
     * router's picker; none, or a failed request, is a toast and the call's error (AppActionConsumer kinds 21, 22).
     * Without the mini app's presenter the call is dropped.
     */
    @JavascriptInterface
    public void VKWebAppAddToCommunity(String json) {
        if (presenter != null) {
            run(() -> {
                app.superapp.bridge.BridgeHandler host = new app.superapp.bridge.BridgeHandler(context, new BridgeView(this), null, null);
                app.requests.ResponseParser.toObservable$default(new api.requests.MiscApiRequest((int) presenter.getAppId()), null, 1, null)
                        .w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(new app.superapp.bridge.AppActionConsumer(host, 21), new app.superapp.bridge.AppActionConsumer(host, 22), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
            });
        }
    }

    /**
     * Joins the group the page names (group_id) once the user confirms it on the group's sheet: its OK sends
     * groups.join, its cancel or closing it answers USER_DENIED; a missing group id is invalid params, a failed group
     * request the call's error. Without the mini app's screen the call is dropped, as the leave call's is.
     */
    @JavascriptInterface
    public void VKWebAppJoinGroup(String json) {
        JSONObject params = accept(BridgeMethod.JOIN_GROUP, json);
        if (params != null) {
            run(() -> {
                ActivityHost screen = presenter != null ? presenter.getView() : null;
                if (screen == null) {
                    return;
                }
                jr.j_2<groups.GroupInfoResult> request;
                try {
                    request = groups.GroupInfoResult.request(params.getLong("group_id"));
                } catch (JSONException | IllegalArgumentException e) {
                    sendError(BridgeMethod.JOIN_GROUP, app.init.ErrorDescriptor.ErrorCode.INVALID_PARAMS, null);
                    return;
                }
                app.geodata.JoinGroupController controller = new app.geodata.JoinGroupController(this, null, screen.getDisposables());
                screen.getDisposables().add(request.w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(info -> {
                    fastlogin.MultiTaskHandler sheet = new fastlogin.MultiTaskHandler(controller, info.group);
                    screen.showBottomSheet(new app.model3.WebAppBottomSheet(info.group.name, null, null,
                            context.getString(ru.pelraro.mailnews.R.string.vk_apps_join_group_title), null, null, null,
                            new app.model3.WebAppBottomSheet.WebAppBottomSheetButtonInfo(context.getString(android.R.string.ok), sheet::onPrimary),
                            new app.model3.WebAppBottomSheet.WebAppBottomSheetButtonInfo(context.getString(android.R.string.cancel), sheet::onSecondary),
                            null, sheet::onDismiss, null));
                }, error -> sendFailure(BridgeMethod.JOIN_GROUP, error), io.reactivex.internal.functions.Functions.EMPTY_ACTION));
            });
        }
    }

    /**
     * The mini app's leaderboard box for the page's user_result: the API's board of the app (apps.getLeaderboardByApp,
     * the friends' board) goes to the router's box over the page; an empty board or no activity is invalid params, a
     * failed request the call's error. Without the mini app's presenter the call is dropped.
     */
    @JavascriptInterface
    public void VKWebAppShowLeaderBoardBox(String json) {
        JSONObject params = accept(BridgeMethod.SHOW_LEADER_BOARD_BOX, json);
        if (params != null && presenter != null) {
            run(() -> {
                app.superapp.bridge.BridgeHandler host = new app.superapp.bridge.BridgeHandler(context, new BridgeView(this), null, null);
                int userResult = params.optInt("user_result");
                app.requests.ResponseParser.toObservable$default(new app.requests.AppsRequest(presenter.getAppId(), 0, userResult), null, 1, null)
                        .w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(new app.superapp.bridge.LeaderBoardConsumer(host, presenter.getApp(), userResult),
                                new app.superapp.bridge.AppActionConsumer(host, 13), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
            });
        }
    }

    /**
     * Whether the mini app shown may send the user notifications (apps.isNotificationsAllowed): allowed answers the
     * page, else the kit's request dialog is shown (AppActionConsumer kinds 4 and 5).
     */
    @JavascriptInterface
    public void VKWebAppAllowNotifications(String json) {
        if (accept(BridgeMethod.ALLOW_NOTIFICATIONS, json) != null && presenter != null) {
            run(() -> notifications("apps.isNotificationsAllowed", 4));
        }
    }

    /** Stops the notifications of the mini app shown (apps.denyNotifications; AppActionConsumer kinds 8 and 9). */
    @JavascriptInterface
    public void VKWebAppDenyNotifications(String json) {
        if (accept(BridgeMethod.DENY_NOTIFICATIONS, json) != null && presenter != null) {
            run(() -> notifications("apps.denyNotifications", 8));
        }
    }

    /**
     * The user's e-mail for the mini app shown: its sheet over the app's screen asks the user (TaggedHolder's EmailFlow);
     * allowing grants the app the e-mail permission and answers the page, declining or closing it answers USER_DENIED.
     * Without the mini app's screen the call is dropped, as the leave call's is.
     */
    @JavascriptInterface
    public void VKWebAppGetEmail(String json) {
        if (accept(BridgeMethod.GET_EMAIL, json) != null) {
            run(() -> {
                ActivityHost screen = presenter != null ? presenter.getView() : null;
                if (screen != null) {
                    io.reactivex.disposables.CompositeDisposable held = new io.reactivex.disposables.CompositeDisposable();
                    screen.getDisposables().add(held);
                    app.wrap.TaggedHolder sheet = new app.wrap.TaggedHolder(new flows.EmailFlow(this, null, presenter.getPermissionManager(), held));
                    askContact(screen, ru.pelraro.mailnews.R.string.vk_apps_get_email_subtitle, sheet::onPrimary, sheet::onSecondary, sheet::onDismiss);
                }
            });
        }
    }

    /** The user's phone number: its sheet (TaggedHolder's PhoneFlow) can only decline, answered USER_DENIED. */
    @JavascriptInterface
    public void VKWebAppGetPhoneNumber(String json) {
        if (accept(BridgeMethod.GET_PHONE_NUMBER, json) != null) {
            run(() -> {
                ActivityHost screen = presenter != null ? presenter.getView() : null;
                if (screen != null) {
                    app.wrap.TaggedHolder sheet = new app.wrap.TaggedHolder(new flows.PhoneFlow(this, null));
                    askContact(screen, ru.pelraro.mailnews.R.string.vk_apps_get_phone_subtitle, null, sheet, sheet::onClick);
                }
            });
        }
    }

    /** The sheet asking the user to share a contact with the mini app shown: its OK (when given) and cancel buttons. */
    private void askContact(ActivityHost screen, int subtitle, app.model3.WebAppBottomSheet.ButtonClickListener allow,
            app.model3.WebAppBottomSheet.ButtonClickListener deny, app.model3.WebAppBottomSheet.DismissCallback dismiss) {
        screen.showBottomSheet(new app.model3.WebAppBottomSheet(
                context.getString(ru.pelraro.mailnews.R.string.vk_apps_request_access_title, presenter.getApp().title), null, null,
                context.getString(subtitle), null, null, null,
                allow != null ? new app.model3.WebAppBottomSheet.WebAppBottomSheetButtonInfo(context.getString(android.R.string.ok), allow) : null,
                new app.model3.WebAppBottomSheet.WebAppBottomSheetButtonInfo(context.getString(android.R.string.cancel), deny),
                null, dismiss, null));
    }

    /**
     * Asks the user whether to send the page's request (message, requestKey) to the user it names (uid): the API's
     * users.get finds the user, the router's request box asks (MultiActionCallback kind 11); its OK sends apps.sendRequest,
     * its cancel or closing it answers USER_DENIED. An unknown user is invalid params, a failed lookup the call's error.
     * Without the mini app's presenter the call is dropped.
     */
    @JavascriptInterface
    public void VKWebAppShowRequestBox(String json) {
        JSONObject params = accept(BridgeMethod.SHOW_REQUEST_BOX, json);
        if (params != null && presenter != null) {
            run(() -> {
                app.superapp.bridge.BridgeHandler host = new app.superapp.bridge.BridgeHandler(context, new BridgeView(this), new PresenterModel(presenter), null);
                app.superapp.SuperappServices.getSuperappApi().authStorage
                        .getUsers(java.util.Collections.singletonList(new com.vk.dto.common.id.UserId(params.optLong("uid"))))
                        .w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(new app.auth.callbacks.MultiActionCallback(host, params.optString("message"), params.optString("requestKey")),
                                new app.superapp.bridge.AppActionConsumer(host, 11), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
            });
        }
    }

    /** Sends the app's notifications request; its answer goes to AppActionConsumer kind (its failure to kind + 1). */
    private void notifications(String method, int kind) {
        PresenterModel model = new PresenterModel(presenter);
        app.superapp.bridge.BridgeHandler host = new app.superapp.bridge.BridgeHandler(context, new BridgeView(this), model, null);
        host.toggle = model;
        app.requests.ResponseParser.execute(new api.requests.AppNotificationsRequest(method, model.getCurrentId()), null, 1, null)
                .w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(new app.superapp.bridge.AppActionConsumer(host, kind),
                        new app.superapp.bridge.AppActionConsumer(host, kind + 1), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
    }

    /** The health, code reader and capture commands of the presenter's permission manager (bind). */
    private void putDeviceCommands(EnumMap<FeatureKey, AllowMessagesBase> commands, PermissionManager manager) {
        FeatureKey[] keys = {FeatureKey.GET_STEPS, FeatureKey.GET_STEPS_STAT, FeatureKey.GET_STEPS_PERMISSIONS, FeatureKey.GET_WORKOUTS,
                FeatureKey.GET_WORKOUT_PERMISSIONS, FeatureKey.ASK_WORKOUT_PERMISSIONS, FeatureKey.OPEN_CODE_READER, FeatureKey.OPEN_PRIROZO_CAPTURE};
        for (FeatureKey key : keys) {
            BridgeMethod method = BridgeMethod.valueOf(key.name());
            AllowMessagesBase command = key == FeatureKey.OPEN_CODE_READER || key == FeatureKey.OPEN_PRIROZO_CAPTURE
                    ? new DeviceToolCommand(this, method) : new HealthCommand(this, method);
            command.permissionChecker = manager;
            commands.put(key, command);
        }
    }

    /** The user's steps (GET_STEPS command): the device's health store answers. */
    @JavascriptInterface
    public void VKWebAppGetSteps(String json) {
        if (accept(BridgeMethod.GET_STEPS, json) != null) {
            run(new GetStepsCall(json, this)::invoke);
        }
    }

    @JavascriptInterface
    public void VKWebAppGetStepsStat(String json) {
        if (accept(BridgeMethod.GET_STEPS_STAT, json) != null) {
            run(new GetStepsStatCall(json, this)::invoke);
        }
    }

    @JavascriptInterface
    public void VKWebAppGetStepsPermissions(String json) {
        if (accept(BridgeMethod.GET_STEPS_PERMISSIONS, json) != null) {
            run(new GetStepsPermissionsCall(json, this)::invoke);
        }
    }

    @JavascriptInterface
    public void VKWebAppGetWorkouts(String json) {
        if (accept(BridgeMethod.GET_WORKOUTS, json) != null) {
            run(new GetWorkoutsCall(json, this)::invoke);
        }
    }

    @JavascriptInterface
    public void VKWebAppGetWorkoutPermissions(String json) {
        if (accept(BridgeMethod.GET_WORKOUT_PERMISSIONS, json) != null) {
            run(new GetWorkoutPermissionsCall(json, this)::invoke);
        }
    }

    @JavascriptInterface
    public void VKWebAppAskWorkoutPermissions(String json) {
        if (accept(BridgeMethod.ASK_WORKOUT_PERMISSIONS, json) != null) {
            run(new AskWorkoutPermissionsCall(json, this)::invoke);
        }
    }

    /** Opens the code reader over the mini app's screen (OPEN_CODE_READER command). */
    @JavascriptInterface
    public void VKWebAppOpenCodeReader(String json) {
        if (accept(BridgeMethod.OPEN_CODE_READER, json) != null) {
            run(new ads.bridge.OpenCodeReaderAction(new ActionBridgeHolder(this))::invoke);
        }
    }

    /** Opens the capture screen over the mini app's screen for the page's request (OPEN_PRIROZO_CAPTURE command). */
    @JavascriptInterface
    public void VKWebAppOpenPrirozoCapture(String json) {
        if (accept(BridgeMethod.OPEN_PRIROZO_CAPTURE, json) != null) {
            run(new ads.bridge.OpenPrirozoCaptureAction(new ActionBridgeHolder(this), json)::invoke);
        }
    }

    /**
     * Hands the page's payload for the group it names (group_id) to the mini app's screen (ActivityHost.sendPayload), which
     * answers the page; a missing group id is invalid params. Without the mini app's screen the call is dropped.
     */
    @JavascriptInterface
    public void VKWebAppSendPayload(String json) {
        JSONObject params = accept(BridgeMethod.SEND_PAYLOAD, json);
        if (params != null && presenter != null) {
            run(() -> {
                if (presenter.getView() == null) {
                    return;
                }
                try {
                    new ReplyPayloadCall(presenter, params.getLong("group_id"), params.optString("payload")).invoke();
                } catch (JSONException e) {
                    sendError(BridgeMethod.SEND_PAYLOAD, app.init.ErrorDescriptor.ErrorCode.INVALID_PARAMS, null);
                }
            });
        }
    }

    /**
     * The order box for the page's item (type, item) of the mini app shown: its wait dialog goes to the presenter's order
     * launch (MultiActionCallback kind 10), which answers the page. Without the mini app's presenter the call is dropped.
     */
    @JavascriptInterface
    public void VKWebAppShowOrderBox(String json) {
        JSONObject params = accept(BridgeMethod.SHOW_ORDER_BOX, json);
        if (params != null && presenter != null) {
            run(() -> new app.auth.callbacks.MultiActionCallback(new app.superapp.bridge.BridgeHandler(context, new BridgeView(this), null, null),
                    presenter.getApp(), new ads.bridge.OrderBridge.OrderInfo(params.optString("type"), params.optString("item"), 0, 4))
                    .accept(new ru.pelraro.ctrl.LoadingDialog(context)));
        }
    }

    /**
     * Recommends the mini app shown (apps.recommend, by its app id): the page hears RecommendAppSuccessAction's answer, or
     * RecommendAppErrorHandler's error. Without the mini app's presenter the call is dropped. The request is chosen: no
     * first-commit line names the one this call makes.
     */
    @JavascriptInterface
    public void VKWebAppRecommendApp(String json) {
        if (accept(BridgeMethod.RECOMMEND_APP, json) != null && presenter != null) {
            run(() -> {
                app.superapp.bridge.BridgeHandler host = new app.superapp.bridge.BridgeHandler(context, new BridgeView(this), null, null);
                app.requests.ResponseParser.execute(new api.requests.AppNotificationsRequest("apps.recommend", presenter.getAppId()), null, 1, null)
                        .w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(done -> new app.superapp.bridge.RecommendAppSuccessAction(host).invoke(),
                                error -> new app.superapp.bridge.RecommendAppErrorHandler(host).b(error), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
            });
        }
    }

    /**
     * The subscription box of the mini app shown: cancelling the page's subscription (action cancel, subscription_id) asks
     * the API (orders.cancelUserSubscription), answered by AppActionConsumer kinds 1 and 2. Creating one (action create,
     * item) asks orders.createSubscription again with the order's id while the order waits (RetryingLoader, at most 10
     * times: a chosen bound), resuming one (action resume, subscription_id) asks orders.resumeSubscription; the order's
     * sheet then shows (showSubscription).
     */
    @JavascriptInterface
    public void VKWebAppShowSubscriptionBox(String json) {
        JSONObject params = accept(BridgeMethod.SHOW_SUBSCRIPTION_BOX, json);
        String action = params != null ? params.optString("action") : null;
        if (params != null && presenter != null && "cancel".equals(action)) {
            run(() -> {
                app.superapp.bridge.BridgeHandler host = new app.superapp.bridge.BridgeHandler(context, new BridgeView(this), null, null);
                app.requests.ResponseParser.execute(new api.requests.CancelSubscriptionRequest((int) presenter.getAppId(), params.optInt("subscription_id")), null, 1, null)
                        .w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(new app.superapp.bridge.AppActionConsumer(host, 1), new app.superapp.bridge.AppActionConsumer(host, 2), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
            });
        } else if (params != null && presenter != null && ("create".equals(action) || "resume".equals(action))) {
            run(() -> {
                app.superapp.bridge.BridgeHandler host = new app.superapp.bridge.BridgeHandler(context, new BridgeView(this), null, null);
                long appId = presenter.getAppId();
                io.reactivex.Maybe<api.requests.Order> order = "create".equals(action)
                        ? app.superapp.SuperappServices.throttleValues(new app.superapp.bridge.RetryingLoader<>(10,
                                new rs.l_2<Integer, jr.j_2<app.superapp.bridge.SubscriptionResult>>() {
                                    @Override
                                    public jr.j_2<app.superapp.bridge.SubscriptionResult> b(Integer orderId) {
                                        return app.requests.ResponseParser.execute(new app.requests.AppsRequest(appId, params.optString("item"), orderId), null, 1, null)
                                                .v(services.ServiceProvider.SUBSCRIPTION_RESULT_MAPPER);
                                    }
                                }), 0L, 1)
                                .map(result -> app.superapp.bridge.CreateSubscriptionResultProperty.INSTANCE.get(result))
                        : app.requests.ResponseParser.execute(new api.requests.MiscApiRequest(appId, params.optInt("subscription_id"), (Integer) null), null, 1, null).firstElement();
                order.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(loaded -> showSubscription(host, loaded, "create".equals(action)), new app.superapp.bridge.AppActionConsumer(host, 2));
            });
        }
    }

    /**
     * The loaded order's sheet over the mini app's screen (create: CreateSubscriptionSheet, resume: ConfirmSubscriptionSheet).
     * Its confirmation asks orders.confirmSubscription with the order's confirm hash, the payment settings link opens the
     * subscriptions screen (BannerAdAction), closing it tells the page the user refused (SubscriptionBoxAction).
     */
    private void showSubscription(app.superapp.bridge.BridgeHandler host, api.requests.Order order, boolean create) {
        ActivityHost screen = presenter.getView();
        android.app.Activity activity = screen != null ? screen.getActivity() : null;
        if (!(order instanceof api.requests.Order.LoadedOrder) || !(activity instanceof FragmentActivity)) {
            host.view.openScreen(BridgeMethod.SHOW_SUBSCRIPTION_BOX, app.init.ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null);
            return;
        }
        app.leaderboard.SuperAppItem item = ((api.requests.Order.LoadedOrder) order).item;
        app.superapp.bridge.LeaderboardPresenter boxes = new app.superapp.bridge.LeaderboardPresenter(context, host.view, presenter);
        rs.a_2<kotlin.Unit> onConfirm = () -> {
            app.requests.ResponseParser.execute(new api.requests.MiscApiRequest(presenter.getAppId(), order.orderId, item.description), null, 1, null)
                    .w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(result -> {
                        if (result == api.requests.OperationResult.SUCCESS) {
                            host.view.onReceived(BridgeMethod.SHOW_SUBSCRIPTION_BOX, new JSONObject().put("success", true));
                        } else {
                            host.view.openScreen(BridgeMethod.SHOW_SUBSCRIPTION_BOX, app.init.ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null);
                        }
                    }, new app.superapp.bridge.AppActionConsumer(host, 2), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
            return kotlin.Unit.INSTANCE;
        };
        rs.a_2<kotlin.Unit> onDismiss = () -> {
            new app.superapp.bridge.SubscriptionBoxAction(boxes, value -> { }, 0).invoke();
            return kotlin.Unit.INSTANCE;
        };
        rs.a_2<kotlin.Unit> onPaymentSettings = () -> {
            new app.superapp.bridge.BannerAdAction(boxes, item, BridgeMethod.SHOW_SUBSCRIPTION_BOX, create ? 0 : 1).invoke();
            return kotlin.Unit.INSTANCE;
        };
        androidx.fragment.app.FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
        if (create) {
            app.autobuy.CreateSubscriptionSheet sheet = new app.autobuy.CreateSubscriptionSheet();
            sheet.webApp = presenter.getApp();
            sheet.subscriptionInfo = item;
            sheet.onConfirm = onConfirm;
            sheet.onDismiss = onDismiss;
            sheet.onPaymentSettings = onPaymentSettings;
            sheet.show(fragments, "subscription");
        } else {
            app.autobuy.ConfirmSubscriptionSheet sheet = new app.autobuy.ConfirmSubscriptionSheet();
            sheet.webApp = presenter.getApp();
            sheet.subscriptionInfo = item;
            sheet.onConfirm = onConfirm;
            sheet.onDismiss = onDismiss;
            sheet.onPaymentSettings = onPaymentSettings;
            sheet.show(fragments, "subscription");
        }
    }

    /**
     * The mini app's stored values for the page's keys (storage.get): the session's ResultDispatcher answers the page with
     * them, the login's with UNKNOWN_ERROR when the request fails. Without the mini app's presenter the call is dropped.
     */
    @JavascriptInterface
    public void VKWebAppStorageGet(String json) {
        JSONObject params = accept(BridgeMethod.STORAGE_GET, json);
        if (params != null && presenter != null) {
            org.json.JSONArray keys = params.optJSONArray("keys");
            String[] names = new String[keys != null ? keys.length() : 0];
            for (int i = 0; i < names.length; i++) {
                names[i] = keys.optString(i);
            }
            app.geodata.StorageGetOperation operation = new app.geodata.StorageGetOperation(this);
            new superapp.bridge.ServiceFactory(0).getStorageValues(names, presenter.getAppId()).w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(
                    new app.auth.session.ResultDispatcher(operation, params.optString("request_id", null)), new app.auth.login.ResultDispatcher(operation), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        }
    }

    /** The keys the mini app stored (storage.getKeys, the page's offset and count), answered as VKWebAppStorageGet is. */
    @JavascriptInterface
    public void VKWebAppStorageGetKeys(String json) {
        JSONObject params = accept(BridgeMethod.STORAGE_GET_KEYS, json);
        if (params != null && presenter != null) {
            app.geodata.StorageGetKeysOperation operation = new app.geodata.StorageGetKeysOperation(this);
            new superapp.bridge.ServiceFactory(0).getStorageKeys(presenter.getAppId(), params.optInt("offset"), params.optInt("count")).w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(
                    new app.auth.session.ResultDispatcher(operation, params.optString("request_id", null)), new app.auth.login.ResultDispatcher(operation), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        }
    }

    /** Stores the page's value under its key for the mini app (storage.set), answered as VKWebAppStorageGet is. */
    @JavascriptInterface
    public void VKWebAppStorageSet(String json) {
        JSONObject params = accept(BridgeMethod.STORAGE_SET, json);
        if (params != null && presenter != null) {
            String requestId = params.optString("request_id", null);
            app.geodata.StorageSetOperation operation = new app.geodata.StorageSetOperation(this);
            new superapp.bridge.ServiceFactory(0).setStorageValue(params.optString("key"), params.optString("value"), presenter.getAppId()).w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(
                    new app.auth.session.ResultDispatcher(operation, requestId), new app.auth.login.ResultDispatcher(operation, requestId), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        }
    }

    /** The flash's state for the page (AppActionConsumer kind 12): the app never lights it (FlashSetLevel is refused), so it is off. */
    @JavascriptInterface
    public void VKWebAppFlashGetInfo(String json) {
        if (accept(BridgeMethod.FLASH_GET_INFO, json) != null) {
            run(() -> {
                try {
                    new app.superapp.bridge.AppActionConsumer(new app.superapp.bridge.BridgeHandler(context, new BridgeView(this), null, null), 12).accept(false);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /**
     * The API method the page names (method) with its params: the API's answer goes to the page (RequestResultConsumer
     * type 0), a failure as the call's error with its params (MultiActionCallback kind 3).
     */
    @JavascriptInterface
    public void VKWebAppCallAPIMethod(String json) {
        JSONObject params = accept(BridgeMethod.CALL_API_METHOD, json);
        if (params != null) {
            String method = params.optString("method");
            JSONObject values = params.optJSONObject("params");
            java.util.HashMap<String, String> map = new java.util.HashMap<>();
            for (java.util.Iterator<String> keys = values != null ? values.keys() : java.util.Collections.emptyIterator(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, values.optString(key));
            }
            app.network.ParsedRequest request = new app.network.ParsedRequest(method, auth.AuthCommand.HANDLER_12, method);
            request.params.putAll(map);
            app.requests.ResponseParser.toObservable(request, null, 1, null).w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(new RequestResultConsumer(this,
                    params.optString("request_id", null), 0), new app.auth.callbacks.MultiActionCallback(this, map, method), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        }
    }
}
