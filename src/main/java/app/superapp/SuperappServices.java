/*
 * Holds the services the host program installs in public static fields. Getters return them and
 * throw, naming the field, while it is null, so each field must be assigned before its getter is
 * first called. Alongside sit standalone helpers for paging lists, joining collections, delaying
 * loader values, theming bottom sheets, failure values, dp conversion, rethrowing fatal errors and
 * unsigned comparison. One eagerly created instance carries the AdClock that ad handlers reach
 * through instance().
 */
package app.superapp;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.vk.lists.RecyclerPaginatedView;
import com.vk.lists.c_2;
import com.vk.lists.f_2;
import com.vk.lists.g_2;

import app.bottomsheet.BottomSheetBase;
import app.bridges.SuperappAccountManagerBridge;
import app.sdk.AdComponents;
import app.sdk.AnalyticsTracker;
import app.sdk.Dependencies;
import app.sdk.AuthBridge;
import app.bridges.SuperappContactsBridge;
import app.ui5.AppHub;
import app.sdk.AuthUi;
import app.sdk.BrowserLauncher;
import app.sdk.PurchaseTypes;
import app.sdk.ViewContainer;
import app.sdk.WebViewCustomizer;
import app.sdk.DialogController;
import app.common.Callback;
import ui.theme.ThemeColors;
import app.features.SuperappNotificationsBridge;
import app.features.SuperappSearchBridge;
import internal.InternalUi;
import app.sms.SmsServiceFunctions;
import app.sdk.Loader;
import app.theme.ThemeAccentChecker;
import app.ui4.ContextUtilsKt;
import paging.PagingScrollListener;
import superapp.bridge.ServiceFactory;
import debugtools.DebugLauncher;

import java.util.Collection;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class SuperappServices implements Callback {

    /**
     * Plain static fields assigned from outside this class; nothing here sets any of them except
     * superappDebugLauncher, which has an initial value.
     */
    public static Dependencies superappApi;
    public static AuthBridge superappAuth;
    public static DialogController superappUiRouter;
    public static WebViewCustomizer superappUi;
    public static ServiceFactory superappStorage;
    public static AdComponents superappAdBridge;
    public static ServiceFactory superappAdsConfig;
    public static AnalyticsTracker superappAnalytics;
    public static SuperappAccountManagerBridge superappAccountManagerBridge;
    public static ui.theme.SwitchStyle superappWalletBridge;
    public static AppHub superappFeatureFlags;
    public static InternalUi superappInternalUi;
    public static ServiceFactory superappPaymentsBridge;
    public static PurchaseTypes superappPurchasesBridge;
    public static SuperappNotificationsBridge superappNotificationsBridge;
    public static Loader superappShareBridge;
    public static ViewContainer superappSessionBridge;
    public static SuperappSearchBridge superappSearchBridge;
    public static BrowserLauncher superappLinksBridge;
    public static ThemeColors superappMediaBridge;
    public static ServiceFactory superappLocationBridge;
    public static SuperappContactsBridge superappContactsBridge;
    public static AuthUi superappImage;
    public static AppHub superappSvgQrBridge;
    public static ServiceFactory superappShortcutBridge;
    // The debug menu the hidden tap counter opens (ClickHandler kind 0).
    public static DebugLauncher superappDebugLauncher = new DebugLauncher();
    // Optional: unset, the readers take their defaults.
    public static ThemeColors themeColors;
    // Optional: the kit's feature toggles; unset, every toggle counts as off.
    public static app.toggles.FeatureToggles featureToggles;

    // The kit's service settings the host program sets at start (NewsApp sets only the config provider).
    public static Object authProvider;
    public static Object userInfoStorage;
    public static Object tracker;
    public static Object serviceFactory;
    public static tn.d_2 configProvider;
    public static Object extraServiceFactory;

    /**
     * Fills builder.b from the view only when the caller left it null. helper.l must be set to the
     * view before the listener calls, because they are all made on helper.l. Afterwards, when
     * helper.q is true, a positive builder.d first calls l() on the view and then b(false) runs;
     * when q is false, c() runs instead. The builder's delay is only compared with zero here.
     */
    public static final c_2 bindPaginatedList(c_2.a_2 builder, RecyclerPaginatedView view) {
        if (builder.b == null) {
            builder.b = view.getDataInfoProvider();
        }
        c_2 helper = new c_2(builder.a, null, builder.b, null, true, 5, true, builder.c, 1073741823, null, "0", null, null, null, null);
        long delay = builder.d;
        helper.l = view;
        view.getRecyclerView().addOnScrollListener(new PagingScrollListener(helper.b));
        helper.l.setOnRefreshListener(new com.vk.lists.d_2(helper));
        helper.l.setOnReloadRetryClickListener(new com.vk.lists.e_2(helper));
        helper.l.setOnLoadNextRetryClickListener(new f_2(helper));
        helper.l.setDataObserver(new g_2(helper));
        if (helper.q) {
            if (delay > 0) {
                c_2.f_2 paginatedView = helper.l;
                if (paginatedView != null) {
                    ((com.vk.lists.a_2) paginatedView).l();
                }
            }
            helper.b(false);
        } else {
            helper.c();
        }
        return helper;
    }

    public static String joinItems$default(Collection collection, String separator, rs.l_2 transform, int mask) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        String empty = "";
        // An empty collection returns "" before any builder is made. Otherwise every element is
        // appended and followed by separator, and the last separator is cut off: [1, 2L, "a"] with
        // ", " gives "1, 2, a". Integer and Long go through the numeric append overloads and other
        // elements through append(Object), so a null element shows as "null".
        if (collection.isEmpty()) {
            return empty;
        }
        StringBuilder sb = new StringBuilder();
        sb.setLength(0);
        for (Object t : collection) {
            boolean isInteger = t instanceof Integer;
            if (isInteger) {
                sb.append(((Number) t).intValue());
            } else {
                boolean isLong = t instanceof Long;
                if (isLong) {
                    sb.append(((Number) t).longValue());
                } else {
                    sb.append(t);
                }
            }
            sb.append(separator);
        }
        // Drop the trailing separator
        sb.setLength(sb.length() - separator.length());
        String joined = sb.toString();
        Intrinsics.checkNotNullExpressionValue(joined, "sb.toString()");
        return joined;
    }

    /** throttleValues$default under the name the SMS functions call. */
    public static jr.g_2 throttleValues(app.superapp.bridge.Loader loader, long delayMs, int mask) {
        return throttleValues$default(loader, delayMs, mask);
    }

    /**
     * Bit 1 of mask replaces delayMs with 200 whatever was passed, so mask 1 with 500 uses 200;
     * the loader null check comes after this default.
     */
    public static jr.g_2 throttleValues$default(app.superapp.bridge.Loader loader, long delayMs, int mask) {
        if ((mask & 1) != 0) {
            delayMs = 200L;
        }
        Intrinsics.checkNotNullParameter(loader, "<this>");
        jr.q_2 values = loader.load();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // delayMs is read as milliseconds, and the timing runs on the RxJava computation
        // scheduler; the result is then wrapped together with SmsServiceFunctions.lookupSix.
        jr.q_2 throttled = values.d(delayMs, unit, io.reactivex.schedulers.Schedulers.computation(), false);
        SmsServiceFunctions mapper = SmsServiceFunctions.lookupSix;
        return new wr.l_2<>(throttled, mapper);
    }

    /**
     * Leaves the sheet untouched when its host resolves to an activity whose theme has the accent
     * attribute. Otherwise, with no activity found or no attribute, it applies the theme style
     * from the internal UI object. That object must also be a ServiceFactory or the cast throws,
     * and superappInternalUi and superappUi must both be set for this path.
     */
    public static final BottomSheetBase.Sheet applyTheme(BottomSheetBase.Sheet bottomSheet) {
        Context activity = ContextUtilsKt.findActivity(bottomSheet.host);
        if (activity != null) {
            Resources.Theme theme = activity.getTheme();
            Intrinsics.checkNotNullExpressionValue(theme, "activity.theme");
            if (ThemeAccentChecker.hasAccentAttr(theme)) {
                return bottomSheet;
            }
        }
        InternalUi internalUi = getInternalUi();
        WebViewCustomizer ui = getSuperappUi();
        bottomSheet.setTheme(((ServiceFactory) internalUi).getThemeStyle(ui));
        return bottomSheet;
    }

    /**
     * Wraps the throwable in hs.m_2.a_2, the type throwIfFailure checks for before rethrowing its
     * a_5 throwable.
     */
    public static final Object failureOf(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        return new hs.m_2.a_2(th);
    }

    public static int dpToPx(Resources resources, int i) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the cast truncates, so 3 dp at density 1.5
        // gives 4.5 and returns 4.
        return (int) TypedValue.applyDimension(1, (float) i, resources.getDisplayMetrics());
    }

    /**
     * Rethrows VirtualMachineError (such as OutOfMemoryError), ThreadDeath and LinkageError; any
     * other throwable, an IOException for one, returns normally for the caller to handle.
     */
    public static void rethrowIfFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw ((VirtualMachineError) th);
        } else if (th instanceof ThreadDeath) {
            throw ((ThreadDeath) th);
        } else if (th instanceof LinkageError) {
            throw ((LinkageError) th);
        }
    }

    /**
     * Anything other than hs.m_2.a_2, null included, returns quietly; a failure's throwable is
     * rethrown as it is, checked ones included, without a throws clause.
     */
    public static final void throwIfFailure(Object obj) {
        if (obj instanceof hs.m_2.a_2) {
            Throwable th = ((hs.m_2.a_2) obj).a_5;
            throw sneakyThrow(th);
        }
    }

    // Unsigned comparison of two ints
    public static final int compareInts(int i, int i2) {
        // Flipping the sign bit maps unsigned order onto signed order: -1 (all bits set) becomes
        // Integer.MAX_VALUE and 1 becomes Integer.MIN_VALUE + 1, so -1 ranks above 1.
        return Intrinsics.compare(i ^ Integer.MIN_VALUE, i2 ^ Integer.MIN_VALUE);
    }

    // Unsigned comparison of two longs
    public static final int compareUnsignedLongs(long j, long j2) {
        // The same sign-bit flip for longs, returning only -1, 0 or 1: j = 0 and j2 = -1 become
        // Long.MIN_VALUE and Long.MAX_VALUE, so the result is -1.
        long first = j ^ Long.MIN_VALUE;
        long second = j2 ^ Long.MIN_VALUE;
        if (first < second) {
            return -1;
        }
        return first == second ? 0 : 1;
    }

    /**
     * Never returns null. An unset field ends in an exception, either from Intrinsics.throwUninitializedPropertyAccessException with the
     * field's name or from the throw null that follows. The getters below follow the same pattern.
     */
    public static final Dependencies getSuperappApi() {
        Dependencies value = superappApi;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappApi");
        throw null;
    }

    /**
     * The field starts out holding a DebugLauncher, so this throws only after it has been set to
     * null.
     */
    public static final DebugLauncher getDebugLauncher() {
        DebugLauncher value = superappDebugLauncher;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappDebugLauncher");
        throw null;
    }

    public static final AuthBridge getSuperappAuth() {
        AuthBridge value = superappAuth;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappAuth");
        throw null;
    }

    public static final DialogController getSuperappUiRouter() {
        DialogController value = superappUiRouter;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappUiRouter");
        throw null;
    }

    public static final WebViewCustomizer getSuperappUi() {
        WebViewCustomizer value = superappUi;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappUi");
        throw null;
    }

    public static final InternalUi getInternalUi() {
        InternalUi value = superappInternalUi;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappInternalUi");
        throw null;
    }

    /**
     * The getters from here to getBrowserLauncher are second names that call getters defined
     * elsewhere in this class, so they throw the same way when a field is unset.
     */
    public static final InternalUi getSuperappInternalUi() {
        return getInternalUi();
    }

    public static final Dependencies getApi() {
        return getSuperappApi();
    }

    public static final AnalyticsTracker getAnalytics() {
        return getSuperappAnalytics();
    }

    public static final DialogController dialogController() {
        return getSuperappUiRouter();
    }

    public static final AuthBridge authBridge() {
        return getSuperappAuth();
    }

    public static final BrowserLauncher getBrowserLauncher() {
        return getSuperappLinksBridge();
    }

    /**
     * A second name for rethrowIfFatal with identical behaviour.
     */
    public static void throwIfFatal(Throwable th) {
        rethrowIfFatal(th);
    }

    public static final BrowserLauncher getSuperappLinksBridge() {
        BrowserLauncher value = superappLinksBridge;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappLinksBridge");
        throw null;
    }

    public static final AnalyticsTracker getSuperappAnalytics() {
        AnalyticsTracker value = superappAnalytics;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappAnalytics");
        throw null;
    }

    public static final SuperappAccountManagerBridge getSuperappAccountManagerBridge() {
        SuperappAccountManagerBridge value = superappAccountManagerBridge;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappAccountManagerBridge");
        throw null;
    }

    public static final AdComponents getSuperappAdBridge() {
        AdComponents value = superappAdBridge;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappAdBridge");
        throw null;
    }

    public static final ServiceFactory getSuperappLocationBridge() {
        ServiceFactory value = superappLocationBridge;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappLocationBridge");
        throw null;
    }

    public static final PurchaseTypes getSuperappPurchasesBridge() {
        PurchaseTypes value = superappPurchasesBridge;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappPurchasesBridge");
        throw null;
    }

    public static final AuthUi getSuperappImage() {
        AuthUi value = superappImage;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappImage");
        throw null;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged; the RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Built when the class initialises, and its ads field is created with it, so instance() and
     * ads() always hand back the same AdClock.
     */
    private static final SuperappServices instance = new SuperappServices();
    private final AdClock ads = new AdClock();

    /** The one services object; the ad bridge handlers reach the ads' clock through it. */
    public static SuperappServices instance() {
        return instance;
    }

    public AdClock ads() {
        return ads;
    }

    /** The mini-app ads' clock (check times) and the count of native-ad show requests. */
    public static final class AdClock {
        /**
         * Counts calls to onShowRequested; nothing in this class resets it.
         */
        public int showRequests;

        public long now() {
            // Wall-clock milliseconds, so changes to the device clock shift the times it reports.
            return System.currentTimeMillis();
        }

        public void onShowRequested() {
            showRequests++;
        }
    }
}
