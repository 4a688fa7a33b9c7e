/*
 * Runs the main activity's startup flow at construction. It compares the stored version code with
 * the value this code saves, records the launch time and updates geo visibility. It then either
 * fires the one-time geo dialog event or opens the main screen. openOnboarding emits the finished
 * event and puts the main fragment in the container; on its first call while the navigator is not
 * resumed, it also marks onboarding ready and calls showOnboarding. showOnboarding picks popup
 * screens from the variant set by the version check, may append a notification screen, and does
 * nothing until onboardingReady is set.
 */
package app.migrate;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.city.CitySelectViewModel;
import app.favorites.FavoriteMigrationHelper;
import app.host2.FragmentHost;
import app.livedata.PendingLiveData;
import app.main.MainFragment;
import app.news.widget.AlvoTecInteractor;
import app.news.widget.WidgetInitializer;
import app.prefs.PreferencesHolder;
import app.remoteconfig.NotifPermRequestConfig;
import app.rubrics.datasource.CacheFactory;
import app.widget.di.WidgetComponent;
import app.widget5.WidgetHolder;

import analytics2.MainSection;
import analytics2.WidgetClickAnalytics;

import app.config.RemoteConfigItem;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import news.ui.BaseFragmentNavigator;
import news.util.MailNewsPrefs;

import onboarding.OnboardingScreen;

import prefs.delegates.IntPrefDelegate;

import rubrics.PushSettingsScheduler;

import ru.pelraro.mailnews.featurecontrollers.FeatureFlagsController;
import ru.pelraro.mailnews.featurecontrollers.NotifPermRequestFeatureController;

import ui.ViewCallbackAdapter;

public final class OnboardingViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);
    public final CitySelectViewModel geoController;
    /**
     * Starts false; updateGeoState posts into it, and visible passes on only values that differ
     * from the last one.
     */
    public final MutableLiveData<Boolean> visibleState;
    public final LiveData<Boolean> visible;
    public final NewsNavigator newsNavigator;
    public final PushSettingsScheduler locationChecker;
    /**
     * Each trigger and its events field are the same object, exposed once for writing and once
     * typed as LiveData.
     */
    public final PendingLiveData<Unit> geoDialogTrigger;
    public final LiveData<Unit> geoDialogTriggerEvents;
    public final PendingLiveData<Unit> finishedTrigger;
    public final LiveData<Unit> finishedEvents;
    public final NotifPermRequestFeatureController notificationController;
    public final FeatureFlagsController featureFlags;
    public final FavoriteMigrationHelper locationRepository;
    /**
     * -1 until the version check sets it: -2 when no code was stored and preferences were empty, 0
     * when they were not, otherwise the previously stored code.
     */
    public int variant;
    public boolean onboardingReady;
    public final FragmentHost experiments;

    public OnboardingViewModel(int launchSource, NewsNavigator newsNavigator, MailNewsPrefs mailNewsPrefs, PreferencesHolder preferencesHolder, FragmentHost experiments, PushSettingsScheduler locationChecker, CitySelectViewModel geoController, NotifPermRequestFeatureController notificationController, WidgetInitializer widgetInitializer, WidgetClickAnalytics widgetClickAnalytics, AlvoTecInteractor widgetInteractor, FavoriteMigrationHelper locationRepository, FeatureFlagsController featureFlags) {
        this.newsNavigator = newsNavigator;
        this.experiments = experiments;
        this.locationChecker = locationChecker;
        this.geoController = geoController;
        this.notificationController = notificationController;
        this.locationRepository = locationRepository;
        this.featureFlags = featureFlags;
        PendingLiveData<Unit> pendingLiveData = new PendingLiveData<>();
        this.geoDialogTrigger = pendingLiveData;
        this.geoDialogTriggerEvents = pendingLiveData;
        PendingLiveData<Unit> pendingLiveData2 = new PendingLiveData<>();
        this.finishedTrigger = pendingLiveData2;
        this.finishedEvents = pendingLiveData2;
        this.visibleState = new MutableLiveData<>(Boolean.FALSE);
        this.visible = Transformations.distinctUntilChanged(this.visibleState);
        this.variant = -1;
        if (launchSource == 1 ) widgetClickAnalytics.trackWidgetClick(MainSection.NEWS);
        // openOnboarding later reads this back through the navigator, casting it to
        // ViewCallbackAdapter and its target to this class.
        newsNavigator.listener = new ViewCallbackAdapter(this);

        // Used only when no version code is stored; its argument says whether any preference
        // existed.
        final class BooleanHandler extends ss.m_2 implements rs.l_2 {
            public BooleanHandler() {
                super(1);
            }
            @Override
            public Object b(Object obj) {
                boolean hasOldPreferences = ((Boolean) obj).booleanValue();
                OnboardingViewModel viewModel = OnboardingViewModel.this;
                // Example: a non-empty preference map gives variant 0, the three-screen list; an
                // empty one gives -2, which showOnboarding treats like -1.
                viewModel.variant = hasOldPreferences ? 0 : -2;
                // No effect during construction, because onboardingReady is still false here.
                viewModel.showOnboarding();
                return Unit.INSTANCE;
            }
        }
        BooleanHandler updateVariant = new BooleanHandler();

        // Used on an upgrade, when the stored code is neither -1 nor the value saved below.
        final class IntHandler extends ss.m_2 implements rs.l_2 {
            public IntHandler() {
                super(1);
            }
            @Override
            public Object b(Object obj) {
                int value = ((Number) obj).intValue();
                OnboardingViewModel viewModel = OnboardingViewModel.this;
                viewModel.variant = value;
                viewModel.showOnboarding();
                // WidgetHolder must have been initialized already, or this throws
                // IllegalArgumentException and construction fails.
                if (!WidgetHolder.isInitialized) {
                    throw new IllegalArgumentException("init() must be called from Application.onCreate() before using the widget");
                }
                WidgetComponent component = WidgetHolder.component;
                if (component.getSession().isWidgetShown()) {
                    if (!WidgetHolder.isInitialized) {
                        throw new IllegalArgumentException("init() must be called from Application.onCreate() before using the widget");
                    }
                    WidgetComponent component2 = WidgetHolder.component;
                    component2.getScreen().refresh();
                }
                // Example: a stored code of 11300 runs the widget settings migration and 11370
                // does not; the push settings work and the widget update run either way.
                if (value != -1 && value < 11362) {
                    widgetInitializer.migrateFromAppSettings();
                }
                viewModel.locationChecker.schedulePushSettingsWork();
                widgetInteractor.update();
                return Unit.INSTANCE;
            }
        }
        IntHandler initWidget = new IntHandler();

        // The stored version code is -1 on a first launch of this app version scheme.
        IntPrefDelegate versionCode = mailNewsPrefs.settings.preferences.savedVersionCode;
        kotlin.reflect.KProperty[] properties = CacheFactory.properties;
        int lastVersionCode = versionCode.getValue(properties[6]);
        // Three cases: nothing stored lets the preference map decide; a code other than 11379 runs
        // the upgrade handler; 11379 itself leaves variant at -1.
        if (lastVersionCode == -1) {
            // Any stored key at all counts as existing preferences.
            Map all = ((SharedPreferences) mailNewsPrefs.prefs.getValue()).getAll();
            updateVariant.b(!all.isEmpty());
        } else if (lastVersionCode != 11379) {
            initWidget.b(lastVersionCode);
        }
        // Written after the check, so the handlers see the previous launch's value, and the next
        // launch with this code changes nothing.
        mailNewsPrefs.settings.preferences.savedVersionCode.setValue(properties[6], 11379);
        SharedPreferences.Editor editor = preferencesHolder.preferences.edit();
        editor.putLong("last_launch_date_key", System.currentTimeMillis());
        editor.apply();
        updateGeoState();
        // The geo dialog event fires only while mainPopupShown is false, and the flag is set
        // before emitting, so it fires once; that branch does not open the main screen here.
        if (!locationChecker.getPreferences().mainPopupShown.getValue(properties[4]) ) {
            locationChecker.getPreferences().mainPopupShown.setValue(properties[4], true);
            this.geoDialogTrigger.setValue(Unit.INSTANCE);
        }else{
            openOnboarding();
        }
    }

    public final void updateGeoState() {
        boolean z = this.featureFlags.geoEnabled && this.locationChecker.isPushEnabled();
        // postValue applies the new visibility on the main thread later, so a read right after
        // this call may still see the old value.
        this.visibleState.postValue(z);
        if (!this.locationChecker.isPushEnabled() ) {
            // With push disabled, the migration step is handed the view-model scope, which is
            // cancelled when the view model is cleared.
            FavoriteMigrationHelper repository = this.locationRepository;
            bs.c_2.n(androidx.lifecycle.ViewModelKt.getViewModelScope(this), bt.o0_2.b, 0, new StartMigrateCoroutine(repository, this, null), 2, null);
        }
    }

    public final void showOnboarding() {
        List screens;
        if ( onboardingReady ) {
            String tag = "";
            FragmentHost experimentsHost = this.experiments;
            // A visible experiments host overrides the variant: every onboarding screen is shown,
            // in enum order, under a test tag.
            boolean isGrowing = experimentsHost != null && experimentsHost.isVisible();
            if (isGrowing )  {
                NewsNavigator newsNavigator = this.newsNavigator;
                OnboardingScreen[] values = OnboardingScreen.values();
                ArrayList types = new ArrayList(values.length);
                for (OnboardingScreen screen : values) {
                    types.add(screen.getId());
                }
                newsNavigator.showScreensDialog("test_onboarding", types);
                return;
            }
            int currentVariant = this.variant;
            // Example: variant 0 gives three screens, 11370 gives STORIES and NEWS_MAIL, and 11376
            // falls to the last branch with an empty tag; -1 and -2 skip the checks, while a value
            // below -2 would get the two-screen list.
            if (currentVariant != -2 && currentVariant != -1) {
                if (currentVariant == 0) {
                    screens = nk.m_2.i(new OnboardingScreen[]{OnboardingScreen.REDESIGN, OnboardingScreen.STORIES, OnboardingScreen.NEWS_MAIL});
                    tag = "onboarding_dzen_old";
                } else if (currentVariant <= 11374) {
                    screens = nk.m_2.i(new OnboardingScreen[]{OnboardingScreen.STORIES, OnboardingScreen.NEWS_MAIL});
                    tag = "onboarding_dzen";
                } else {
                    screens = is.v_2.a;
                }
            } else {
                screens = is.v_2.a;
            }
            NotifPermRequestFeatureController notifications = this.notificationController;
            int sdkInt = Build.VERSION.SDK_INT;
            boolean newApi = sdkInt >= 33;
            boolean permissionDenied = !notifications.permissionStore.hasPermission();
            long lastRequestTime = notifications.tokenManager.getPreferences().lastShown.getValue(CacheFactory.properties[5]);
            long currentTime = System.currentTimeMillis();
            long requestInterval = TimeUnit.SECONDS.toMillis(((NotifPermRequestConfig) (RemoteConfigItem) notifications.remoteConfig).getShowPeriod());
            // All four must hold, and the period comes in seconds. Example: a period of 86400
            // becomes 86,400,000 ms, so an elapsed 86,400,001 ms passes and exactly 86,400,000
            // does not.
            boolean needDialog = ((RemoteConfigItem) notifications.remoteConfig).isEnabled() && newApi && permissionDenied && currentTime - lastRequestTime > requestInterval;
            if (needDialog) {
                // Appends to a copy, so the base list chosen above is left unchanged.
                List mutableScreens = kotlin.collections.CollectionsKt.toMutableList(screens);
                if (sdkInt >= 33) {
                    OnboardingScreen notificationScreen = OnboardingScreen.NOTIFICATION;
                    ((ArrayList) mutableScreens).add(notificationScreen);
                }
                screens = mutableScreens;
            }
            // An empty list shows nothing; otherwise the screens are passed to the navigator as
            // their ids, with the tag picked above.
            if (!screens.isEmpty()) {
                NewsNavigator newsNavigator2 = this.newsNavigator;
                ArrayList screenTypes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(screens, 10));
                for (Object screen2 : screens) {
                    screenTypes.add(((OnboardingScreen) screen2).getId());
                }
                newsNavigator2.showScreensDialog(tag, screenTypes);
            }
        }

    }

    public final void openOnboarding() {
        // Finished is emitted on every call, before the main fragment goes in.
        this.finishedTrigger.setValue(Unit.INSTANCE);
        NewsNavigator newsNavigator = this.newsNavigator;
        BaseFragmentNavigator.replaceFragment(newsNavigator, new MainFragment(), null, false, 6, null);
        // Only the first call flips resumed and shows onboarding; later calls just emit finished
        // and replace the main fragment again.
        if (!newsNavigator.resumed) {
            newsNavigator.resumed = true;
            NewsNavigator.WebResultListener webResultListener = newsNavigator.listener;
            if (webResultListener != null) {
                ViewCallbackAdapter adapter = (ViewCallbackAdapter) webResultListener;
                // The flagged model is the adapter's target, reached through the listener rather
                // than through this.
                OnboardingViewModel viewModel = (OnboardingViewModel) adapter.target;
                viewModel.onboardingReady = true;
                viewModel.showOnboarding();
            }
        }

    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

    }
}
