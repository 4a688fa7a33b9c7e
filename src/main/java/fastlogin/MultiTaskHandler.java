/*
 * Bundles many unrelated handlers in one class. Each constructor records a role number in kind and
 * keeps two role-specific objects in payload and extra. Methods then cast those fields to the
 * types their role needs. Only fetchStringValue and resetOrientation branch on kind; other methods
 * that read the fields do so without checking it, so calling one on an instance built for another
 * role can fail with a ClassCastException. The roles cover an unavailable-account sheet, a stats
 * send daemon, join and leave group sheets, orientation resets, HTTP string fetches, a view-holder
 * registry and home-screen widget state.
 */
package fastlogin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.vk.dto.common.id.UserId;
import com.vk.lists.RecyclerPaginatedView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import ru.pelraro.mailnews.R;

import app.auth.CallbackConsumer;
import auth.AuthCommand;
import app.auth.flow.WebViewHolder;
import api.json.RequestParams;
import app.util.MiscUtilsKt;
import app.requests.ResponseParser;
import app.auth.profile.AuthConverter;
import services.ServiceProvider;
import app.geodata.JoinGroupController;
import app.geodata.JoinGroupConsumer;
import app.geodata.LeaveGroupController;
import app.geodata.LeaveGroupConsumer;
import photo.access.BridgeResponses;
import photo.access.BridgeMethod;
import app.init.ErrorDescriptor;
import app.widget.WidgetViewState;
import app.currency.Currency;
import app.currency.CurrencyData;
import app.currency.WeatherData;
import app.widget2.WidgetValueFormatter;
import app.ui4.ContextUtilsKt;
import app.superapp.bridge.WebAppFragment;
import app.bottomsheet.BottomSheetBase;
import app.superapp.SuperappServices;
import app.wrap.TaggedHolder;
import app.widget7.WidgetPrefs;
import app.users.UsersProvider;
import superapp.bridge.ServiceFactory;
import app.holder.ComponentHolder;
import app.informers.UrlsHelper;
import search.SearchUrlBuilder;
import app.dispatch.ActionDispatcher;
import app.search.ui2.ResultItem;
import app.search.ui2.ViewHolderFactory;
import app.model3.WebAppBottomSheet;
import app.autobuy.OrderDialogController;
import app.statusbar.StatusBarStyler;
import app.permissions.PermissionManager;
import app.cache.AppCacheState;
import app.webview.handlers.MiniAppBridge;
import display.ScreenUtils;
import eventlog.BridgeEventLogger;
import groups.GroupInfo;
import groups.GroupInfoResult;
import kotlin.jvm.internal.Intrinsics;
import mappers.JoinResultMapper;
import stats.StatsSendDaemon;
import stats.StatsTask;
import unavailable.UnavailableAccountInfo;
import widget4.WidgetData;

public final class MultiTaskHandler implements RecyclerPaginatedView.a_2, StatsSendDaemon, WebAppBottomSheet.SheetActionCallback, WebAppBottomSheet.ButtonClickListener, WebAppFragment.OrientationCallback, OrderDialogController.OrderCallback {

    /**
     * Main role object, fixed at construction: the phone string for kind 1, the StatsTask list for
     * 3, a group controller for 5 and 6, an HTTP client for 12 and 14, the factory list for 13 and
     * the formatter for 15, among others.
     */
    public final Object payload;

    /**
     * Second role object. It is not final because startSendDaemon fills it in for kind 3, where it
     * starts null and a non-null value means the daemon has started.
     */
    public Object extra;

    /**
     * Role number; the int constructor takes it from its argument, while every other constructor
     * hard-codes its own value.
     */
    public final int kind;

    public MultiTaskHandler(int i) {
        this.kind = i;
        // Kind 13 gets an empty factory list and class-to-index map for register. Any other number
        // gets an opaque black Paint and a fresh Rect instead.
        if (i != 13) {
            Paint paint = new Paint();
            this.payload = paint;
            this.extra = new Rect();
            ScreenUtils screenUtils = ScreenUtils.INSTANCE;
            paint.setColor(-16777216);
            return;
        }
        this.payload = new ArrayList();
        this.extra = new HashMap();
    }

    /**
     * Kind 1: the phone string and the WebViewHolder that showUnavailableAccountDialog reads.
     */
    public MultiTaskHandler(String str, WebViewHolder webViewHolder) {
        this.kind = 1;
        this.payload = str;
        this.extra = webViewHolder;
    }

    /**
     * Kind 3: the StatsTask list for startSendDaemon. extra stays null until the daemon starts, so
     * isSendDaemonStarted reads false at first.
     */
    public MultiTaskHandler(ArrayList arrayList) {
        this.kind = 3;
        this.payload = arrayList;
    }

    /**
     * Kind 9: a fragment together with a no-argument function.
     */
    public MultiTaskHandler(WebAppFragment webAppFragment, rs.a_2 function) {
        this.kind = 9;
        this.payload = webAppFragment;
        this.extra = function;
    }

    /**
     * Kind 8: resetOrientation's default branch reads the fragment from extra to lock its activity
     * to portrait.
     */
    public MultiTaskHandler(FrameLayout frameLayout, WebAppFragment webAppFragment) {
        this.kind = 8;
        this.payload = frameLayout;
        this.extra = webAppFragment;
    }

    public MultiTaskHandler(UsersProvider usersProvider, ServiceFactory serviceFactory) {
        this.kind = 10;
        this.payload = usersProvider;
        this.extra = serviceFactory;
    }

    /**
     * Kind 5: serves the join-group sheet callbacks onPrimary, onSecondary and onDismiss.
     */
    public MultiTaskHandler(JoinGroupController joinGroupController, GroupInfo groupInfo) {
        this.kind = 5;
        this.payload = joinGroupController;
        this.extra = groupInfo;
    }

    /**
     * Kind 6: onClick leaves the group named in the stored result.
     */
    public MultiTaskHandler(LeaveGroupController leaveGroupController, GroupInfoResult groupInfoResult) {
        this.kind = 6;
        this.payload = leaveGroupController;
        this.extra = groupInfoResult;
    }

    public MultiTaskHandler(StatusBarStyler statusBarStyler, PermissionManager permissionManager) {
        this.kind = 4;
        this.payload = statusBarStyler;
        this.extra = permissionManager;
    }

    /**
     * Kind 15: the widget-building methods format values through payload and read the search-field
     * flag from extra. Both arguments are null-checked.
     */
    public MultiTaskHandler(WidgetValueFormatter widgetValueFormatter, WidgetPrefs widgetPrefs) {
        this.kind = 15;
        Intrinsics.checkNotNullParameter(widgetValueFormatter, "widgetViewUtil");
        Intrinsics.checkNotNullParameter(widgetPrefs, "configRepository");
        this.payload = widgetValueFormatter;
        this.extra = widgetPrefs;
    }

    /**
     * Kind 7: resetOrientation casts the callback back to MultiTaskHandler, so it must be one,
     * such as a kind 8 instance that locks the activity orientation.
     */
    public MultiTaskHandler(WebViewHolder webViewHolder, WebAppFragment.OrientationCallback orientationCallback) {
        this.kind = 7;
        Intrinsics.checkNotNullParameter(webViewHolder, "state");
        this.payload = webViewHolder;
        this.extra = orientationCallback;
    }

    /**
     * Kind 14: an HTTP client for fetchStringValue, plus the UrlsHelper.
     */
    public MultiTaskHandler(pt.z_2 httpClient, UrlsHelper urlsHelper) {
        this.kind = 14;
        Intrinsics.checkNotNullParameter(httpClient, "client");
        Intrinsics.checkNotNullParameter(urlsHelper, "urlsHelper");
        this.payload = httpClient;
        this.extra = urlsHelper;
    }

    /**
     * Kind 12: the same client type as kind 14; both kinds reach identical steps in
     * fetchStringValue.
     */
    public MultiTaskHandler(pt.z_2 httpClient, SearchUrlBuilder searchUrlBuilder) {
        this.kind = 12;
        this.payload = httpClient;
        this.extra = searchUrlBuilder;
    }

    /**
     * Kind 11: the holder plus a new, empty ConcurrentHashMap.
     */
    public MultiTaskHandler(ComponentHolder componentHolder) {
        this.kind = 11;
        this.payload = componentHolder;
        this.extra = new ConcurrentHashMap();
    }

    /**
     * Sends a request built from str through the stored client and returns the whole response body
     * as one string. Both switch branches run the same steps.
     */
    public String fetchStringValue(String str) {
        try {
            switch (this.kind) {
                case 12:
                    {
                        pt.z_2 httpClient = (pt.z_2) this.payload;
                        pt.b0_2.a_2 requestBuilder = new pt.b0_2.a_2();
                        requestBuilder.h(str);
                        okhttp3.Response response = ((tt.d_2) httpClient.a(requestBuilder.b())).f();
                        String value;
                        try {
                            // isSuccessful holds only for status codes 200 to 299, so a 404 or 500
                            // turns into a bare IOException with no message.
                            if (!response.isSuccessful()) {
                                throw new IOException();
                            }
                            okhttp3.ResponseBody body = response.body();
                            // A missing body or null text is also an IOException. body.string()
                            // reads the entire body into memory.
                            if (body == null || (value = body.string()) == null) {
                                throw new IOException();
                            }
                        } catch (Throwable error) {
                            // The response goes to ks.f_2.l with the failure before the failure is
                            // rethrown unchanged. The success path below makes the same call with
                            // null, so every outcome passes through it.
                            try {
                                throw error;
                            } finally {
                                ks.f_2.l(response, error);
                            }
                        }
                        ks.f_2.l(response, null);
                        return value;
                    }
                default:
                    {
                        pt.z_2 httpClient = (pt.z_2) this.payload;
                        pt.b0_2.a_2 requestBuilder = new pt.b0_2.a_2();
                        requestBuilder.h(str);
                        okhttp3.Response response = ((tt.d_2) httpClient.a(requestBuilder.b())).f();
                        String value;
                        try {
                            if (!response.isSuccessful()) {
                                throw new IOException();
                            }
                            okhttp3.ResponseBody body = response.body();
                            if (body == null || (value = body.string()) == null) {
                                throw new IOException();
                            }
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                ks.f_2.l(response, error);
                            }
                        }
                        ks.f_2.l(response, null);
                        return value;
                    }
            }
        } catch (Throwable $ex) {
            // IOException is checked, so it and any other throwable leave through sneakyThrow
            // without wrapping. Callers can therefore catch the original type even though the
            // method declares none.
            throw sneakyThrow($ex);
        }
    }

    /**
     * Dismissing the join sheet counts as a refusal, the same as onSecondary. The mini app gets a
     * USER_DENIED error for JOIN_GROUP when a bridge is attached, and a deny event is logged when
     * a logger is set.
     */
    @Override
    public void onDismiss() {
        MiniAppBridge miniAppBridge = ((JoinGroupController) this.payload).bridge;
        if (miniAppBridge != null) {
            BridgeResponses.BridgeResponseSender.sendError$default(miniAppBridge, BridgeMethod.JOIN_GROUP, ErrorDescriptor.ErrorCode.USER_DENIED, null, null, null, 28, null);
        }
        BridgeEventLogger eventLogger = ((JoinGroupController) this.payload).eventLogger;
        if (eventLogger != null) {
            eventLogger.logEvent("join_group", "deny");
        }
    }

    /**
     * Kind 3 only: true once startSendDaemon has stored its holder in extra, which the list
     * constructor leaves null.
     */
    public boolean isSendDaemonStarted() {
        return (TaggedHolder) this.extra != null;
    }

    /**
     * Kind 7 clears the full-screen chrome settings and forwards to its callback. Other kinds lock
     * the fragment's activity to portrait.
     */
    public void resetOrientation() {
        switch (this.kind) {
            case 7:
                // Outside full screen nothing happens, not even the forwarded call.
                if (((WebViewHolder) this.payload).isFullScreen()) {
                    WebViewHolder webViewHolder = (WebViewHolder) this.payload;
                    // An instance holding two nulls replaces the stored chromeSettings, dropping
                    // the full-screen settings. requireNonNull guards the holder and its state,
                    // which must be an AppCacheState.
                    AppCacheState.ChromeSettings chromeSettings = new AppCacheState.ChromeSettings(null, null);
                    Objects.requireNonNull(webViewHolder);
                    AppCacheState cacheState = (AppCacheState) webViewHolder.state;
                    Objects.requireNonNull(cacheState);
                    cacheState.chromeSettings = chromeSettings;
                    ((MultiTaskHandler) (WebAppFragment.OrientationCallback) this.extra).resetOrientation();
                }
                return;
            default:
                {
                    WebAppFragment fragment = (WebAppFragment) this.extra;
                    WebAppFragment.Companion companion = WebAppFragment.Companion;
                    Objects.requireNonNull(fragment);
                    Activity activity = ((WebAppFragment) this.extra).m();
                    // 1 is Android's portrait orientation value. When m() yields null, nothing
                    // changes.
                    if (activity != null) {
                        activity.setRequestedOrientation(1);
                    }
                    return;
                }
        }
    }

    /**
     * Kind 1: builds and shows a bottom sheet saying the phone in payload cannot be used. It
     * offers one button to try another phone and one to contact support. Both buttons share one
     * ActionDispatcher that carries this handler and the account info. The phone is also formatted
     * into the message text, and the sheet is shown under the tag UnavailableAccount.
     */
    public void showUnavailableAccountDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        UnavailableAccountInfo accountInfo = new UnavailableAccountInfo((String) this.payload);
        Drawable icon = ContextUtilsKt.getDrawableCompat2(context, R.drawable.vk_icon_phone_outline_56);
        if (icon != null) {
            // mutate() gives this drawable its own state, so tinting it to the primary button
            // colour does not recolour other uses of the same resource.
            icon.mutate();
            icon.setTint(ContextUtilsKt.resolveColorAttr(context, R.attr.vk_landing_primary_button_background));
        } else {
            icon = null;
        }
        ActionDispatcher listener = new ActionDispatcher(this, accountInfo);
        BottomSheetBase.Builder builder = new BottomSheetBase.Builder(context, (WebViewHolder) this.extra);
        SuperappServices.applyTheme(builder);
        ((BottomSheetBase.Builder) BottomSheetBase.BaseBuilder.setMessage$default(((BottomSheetBase.Builder) builder.setIcon(icon).setTitle(R.string.vk_auth_sign_up_account_unavailable_title))
                .setPositiveButton(R.string.vk_auth_sign_up_account_unavailable_try_another_phone, listener),
                context.getString(R.string.vk_auth_sign_up_account_unavailable_message, (String) this.payload), 0, 0, 6, null))
                .setNegativeButton(R.string.vk_auth_sign_up_account_unavailable_go_to_support, listener).show("UnavailableAccount");
    }

    /** Kind 15: the fixed sample values the widget settings screens show as the preview. */
    public widget4.PreviewWidgetData getPreviewData() {
        return widget4.PreviewWidgetData.DEFAULT;
    }

    /**
     * Kind 15: builds the widget state from the weather part, the USD/EUR pair and the prefs flag
     * for the search field. Either data part may come back null.
     */
    public WidgetViewState buildWidgetData(WidgetData widgetData) {
        return new WidgetViewState(buildWidgetImage(widgetData.weatherData), buildCurrencyPair(widgetData.currenciesData), ((WidgetPrefs) extra).isHomescreenSearchFieldViewShown());
    }

    /**
     * Returns null when there is no weather. Otherwise the temperature text and city are always
     * set, while the bitmap stays null if the image name maps to no resource or the vector fails
     * to load.
     */
    public WidgetViewState.WeatherViewState buildWidgetImage(WeatherData weatherData) {
        Bitmap bitmap = null;
        if (weatherData != null) {
            String strFormatTemperature = ((WidgetValueFormatter) this.payload).formatTemperature(weatherData.degrees);
            WidgetValueFormatter widgetValueFormatter = (WidgetValueFormatter) this.payload;
            String str = weatherData.image;
            widgetValueFormatter.getClass();
            Intrinsics.checkNotNullParameter(str, "image");
            // resolveIconResource gives null for image names it has no icon for, which skips the
            // bitmap.
            Number numResolveIconResource = widgetValueFormatter.resolveIconResource(str);
            if (numResolveIconResource != null) {
                int iIntValue = numResolveIconResource.intValue();
                Context context = widgetValueFormatter.context;
                Intrinsics.checkNotNullParameter(context, "<this>");
                androidx.vectordrawable.graphics.drawable.VectorDrawableCompat drawableA = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(context.getResources(), iIntValue, null);
                if (drawableA != null) {
                    // Draws the vector at its intrinsic size into an ARGB_8888 bitmap; for
                    // example, a 24 by 24 px drawable yields a 24 by 24 bitmap with alpha.
                    // createBitmap rejects zero or negative sizes, so the drawable must declare
                    // its size.
                    Bitmap bitmapCreateBitmap = Bitmap.createBitmap(drawableA.getIntrinsicWidth(), drawableA.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmapCreateBitmap);
                    drawableA.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawableA.draw(canvas);
                    Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "bitmap");
                    bitmap = bitmapCreateBitmap;
                }
            }
            return new WidgetViewState.WeatherViewState(strFormatTemperature, bitmap, weatherData.city);
        }
        return null;
    }

    /**
     * Picks the first USD entry and the first EUR entry. Unless both exist, the result is null, as
     * it is for a null or empty list. Example: [EUR, RUB, USD] yields USD first and EUR second,
     * because the order comes from the currency, not the list.
     */
    public WidgetViewState.CurrenciesViewState buildCurrencyPair(List<CurrencyData> list) {
        CurrencyData next = null;
        CurrencyData currencyData = null;
        if (list != null) {
            Iterator<CurrencyData> it2 = list.iterator();
            while (it2.hasNext()) {
                CurrencyData candidate = it2.next();
                if (candidate.currencyType == Currency.USD) {
                    next = candidate;
                    break;
                }
            }
        }
        if (list != null) {
            Iterator<CurrencyData> it3 = list.iterator();
            while (it3.hasNext()) {
                CurrencyData candidate = it3.next();
                if (candidate.currencyType == Currency.EUR) {
                    currencyData = candidate;
                    break;
                }
            }
        }
        return (next == null || currencyData == null) ? null : new WidgetViewState.CurrenciesViewState(buildCurrencyItem(next), buildCurrencyItem(currencyData));
    }

    /**
     * Turns one rate into its view state: the currency's string value as label, the formatted
     * rate, the entry's url, and an arrow. The arrow points down when diffIsMinus is set and up
     * otherwise, so an unchanged rate shows up.
     */
    public WidgetViewState.CurrenciesViewState.CurrencyViewState buildCurrencyItem(CurrencyData currencyData) {
        String currency = currencyData.currencyType.getStringValue();
        String rate = ((WidgetValueFormatter) this.payload).formatRate(currencyData.rate);
        WidgetValueFormatter widgetValueFormatter = (WidgetValueFormatter) this.payload;
        boolean diffIsMinus = currencyData.diffIsMinus;
        Objects.requireNonNull(widgetValueFormatter);
        int arrowRes = diffIsMinus ? R.drawable.searchwidget_ic_widget_arrow_down : R.drawable.searchwidget_ic_widget_arrow_up;
        return new WidgetViewState.CurrenciesViewState.CurrencyViewState(currency, rate, arrowRes, currencyData.url);
    }

    /**
     * Kind 3: creates the shared send holder, marks the daemon started by storing it in extra,
     * then hands it to each StatsTask in payload and starts that task. A second call throws
     * IllegalStateException.
     */
    public void startSendDaemon() {
        Object object;
        boolean z = (this.extra == null);
        if (!z) {
            IllegalStateException illegalStateException = new IllegalStateException("SendDaemon is already started");
            throw illegalStateException;
        } else {
            object = new TaggedHolder("VKStatsSendThread", 5);
            // extra is set before the loop so that every task receives this one holder.
            extra = object;
            Iterator iterator = ((Iterable) payload).iterator();

            while (iterator.hasNext()) {
                Object nextValue = iterator.next();
                StatsTask task = (StatsTask) nextValue;
                Intrinsics.checkNotNullParameter(task, "task");
                task.thread = (TaggedHolder) extra;
                task.start();
            }
        }
    }

    /**
     * Kind 13: gives each item class the index its factory will have in the payload list, which is
     * the list size before appending. Example: with two factories registered, the third class maps
     * to 2 and its factory lands at index 2.
     */
    public <T extends ResultItem> void register(Class<T> cls, ViewHolderFactory<T> viewHolderFactory) {
        int size = ((List<ViewHolderFactory<?>>) payload).size();
        Integer integerPut = ((HashMap<Class<?>, Integer>) this.extra).put(cls, size);
        // put has already replaced the old index, so it is written back before throwing. A
        // duplicate class therefore leaves both the map and the list unchanged.
        if (integerPut != null) {
            ((HashMap<Class<?>, Integer>) this.extra).put(cls, integerPut);
            throw new IllegalStateException("Type is already registered");
        } else {
            ((List<ViewHolderFactory<?>>) payload).add(viewHolderFactory);
        }
    }

    /**
     * Kind 6: sends groups.leave for the group in the stored result. LeaveGroupConsumer variants 2
     * and 3 serve as the success and error handlers.
     */
    @Override
    public void onClick() {
        LeaveGroupController controller = (LeaveGroupController) this.payload;
        long groupId = ((GroupInfoResult) this.extra).group.groupId;
        Objects.requireNonNull(controller);
        // Throws NullPointerException when the superapp API holds no groups service.
        Objects.requireNonNull((ServiceFactory) SuperappServices.getSuperappApi().groupsApi);
        UserId id = new UserId(groupId);
        Intrinsics.checkNotNullParameter(id, "groupId");
        RequestParams params = new RequestParams<>("groups.leave", AuthCommand.PARSER_1);
        RequestParams.putUserId$default(params, "group_id", id, 1L, 0L, 8);
        io.reactivex.disposables.Disposable disposable = ResponseParser.toObservable$default(MiscUtilsKt.createRequest(params), null, 1, null).v(AuthConverter.VERIFY_STATUS_A).B(new LeaveGroupConsumer(controller, 2), new LeaveGroupConsumer(controller, 3), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        // The subscription runs whether or not the controller has a CompositeDisposable; only
        // keeping track of it depends on one.
        io.reactivex.disposables.CompositeDisposable composite = controller.getDisposables();
        if (composite != null) {
            composite.add(disposable);
        }
    }

    /**
     * Kind 5, user accepted: groups.join, with not_sure set to "0", is sent only when the
     * controller has a CompositeDisposable to hold it. The allow event is logged either way.
     */
    @Override
    public void onPrimary() {
        JoinGroupController controller = (JoinGroupController) this.payload;
        GroupInfo groupInfo = (GroupInfo) this.extra;
        io.reactivex.disposables.CompositeDisposable composite = controller.getDisposables();
        if (composite != null) {
            ServiceFactory groupsApi = SuperappServices.getSuperappApi().groupsApi;
            long groupId = groupInfo.groupId;
            Objects.requireNonNull(groupsApi);
            UserId id = new UserId(groupId);
            RequestParams params = new RequestParams<>("groups.join", ServiceProvider.NETWORK_INFO_PARSER_3);
            RequestParams.putUserId$default(params, "group_id", id, 1L, 0L, 8);
            RequestParams.putString$default(params, "not_sure", "0", 0, 0, 12);
            jr.j_2 request = ResponseParser.toObservable$default(MiscUtilsKt.createRequest(params), null, 1, null).v(JoinResultMapper.INSTANCE);
            CallbackConsumer callbackConsumer = CallbackConsumer.ERROR_LOGGER;
            io.reactivex.functions.Consumer<Object> emptyConsumer = or.a_2.d;
            io.reactivex.functions.Action emptyAction = or.a_2.c;
            composite.add(request.l(callbackConsumer, emptyConsumer, emptyAction, emptyAction).B(new JoinGroupConsumer(controller, 3), new JoinGroupConsumer(controller, 4), emptyAction));
        }
        BridgeEventLogger eventLogger = ((JoinGroupController) this.payload).eventLogger;
        if (eventLogger != null) {
            eventLogger.logEvent("join_group", "allow");
        }
    }

    /**
     * The secondary button also refuses, sending the same USER_DENIED reply and deny event as
     * onDismiss.
     */
    @Override
    public void onSecondary() {
        MiniAppBridge miniAppBridge = ((JoinGroupController) this.payload).bridge;
        if (miniAppBridge != null) {
            BridgeResponses.BridgeResponseSender.sendError$default(miniAppBridge, BridgeMethod.JOIN_GROUP, ErrorDescriptor.ErrorCode.USER_DENIED, null, null, null, 28, null);
        }
        BridgeEventLogger eventLogger = ((JoinGroupController) this.payload).eventLogger;
        if (eventLogger != null) {
            eventLogger.logEvent("join_group", "deny");
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so it never fails at run time. The declared return type
        // only lets callers write throw sneakyThrow(e); the method itself never returns.
        throw (T) thrown;
    }
}
