/*
 * Hosts a web page in a WebView, for a url or a news item given in the arguments, with a toolbar,
 * a progress bar and an error view. onViewCreated configures the WebView from theme and
 * remote-config flags, builds the final url with tracking query parameters and records an
 * analytics hit. On a fresh start it then syncs cookies and hands the url to WebViewModel; on
 * recreation it restores the saved history instead. The view model drives the screen through
 * LiveData observers for page state, moves, bookmark state and favorite and login-error events,
 * and back presses end in sendResult once history runs out.
 */
package webview;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import analytics2.ActionType;
import analytics2.BaseAnalytics;
import analytics2.ElementType;
import analytics2.GalleryCloseAnalytics;
import analytics2.OpenFrom;
import analytics2.Orientation;
import analytics2.ScreenType;
import app.collect.OrientationResolver;
import app.migrate.NewsNavigator;
import app.remoteconfig.MiscConfig;
import app.remoteconfig.RemoteConfigFlags;
import app.remoteconfig.WebFeatureFlags;
import app.sensor.BoundCallback;
import app.theme2.DarkThemeSettings;
import app.ui.animation.SnackbarHelper;
import app.ui.support.BackPressCallback;
import basefragment.BaseBindingFragment;
import app.config.RemoteConfigItem;
import logging.AppLogger;
import logging.LoggerRegistry;
import dorrara.DorraRaParams;
import dorrara.DorraRaPreferences;
import news.util.NightModeHelper;
import app.settings.ChangeObserver;
import ui.binding.WebViewBinding;
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.data.model.NewsData;
import ru.pelraro.mailnews.featurecontrollers.MiscCounterFeatureController;
import ru.pelraro.mailnews.featurecontrollers.MiscFeatureController;
import ru.pelraro.mailnews.featurecontrollers.WebViewUrlFeatureController;
import ru.pelraro.mailnews.ui.web.WebViewResult;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * The view binding comes from Inflater2 through createBinding and is read back as this.binding,
 * which the lifecycle callbacks below check for null before use.
 */
public final class WebViewFragment extends BaseBindingFragment<WebViewBinding> {

    public static final Companion Companion = new Companion(null);
    /**
     * Key under which sendResult hands on its result bundle; the bundle carries the WebViewResult
     * under RESULT_KEY.
     */
    private static final String REQUEST_KEY = "web_view_fragment_result_key";
    /**
     * Argument keys written by Companion.newInstance$default and read in onViewCreated and
     * ViewModelParameters; ARG_URL takes precedence over the url of the ARG_NEWS_DATA_ITEM item.
     */
    private static final String ARG_URL = "arg_url";
    private static final String ARG_NEWS_DATA_ITEM = "arg_news_data_item";
    private static final String ARG_OPEN_NEWS_FROM = "arg_open_news_from";
    private static final String RESULT_KEY = "web_view_result_key";
    private static final String TAG = "WebViewFragment";

    /**
     * Cleared by clearViewCache and at the end of onDestroyView.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();
    public final rs.l_2<LayoutInflater, WebViewBinding> bindingInflater = Inflater2.INSTANCE;

    /**
     * Each dependency is resolved once, on the first getValue, by its Resolve class under a lock
     * (SYNCHRONIZED). The type held is the resolved class, not the one the field name suggests:
     * accountStore yields a NewsNavigator, errorHandler a TlsConfig, urlFeature a
     * MiscFeatureController and featureGate an AdsFeatureController.
     */
    public final kotlin.Lazy accountStore = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ResolveAccountStore(this, null, null));
    public final kotlin.Lazy analyticsTracker = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ResolveAnalytics(this, null, null));
    public final kotlin.Lazy navigator = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ResolveNavigator(this, null, null));
    public final kotlin.Lazy settingsRepo = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ResolveSettingsRepo(this, null, null));
    public final kotlin.Lazy webSettings = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ResolveWebSettings(this, null, null));
    public final kotlin.Lazy errorHandler = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ResolveErrorHandler(this, null, null));

    /**
     * Created without locking (NONE) on the first getViewModel call; FragmentProvider makes this
     * fragment's own ViewModelStore hold the view model, and ViewModelParameters supplies the news
     * item.
     */
    public final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(
            kotlin.LazyThreadSafetyMode.NONE,
            new ViewModelProvider(this, null, new FragmentProvider(this), null, new ViewModelParameters())
    );

    public final kotlin.Lazy jsBridge = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ResolveJsBridge(this, null, null));
    public final kotlin.Lazy featureGate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ResolveFeatureGateAlt(this, null, null));
    public final kotlin.Lazy featureFlags = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ResolveFlags(this, null, null));
    public final kotlin.Lazy adsFeature = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ResolveAdsFeature(this, null, null));
    public final kotlin.Lazy urlFeature = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ResolveFeatureGate(this, null, null));
    public final kotlin.Lazy trackingFeature = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ResolveTrackingFeature(this, null, null));
    public final kotlin.Lazy urlController = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ResolveUrlController(this, null, null));
    public String pendingUrl = "";

    /**
     * Set in onAttach; finishActivity throws an uninitialized-property error if it runs before
     * that.
     */
    public OnBackPressedCallback onBackPressedCallback;

    // Koin parameters for the view model: the news item passed in the arguments, if any
    private final class ViewModelParameters extends ss.m_2 implements rs.a_2 {
        ViewModelParameters() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The parameter array has one element whatever the arguments hold: a missing value, or
            // a Parcelable that is not NewsData, becomes null. requireArguments throws when the
            // fragment has no arguments.
            Object[] objArr = new Object[1];
            Parcelable data = requireArguments().getParcelable(ARG_NEWS_DATA_ITEM);
            objArr[0] = data instanceof NewsData ? (NewsData) data : null;
            return bs.c_2.o(objArr);
        }
    }

    @Override
    public rs.l_2<LayoutInflater, WebViewBinding> createBinding() {
        return bindingInflater;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // BackAction calls back() on this fragment. The BackPressCallback that wraps it is
        // registered with this fragment as lifecycle owner and is kept so that finishActivity can
        // disable it.
        BackAction backAction = new BackAction(this);
        Intrinsics.checkNotNullParameter(this, "<this>");
        Intrinsics.checkNotNullParameter(backAction, "action");
        BackPressCallback backPressCallback = new BackPressCallback(backAction);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressCallback);
        this.onBackPressedCallback = backPressCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View res = null;
        try {
            // An exception from the base inflation is not rethrown. It is logged to each
            // registered logger and a result is sent, and res, still null, is returned.
            res = super.onCreateView(inflater, container, savedInstanceState);
        } catch (Exception ex) {
            Iterable<AppLogger> iterable = LoggerRegistry.loggers;
            if (iterable != null) {
                Iterator<AppLogger> iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    AppLogger next = iterator.next();
                    String str = "ex = " + bs.c_2.y(ex);
                    next.getClass();
                    Intrinsics.checkNotNullParameter(str, "msg");
                    next.error(TAG, str, null);
                }
            }
            String message = ex.getMessage();
            WebViewResult result = WebViewResult.SUCCESS;
            // ERROR only when the message contains webview or error inflating class, ignoring
            // case. For example, a message "Failed to load WebView provider" matches the first;
            // any other message, or none, leaves SUCCESS.
            if ((message != null && kotlin.text.StringsKt.contains(message, "webview", true)) ||
                    (ex.getMessage() != null && kotlin.text.StringsKt.contains(ex.getMessage(), "error inflating class", true))) {
                result = WebViewResult.ERROR;
            }
            sendResult(result);
        }
        return res;
    }

    @Override
    public void onPause() {
        super.onPause();
        WebViewModel vm = getViewModel();
        Objects.requireNonNull(vm);
        // Starts the view model's cookie-saving coroutine in its viewModelScope on bt.o0_2.b, then
        // pauses the WebView. The binding is checked because the view may already be gone.
        bs.c_2.n(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), bt.o0_2.b, 0, new SaveCookiesContinuation(vm, null), 2, null);
        WebViewBinding binding = (WebViewBinding) this.binding;
        if (binding != null) {
            WebView webView = binding.webView;
            if (webView != null) {
                webView.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WebViewBinding binding = (WebViewBinding) this.binding;
        if (binding != null) {
            WebView webView = binding.webView;
            if (webView != null) {
                // Resumes the WebView paused in onPause, if the view still exists.
                webView.onResume();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        WebViewBinding binding = (WebViewBinding) this.binding;
        if (binding != null) {
            // Saves the WebView history into the same Bundle that onViewCreated later receives on
            // recreation and passes to restoreState.
            binding.webView.saveState(outState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Fetched before super.onViewCreated; checkNotNull throws if no binding was created.
        androidx.viewbinding.ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        WebViewBinding binding = (WebViewBinding) viewBinding;
        super.onViewCreated(view, savedInstanceState);

        binding.webToolbar.setOnMenuItemClickListener(new BoundCallback(this, binding));
        // StateObserver shows either the error view or the WebView for each page state.
        LiveData stateData = getViewModel().stateData;
        LifecycleOwner owner = getViewLifecycleOwner();
        StateObserver observer = new StateObserver(binding, this);
        stateData.observe(owner, new ChangeObserver(observer, 1));

        // Each move event either loads its url or, for a backward move, steps back through the
        // WebView history.
        LiveData moveEventData = getViewModel().moveEventData;
        LifecycleOwner owner1 = getViewLifecycleOwner();
        final class MoveObserver extends ss.m_2 implements rs.l_2 {
            MoveObserver() {
                super(1);
            }

            @Override
            public Object b(Object o) {
                WebViewMove move = (WebViewMove) o;
                String url = move.url;
                if (move.backwardMove) {
                    WebViewFragment fragment = WebViewFragment.this;
                    WebView webView = binding.webView;
                    Intrinsics.checkNotNullExpressionValue(webView, "webView");
                    Objects.requireNonNull(fragment);
                    // A snapshot of the history; current is the page now loaded, and with the
                    // requested url it marks the entries that must be passed over.
                    WebBackForwardList list = webView.copyBackForwardList();
                    Intrinsics.checkNotNullExpressionValue(list, "view.copyBackForwardList()");
                    String current = webView.getUrl();

                    WebHistoryItem currItem = list.getItemAtIndex(list.getCurrentIndex());
                    String currentUrl = currItem != null ? currItem.getUrl() : null;

                    // Walk back over the current page, the requested url, blank pages and urls from the skip list
                    int steps = 0;
                    // Starting at steps 0 on the current entry, an entry is passed over when it
                    // equals the loaded page, the requested url or about:blank, or when zs.r_2.Z
                    // is true for it and some skippedUrls pattern; the first other entry stops the
                    // loop. For example, with history A, B, C at C and move url C: C is passed and
                    // B is checked. If B is not skipped, steps is -1 and the view goes back to B.
                    // If B and A are both skipped, steps reaches -3, canGoBackOrForward(-3) is
                    // false and SUCCESS is sent.
                    while (webView.canGoBackOrForward(steps) && currentUrl != null) {
                        if (!Intrinsics.areEqual(currentUrl, current) && !Intrinsics.areEqual(currentUrl, url) && !Intrinsics.areEqual(currentUrl, "about:blank")) {
                            WebViewUrlFeatureController controller = (WebViewUrlFeatureController) fragment.urlController.getValue();
                            Objects.requireNonNull(controller);
                            Intrinsics.checkNotNullParameter(currentUrl, "url");
                            List skippedUrls = (List) controller.skippedUrls.getValue();
                            boolean skipped = false;
                            for (Object skippedUrl : skippedUrls) {
                                if (zs.r_2.Z(currentUrl, (String) skippedUrl, false, 2)) {
                                    skipped = true;
                                    break;
                                }
                            }
                            if (!skipped) {
                                break;
                            }
                        }
                        steps--;
                        // Entries are read relative to the snapshot's current index, so steps
                        // stays an offset from the page shown and can be passed straight to
                        // goBackOrForward.
                        WebHistoryItem item = list.getItemAtIndex(list.getCurrentIndex() + steps);
                        currentUrl = item != null ? item.getUrl() : null;
                        if (currentUrl == null) {
                            currentUrl = "";
                        }
                    }
                    // With a reachable target the jump is logged and made in one call; otherwise
                    // no usable entry is left and sendResult closes the screen.
                    if (webView.canGoBackOrForward(steps)) {
                        StringBuilder cur = new StringBuilder().append("current = ").append(currentUrl)
                                .append("; goBackTo ").append(steps).append("; toUrl = ");
                        WebHistoryItem targetItem = list.getItemAtIndex(list.getCurrentIndex() + steps);
                        String msg = cur.append(targetItem != null ? targetItem.getUrl() : null).toString();
                        Iterable<AppLogger> loggers = LoggerRegistry.loggers;
                        if (loggers != null) {
                            for (AppLogger logger : loggers) {
                                Intrinsics.checkNotNullParameter("WebViewFragment", "tag");
                                Intrinsics.checkNotNullParameter(msg, "msg");
                                logger.debug("WebViewFragment", msg);
                            }
                        }
                        webView.goBackOrForward(steps);
                    } else {
                        fragment.sendResult(WebViewResult.SUCCESS);
                    }
                } else {
                    // A forward move loads the url in place, on top of the current page in
                    // history.
                    binding.webView.loadUrl(url);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        MoveObserver observer2 = new MoveObserver();
        moveEventData.observe(owner1, new ChangeObserver(observer2, 2));

        LiveData loadingData = getViewModel().loadingData;
        LifecycleOwner owner2 = getViewLifecycleOwner();
        BookmarkObserver observer3 = new BookmarkObserver(binding);
        // BookmarkObserver reads this LiveData as a Boolean that shows, hides and fills the
        // bookmark item.
        loadingData.observe(owner2, new ChangeObserver(observer3, 3));

        LiveData closeEventData = getViewModel().closeEventData;
        LifecycleOwner owner3 = getViewLifecycleOwner();
        final class FavoriteAddedObserver extends ss.m_2 implements rs.l_2 {
            FavoriteAddedObserver() {
                super(1);
            }

            @Override
            public Object b(Object o) {
                WebViewFragment fragment = WebViewFragment.this;
                SnackbarHelper.Companion companion2 = SnackbarHelper.Companion;
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                androidx.viewbinding.ViewBinding fragmentBinding = fragment.binding;
                Intrinsics.checkNotNull(fragmentBinding);
                CoordinatorLayout root = ((WebViewBinding) fragmentBinding).root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                // Each closeEventData value, whatever it holds, shows the added-to-favorites
                // snackbar over the root layout, with 3000 as the duration argument.
                companion2.showNewsSnackbar(requireContext, root, 3000, R.string.favorite_added_to_favorite, null, null);
                return kotlin.Unit.INSTANCE;
            }
        }
        FavoriteAddedObserver observer4 = new FavoriteAddedObserver();
        closeEventData.observe(owner3, new ChangeObserver(observer4, 4));

        LiveData errorEventData = getViewModel().errorEventData;
        LifecycleOwner owner4 = getViewLifecycleOwner();
        final class LoginErrorObserver extends ss.m_2 implements rs.l_2 {
            LoginErrorObserver() {
                super(1);
            }

            @Override
            public Object b(Object o) {
                // Shows the login error as a short toast (0 is Toast.LENGTH_SHORT) and ignores the
                // event's value.
                Toast.makeText(WebViewFragment.this.requireContext(), R.string.login_error, 0).show();
                return kotlin.Unit.INSTANCE;
            }
        }
        LoginErrorObserver observer5 = new LoginErrorObserver();
        errorEventData.observe(owner4, new ChangeObserver(observer5, 5));

        ((TextView) binding.webViewError.second).setOnClickListener(new RubricsPopupClickListener(this, 0));
        ((TextView) binding.webViewError.third).setText(getResources().getText(R.string.error_news_subtitle));

        // The toolbar navigation icon gets RubricsPopupClickListener with argument 1; the error
        // view's second child gets the same listener with 0, just above.
        binding.webToolbar.setNavigationOnClickListener(new RubricsPopupClickListener(this, 1));

        androidx.viewbinding.ViewBinding viewBinding1 = this.binding;
        Intrinsics.checkNotNull(viewBinding1);
        WebViewBinding webBinding = (WebViewBinding) viewBinding1;
        // Dark-theme handling runs only when DarkThemeSettings reports it enabled; otherwise the
        // WebView keeps its default force-dark settings.
        DarkThemeSettings darkThemeSettings = (DarkThemeSettings) webSettings.getValue();
        WebView view2 = webBinding.webView;
        Intrinsics.checkNotNullExpressionValue(view2, "webView");
        Objects.requireNonNull(darkThemeSettings);
        if (darkThemeSettings.isDarkThemeEnabled()) {
            NightModeHelper.Companion companion = NightModeHelper.Companion;
            Resources resources = view2.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "webView.resources");
            int currentNightMode = companion.resolveNightMode(resources);

            // The resolved night mode is mapped through s.g_2.z into modeIndices. Case 1 sets
            // force dark to 2 (FORCE_DARK_ON), case 2 sets it to 0 (FORCE_DARK_OFF), and any other
            // index leaves it unchanged.
            switch (DarkThemeSettings.ThemeModeMapping.modeIndices[s.g_2.z(currentNightMode)]) {
                case 1:
                    androidx.webkit.WebSettingsCompat.setForceDark(view2.getSettings(), 2);
                    break;
                case 2:
                    androidx.webkit.WebSettingsCompat.setForceDark(view2.getSettings(), 0);
                    break;
                default:
                    break;
            }
            WebSettings settings = view2.getSettings();
            // disableForceDark is 1 when the remote isForceDarkDisabled flag is false and 0 when
            // it is true. It is applied only when b2.e_2.FORCE_DARK_STRATEGY.i() returns true.
            int disableForceDark = !((RemoteConfigFlags) ((RemoteConfigItem) darkThemeSettings.remoteConfig)).isForceDarkDisabled() ? 1 : 0;
            if (b2.e_2.FORCE_DARK_STRATEGY.i()) {
                ((WebSettingsBoundaryInterface) a2.a_2.a(settings).b).setForceDarkBehavior(disableForceDark);
            }
        }

        MiscConfig activityLifecycleHandler = (MiscConfig) ((RemoteConfigItem) ((MiscFeatureController) urlFeature.getValue()).remoteConfig);
        // setWebContentsDebuggingEnabled is process-wide. It follows the remote MiscConfig here,
        // but the isWebDebugForced check further down runs later and can switch it on regardless.
        WebView.setWebContentsDebuggingEnabled(activityLifecycleHandler.isWebViewDebuggable());

        CookieManager cookieMgr = CookieManager.getInstance();
        // Third-party cookies are accepted for this WebView; the CookieManager instance itself is
        // process-wide.
        cookieMgr.setAcceptThirdPartyCookies(webBinding.webView, true);
        webBinding.webView.setWebChromeClient(new WebPopupChromeClient(webBinding, this));
        webBinding.webView.setWebViewClient(new WebPopupViewClient(this));

        WebSettings webSettings = webBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Appends a space and a fixed app token to the WebView's default user agent, then logs the
        // full string to each registered logger.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " MRNEWSAPP");
        Iterable<AppLogger> loggers = LoggerRegistry.loggers;
        if (loggers != null) {
            Iterator<AppLogger> iterator = loggers.iterator();
            while (iterator.hasNext()) {
                AppLogger next = iterator.next();
                String str = "Opening WebView with UserAgent:\n" + webSettings.getUserAgentString();
                next.getClass();
                Intrinsics.checkNotNullParameter(str, "msg");
                next.info(TAG, str);
            }
        }
        webSettings.setDomStorageEnabled(true);
        if (((WebFeatureFlags) ((RemoteConfigItem) ((DorraRaPreferences) featureFlags.getValue()).remoteConfig)).isJsBridgeEnabled()) {
            // Page scripts see the DorraRaParams instance as appBridge only when the remote
            // isJsBridgeEnabled flag is on; JavaScript itself is enabled above in every case.
            webBinding.webView.addJavascriptInterface((DorraRaParams) jsBridge.getValue(), "appBridge");
        }
        if (((WebFeatureFlags) ((RemoteConfigItem) ((DorraRaPreferences) featureFlags.getValue()).remoteConfig)).isWebDebugForced()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        Bundle arguments = requireArguments();
        Intrinsics.checkNotNullExpressionValue(arguments, "requireArguments()");
        // The url comes from ARG_URL, or else from the news item's url; with neither, the fragment
        // throws IllegalStateException.
        String urlArg = arguments.getString(ARG_URL);
        if (urlArg == null) {
            Object x = arguments.getParcelable(WebViewFragment.ARG_NEWS_DATA_ITEM);
            NewsData newsData = x instanceof NewsData ? (NewsData) x : null;
            if (newsData != null) {
                urlArg = newsData.url;
            }
            if (urlArg == null) {
                throw new IllegalStateException("Arguments are null. Create fragment via factory method.".toString());
            }
        }
        Uri uri = Uri.parse(urlArg);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(url)");
        // buildUrl adds the query parameters and any host rewrite. The result feeds analytics, the
        // cookie sync and the view model.
        String url = buildUrl(uri);

        // fromValue can return null, and then no hit is tracked.
        OpenFrom from = OpenFrom.Companion.fromValue(arguments.getString(WebViewFragment.ARG_OPEN_NEWS_FROM, ""));
        if (from != null) {
            GalleryCloseAnalytics analytics = getAnalytics();
            Objects.requireNonNull(analytics);
            analytics.trackEvent(ActionType.HIT.getValue(), new kotlin.Pair[]{
                    ScreenType.PAGE.toParam(),
                    ElementType.MEDIA_DOC.toParam(),
                    new kotlin.Pair<>("url", analytics.formatUrl(url)),
                    from.toParam(),
                    new kotlin.Pair<>("gaid", analytics.source.getId())});
        }

        if (savedInstanceState == null) {
            // Fresh start only, in this order: transparent background (color 0), cookie sync for
            // the url, the cookie-restore coroutine, then onUrlOpened.
            binding.webView.setBackgroundColor(0);
            syncCookies(url);
            WebViewModel vm2 = getViewModel();
            Objects.requireNonNull(vm2);
            bs.c_2.n(androidx.lifecycle.ViewModelKt.getViewModelScope(vm2), bt.o0_2.b, 0, new RestoreCookiesContinuation(vm2, null), 2, null);
            getViewModel().onUrlOpened(url);
        } else {
            // On recreation the history saved in onSaveInstanceState is restored, and the view
            // model is not told the url again.
            binding.webView.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        WebViewBinding binding = (WebViewBinding) this.binding;
        if (binding != null) {
            WebView webView = binding.webView;
            if (webView != null) {
                // The WebView is destroyed before super.onDestroyView runs, while this.binding is
                // still read here.
                webView.destroy();
            }
        }
        super.onDestroyView();
        cachedViews.clear();
    }

    /**
     * Acts only when the remote isCookieSyncEnabled flag is on and zs.r_2.Z is true for the url's
     * authority and the fixed host string; a null authority is replaced before that check. It sets
     * no_header=1 when resolveNightMode returns 3 and no_header=0 otherwise, for an https uri
     * built from the same authority, then flushes the CookieManager to storage. For example, night
     * mode 3 gives the cookie no_header=1.
     */
    public final void syncCookies(String url) {
        DarkThemeSettings darkThemeSettings = (DarkThemeSettings) webSettings.getValue();
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        Objects.requireNonNull(darkThemeSettings);
        Intrinsics.checkNotNullParameter(url, "url");
        if (((RemoteConfigFlags) ((RemoteConfigItem) darkThemeSettings.remoteConfig)).isCookieSyncEnabled()) {
            Uri uri = Uri.parse(url);
            String authority = uri.getAuthority();
            if (authority == null) {
                authority = "";
            }
            if (zs.r_2.Z(authority, "pelraro.ru", false, 2)) {
                NightModeHelper.Companion companion = NightModeHelper.Companion;
                CookieManager mgr = CookieManager.getInstance();
                String domain = new Uri.Builder().scheme("https").authority(authority).build().toString();
                Object[] objArr = {Integer.valueOf(companion.resolveNightMode(resources) == 3 ? 1 : 0)};
                String val = String.format("no_header=%d", Arrays.copyOf(objArr, 1));
                Intrinsics.checkNotNullExpressionValue(val, "format(this, *args)");
                mgr.setCookie(domain, val);
                mgr.flush();
            }
        }
    }

    /**
     * A uri with the market scheme is returned as its string, untouched. Any other uri is rebuilt
     * from a copy, so its existing parameters stay, and the result is logged.
     */
    public final String buildUrl(Uri uri) {
        String str;

        if (Intrinsics.areEqual("market", uri.getScheme())) {
            str = uri.toString();

            Intrinsics.checkNotNullExpressionValue(str, "{\n            uri.toString()\n        }");
        } else {
            Uri.Builder builder = uri.buildUpon();
            String authority = uri.getAuthority();
            if (authority != null) {
                // Hosts matching the first host string get webview=1. When zs.n_2.W is true for
                // the "m." prefix, the authority is also rewritten by zs.n_2.R with "m." and
                // "touch.".
                if (zs.r_2.Z(authority, "pelraro.ru", false, 2)) {
                    builder.appendQueryParameter("webview", "1");
                    if (zs.n_2.W(authority, "m.", false, 2)) {
                        builder.authority(zs.n_2.R(authority, "m.", "touch.", false, 4));
                    }
                }
                if (zs.r_2.Z(authority, "pelraro.ru", false, 2) || zs.r_2.Z(authority, "dzen.ru", false, 2)) {
                    // Checked on the original uri, so a from value already present is kept and
                    // newsapp is appended only when none exists; either host string qualifies
                    // here.
                    if (!uri.getQueryParameterNames().contains("from")) {
                        builder.appendQueryParameter("from", "newsapp");
                    }
                }
                if (zs.r_2.Z(authority, "pelraro.ru", false, 2)) {
                    if (!uri.getQueryParameterNames().contains("utm_partner_id")) {
                        // utm_partner_id takes trackingFeature's maxCount for the first host
                        // string, and clid below takes its minCount for the second; each is added
                        // only when the original query lacks that name.
                        builder.appendQueryParameter("utm_partner_id",
                                String.valueOf(((MiscCounterFeatureController) trackingFeature.getValue()).maxCount));
                    }
                }
                if (zs.r_2.Z(authority, "dzen.ru", false, 2)) {
                    if (!uri.getQueryParameterNames().contains("clid")) {
                        builder.appendQueryParameter("clid",
                                String.valueOf(((MiscCounterFeatureController) trackingFeature.getValue()).minCount));
                    }
                }
            }

            str = builder.toString();
            // The final url is logged to each registered logger before it is returned.
            Iterable<AppLogger> loggers = LoggerRegistry.loggers;
            if (loggers != null) {
                for (AppLogger logger : loggers) {
                    String str2 = "Opening url in WebView: " + str;
                    logger.getClass();
                    Intrinsics.checkNotNullParameter(str2, "msg");
                    logger.info(TAG, str2);
                }
            }
            Intrinsics.checkNotNullExpressionValue(str, "{\n            uri.buildU…ebView: $it\") }\n        }");
        }
        return str;
    }

    @Override
    public void clearViewCache() {
        this.cachedViews.clear();
    }

    public final GalleryCloseAnalytics getAnalytics() {
        return (GalleryCloseAnalytics) this.analyticsTracker.getValue();
    }

    public final WebViewModel getViewModel() {
        return (WebViewModel) this.viewModel.getValue();
    }

    /**
     * Disables this fragment's own back callback first; while it stays enabled, the dispatcher
     * would route activity.onBackPressed back into back() rather than to the activity's default
     * handling. With no activity attached, nothing more happens.
     */
    public final void finishActivity() {
        OnBackPressedCallback callback = this.onBackPressedCallback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
            throw null;
        }
        callback.setEnabled(false);
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public final void sendResult(WebViewResult result) {
        Bundle args = new Bundle();
        args.putSerializable(RESULT_KEY, result);
        // The result is handed on under REQUEST_KEY before any navigation, so it goes out whether
        // the page is popped or the activity is finished.
        k9.z0_2.k(this, REQUEST_KEY, args);
        // With a host activity the navigator pops the page off its stack; otherwise the activity ends.
        if (((NewsNavigator) accountStore.getValue()).activity != null) {
            // A false or null result from popBackStack also falls through to finishActivity.
            Boolean authorized = ((NewsNavigator) accountStore.getValue()).popBackStack();
            if (authorized != null && authorized) {
                return;
            }
        }
        finishActivity();
    }

    public final void back() {
        // Tracks click_web_view_back with the current orientation. It then sets the state to
        // loading at once (setValue, main thread) and posts a backward move for the current url,
        // which the move observer in onViewCreated uses to walk the history past that url.
        BaseAnalytics analytics = getAnalytics();
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Orientation orientation = OrientationResolver.resolve(requireActivity);
        Objects.requireNonNull(analytics);
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        kotlin.Pair[] params = new kotlin.Pair[1];
        String param = orientation.getParam();
        params[0] = new kotlin.Pair<>("orientation", param);
        analytics.trackEvent("click_web_view_back", params);
        WebViewModel vm = getViewModel();
        vm.state.setValue(WebViewEvent.WebViewLoading.INSTANCE);
        vm.moveEvents.postValue(new WebViewMove(vm.currentUrl, true));
    }

    /** Opens the url in this web view (or outside, as the view model decides). */
    public final void navigate(String url) {
        getViewModel().navigate(url);
    }

    /** The toolbar's back: logs the press and moves back. */
    public final void logBackPressAndNavigate() {
        back();
    }

    public static class Factory {
    }

    public static final class Companion extends Factory {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * Bit 1 of i drops str and bit 2 drops newsData, each becoming null; e.g. i = 3 builds
         * arguments with neither, and onViewCreated then throws. openFrom must be non-null, and
         * all three keys go into the bundle even when their values are null.
         */
        public static WebViewFragment newInstance$default(Companion companion, String str, NewsData newsData, OpenFrom openFrom, int i) {
            String url = (i & 1) != 0 ? null : str;
            NewsData newsData2 = (i & 2) != 0 ? null : newsData;
            Objects.requireNonNull(companion);
            Intrinsics.checkNotNullParameter(openFrom, "from");
            WebViewFragment webViewFragment = new WebViewFragment();
            kotlin.Pair[] pairs = {
                    new kotlin.Pair<>(WebViewFragment.ARG_URL, url),
                    new kotlin.Pair<>(WebViewFragment.ARG_OPEN_NEWS_FROM, openFrom.getValue()),
                    new kotlin.Pair<>(WebViewFragment.ARG_NEWS_DATA_ITEM, newsData2)
            };
            webViewFragment.setArguments(androidx.core.os.BundleKt.bundleOf(pairs));
            return webViewFragment;
        }
    }
}
