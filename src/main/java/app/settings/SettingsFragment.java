/*
 * Runs the settings screen. The constructor sets up lazy service lookups, the view model, the
 * notification-permission launcher and the fixed authAvailable flag. onViewCreated wires each
 * row's listener, sets first visibilities, and subscribes three view-model LiveData (region text,
 * rubrics text and settingsState) to updaters bound to the view lifecycle. onStart then feeds
 * them: it reconnects or replaces the region source, launches the rubrics-title coroutine and
 * copies the profile's auth state into settingsState, and onResume rewrites the theme row.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import analytics2.TrackedArticleAnalytics;
import app.ads.SuggestionClickListener;
import app.auth.VkSdkCore;
import basefragment.BaseBindingFragment;
import app.city.CitySelectViewModel;
import app.collect.AppScopes;
import app.migrate.NewsNavigator;
import app.migrate.ObserverCallback;
import app.notifications.NotificationPermission;
import scopes.ParcelListReader;
import app.permission.PermissionRequester;
import app.theme2.DarkThemeSettings;
import auth3.UserInfo;
import cities.CityData;
import news.ui.ShareDialogHelper;
import rubrics.PushSettingsScheduler;
import ui.ViewCallbackAdapter;
import ui.binding.SettingsBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.featurecontrollers.FeatureControllers;
import ru.pelraro.mailnews.ui.view.TitleSubtitleView;

public final class SettingsFragment extends BaseBindingFragment<SettingsBinding> {

    /**
     * Created with a null marker; SettingsCompanion's constructor does not use it and the type has
     * no members.
     */
    public static final SettingsCompanion Companion = new SettingsCompanion(null);

    /**
     * The shared SettingsViewBinder returned by createBinding; it inflates fragment_settings and
     * throws NullPointerException naming the first required view it cannot find.
     */
    public final Function1<LayoutInflater, SettingsBinding> viewBindingFactory = SettingsViewBinder.INSTANCE;

    /**
     * Cleared both by clearViewCache and in onDestroyView after the base teardown.
     */
    public Map<Integer, View> viewCache3 = new LinkedHashMap<>();

    /**
     * Each Lazy below runs its provider on the first getValue. All but viewModelDelegate use
     * SYNCHRONIZED mode, so concurrent first reads still get one shared result.
     */
    public final Lazy settingsServiceDelegate;

    public final Lazy preferencesDelegate;

    public final Lazy passportDelegate;

    public final Lazy themeDelegate;

    public final Lazy viewModelDelegate;

    public final Lazy permissionHelperDelegate;

    public final Lazy permissionDialogDelegate;

    public final Lazy regionDelegate;

    public final Lazy rubricsDelegate;

    public final Lazy authServiceDelegate;

    public final Lazy featureControllerDelegate;

    public final Lazy appInfoDelegate;

    /**
     * Built in the constructor through getPermissionHelper; its two callbacks move the push switch
     * to match the outcome.
     */
    public final ActivityResultLauncher<String> notifPermissionLauncher;
    /**
     * True when ID login or email login was enabled at construction. It is never recomputed, so a
     * later flag change shows only in a newly created fragment.
     */
    public final boolean authAvailable;

    @Override
    public void clearViewCache() {
        this.viewCache3.clear();
    }

    @Override
    public Function1<LayoutInflater, SettingsBinding> createBinding() {
        return this.viewBindingFactory;
    }

    /**
     * Drops cached views once the base class has torn the view down, so the map keeps nothing from
     * the destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache3.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Read before super.onViewCreated, so the base class must already have set binding; the
        // check throws NullPointerException otherwise.
        final SettingsBinding settingsBinding = (SettingsBinding) this.binding;
        Objects.requireNonNull(settingsBinding);
        super.onViewCreated(view, savedInstanceState);
        // Each SettingsClickListener gets its own second argument; 0 through 10 each appear once
        // across the rows below.
        settingsBinding.toolbar.setNavigationOnClickListener(new SettingsClickListener(this, 0));
        settingsBinding.toolbar.setOnMenuItemClickListener(new ViewCallbackAdapter(this));
        // The first read of preferencesDelegate here runs its provider; the switch starts from
        // PushSettingsScheduler.isPushEnabled.
        settingsBinding.toggle.setChecked(((PushSettingsScheduler) this.preferencesDelegate.getValue()).isPushEnabled());
        settingsBinding.toggle.setOnClickListener(new SuggestionClickListener(settingsBinding, this));
        settingsBinding.firstInfo.setOnClickListener(new SettingsClickListener(this, 4));
        settingsBinding.value.setOnClickListener(new SettingsClickListener(this, 5));
        View authTitle = settingsBinding.title;
        // 0 is VISIBLE and 8 is GONE; the auth title and login preview show only when
        // authAvailable is true.
        authTitle.setVisibility(this.authAvailable ? 0 : 8);
        View loginPreviewRoot = settingsBinding.section.getRoot();
        loginPreviewRoot.setVisibility(this.authAvailable ? 0 : 8);
        View logoutButton = settingsBinding.label;
        // The label starts from the SDK's logged-in state; AuthStateObserver resets it on every
        // later settingsState value.
        logoutButton.setVisibility(VkSdkCore.instance.isLoggedIn() ? 0 : 8);
        settingsBinding.label.setOnClickListener(new SettingsClickListener(this, 6));
        settingsBinding.caption.setOnClickListener(new SettingsClickListener(this, 7));
        settingsBinding.hint.setOnClickListener(new SettingsClickListener(this, 8));
        settingsBinding.subtitle.setOnClickListener(new SettingsClickListener(this, 9));
        View settingsTheme = settingsBinding.thirdInfo;
        // Hiding the theme row does not stop onResume from writing its texts.
        settingsTheme.setVisibility(this.getThemeSettings().isDarkThemeEnabled() ? 0 : 8);
        settingsBinding.thirdInfo.setOnClickListener(new SettingsClickListener(this, 10));
        settingsBinding.secondInfo.setOnClickListener(new SettingsClickListener(this, 1));
        View vkIdLoginButton = (View) settingsBinding.section.subtitleText;
        // The preview's two login buttons follow their own flags; with ID login on and email off,
        // for example, only subtitleText shows.
        vkIdLoginButton.setVisibility(this.getFeatureControllers().isIdLoginEnabled() ? 0 : 8);
        ((View) settingsBinding.section.subtitleText).setOnClickListener(new SettingsClickListener(this, 2));
        View mailRuLoginButton = (View) settingsBinding.section.titleText;
        mailRuLoginButton.setVisibility(this.getFeatureControllers().isEmailLoginEnabled() ? 0 : 8);
        ((View) settingsBinding.section.titleText).setOnClickListener(new SettingsClickListener(this, 3));
        // The passport view's margins come from the auth_padding dimensions, converted to pixels.
        settingsBinding.passportView.setFlowServiceName("settings");
        settingsBinding.passportView.setContainerMarginTopBottom(this.getResources().getDimensionPixelSize(R.dimen.auth_padding_vertical));
        settingsBinding.passportView.setContainerMarginSide(this.getResources().getDimensionPixelSize(R.dimen.auth_padding_horizontal));
        LiveData regionUpdater = this.getViewModel().subscriptions.state;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        // These observers use the view lifecycle owner, so they stop at onDestroyView and each new
        // view subscribes afresh without stacking duplicates.
        regionUpdater.observe(viewLifecycleOwner, new ObserverCallback(new RegionTitleUpdater(settingsBinding, this), 28));
        LiveData rubricUpdater = this.getViewModel().rubricsTitle;
        viewLifecycleOwner = this.getViewLifecycleOwner();
        rubricUpdater.observe(viewLifecycleOwner, new ObserverCallback(new RubricTitleUpdater(settingsBinding, this), 29));
        LiveData authStateObserver = this.getViewModel().settingsState;
        viewLifecycleOwner = this.getViewLifecycleOwner();
        // settingsState drives AuthStateObserver, which repaints the auth section on each value,
        // including the one onStart sets.
        authStateObserver.observe(viewLifecycleOwner, new ChangeObserver(new AuthStateObserver(settingsBinding, this), 0));
    }

    public final TrackedArticleAnalytics getRubricsRepository() {
        return (TrackedArticleAnalytics) this.rubricsDelegate.getValue();
    }

    public final FeatureControllers getFeatureControllers() {
        return (FeatureControllers) this.featureControllerDelegate.getValue();
    }

    public final DarkThemeSettings getThemeSettings() {
        return (DarkThemeSettings) this.themeDelegate.getValue();
    }

    public final NewsNavigator getSettingsService() {
        return (NewsNavigator) this.settingsServiceDelegate.getValue();
    }

    public final NotificationPermission getPermissionHelper() {
        return (NotificationPermission) this.permissionHelperDelegate.getValue();
    }

    /**
     * Backed by a NONE-mode lazy, so the first call is not guarded against concurrent callers.
     */
    public final NotificationSettingsViewModel getViewModel() {
        return (NotificationSettingsViewModel) this.viewModelDelegate.getValue();
    }

    public SettingsFragment() {
        super();
        this.settingsServiceDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SettingsServiceProvider(this, null, null));
        this.preferencesDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PreferencesProvider(this, null, null));
        this.passportDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PassportProvider(this, null, null));
        this.themeDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ThemeSettingsProvider(this, null, null));
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner producer returns this fragment, so the view model is scoped to this fragment's
        // store rather than the activity's.
        this.viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SettingsViewModelProvider(this, null, fragmentProvider, null, null));
        this.permissionHelperDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PermissionHelperProvider(this, null, null));
        this.permissionDialogDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PermissionDialogProvider(this, null, null));
        this.regionDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RegionProvider(this, null, null));
        this.rubricsDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RubricsProvider(this, null, null));
        this.authServiceDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AuthServiceProvider(this, null, null));
        this.featureControllerDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FeatureControllerProvider(this, null, null));
        this.appInfoDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AppInfoProvider(this, null, null));
        // Calling getPermissionHelper here resolves NotificationPermission while the fragment is
        // still being constructed. The first callback unchecks the push switch and shows the
        // notification-permission settings dialog. The second, NotifGrantedFallbackAction, checks
        // the switch and enables push.
        this.notifPermissionLauncher = PermissionRequester.registerForFragment$default(this.getPermissionHelper(), this, null, new rs.Function0<Unit>() {
            @Override
            public Unit invoke() {
                SettingsBinding binding = (SettingsBinding) SettingsFragment.this.binding;
                Objects.requireNonNull(binding);
                binding.toggle.setChecked(false);
                // If binding is null, the check above has already thrown NullPointerException.
                // requireActivity then throws IllegalStateException if the fragment is no longer
                // attached.
                ShareDialogHelper dialogHelper = (ShareDialogHelper) SettingsFragment.this.permissionDialogDelegate.getValue();
                FragmentActivity activity = SettingsFragment.this.requireActivity();
                String title = SettingsFragment.this.getString(R.string.notification_permission_title);
                String text = SettingsFragment.this.getString(R.string.notification_permission_text);
                dialogHelper.showSettingsDialog(activity, title, text);
                return Unit.INSTANCE;
            }
        }, new NotifGrantedFallbackAction(this), 2, null);
        // Also resolved during construction. authAvailable is true if either flag is on; for
        // example, ID login off and email on gives true.
        FeatureControllers featureControllers = this.getFeatureControllers();
        this.authAvailable = featureControllers.isIdLoginEnabled() || featureControllers.isEmailLoginEnabled();
    }

    @Override
    public void onStart() {
        super.onStart();
        NotificationSettingsViewModel viewModel = this.getViewModel();
        CitySelectViewModel subscriptions = viewModel.subscriptions;
        // With auto-detect on, the detector's state feeds mutableState through updateObserver.
        if (subscriptions.isAutoDetectEnabled()) {
            subscriptions.mutableState.addSource(subscriptions.citySelectCallback.state, subscriptions.updateObserver);
        }
        else {
            // Otherwise the detector source is removed first, so it can no longer overwrite the
            // manual choice, and then the chosen city's name is set directly.
            subscriptions.mutableState.removeSource(subscriptions.citySelectCallback.state);
            MediatorLiveData ld = subscriptions.mutableState;
            CityData city = subscriptions.getSelectedCity();
            String cityName;
            // No selected city, or a city with a null name, shows the city_not_selected string
            // instead.
            if (city == null || (cityName = city.name) == null) {
                cityName = subscriptions.context.getString(R.string.city_not_selected);
            }
            ld.setValue(cityName);
        }
        // The rubrics title update runs in the view model's scope, so stopping the fragment does
        // not cancel it.
        AppScopes.launch$default(ParcelListReader.getViewModelScope(viewModel), null, 0, (kotlin.jvm.functions.Function2) (scope, continuation) -> RubricsUpdateCoroutineKt.updateRubricsTitle(viewModel, (kotlin.coroutines.Continuation) continuation), 3, null);
        // Every start copies the profile's auth state into settingsState, so the auth section is
        // repainted whenever the user returns to the screen.
        viewModel.settingsState.setValue(viewModel.profile.getAuthState());
    }

    @Override
    public void onResume() {
        super.onResume();
        final SettingsBinding binding = (SettingsBinding) this.binding;
        Objects.requireNonNull(binding);
        TitleSubtitleView settingsTheme = binding.thirdInfo;
        // Rewritten on each resume, so a theme changed elsewhere shows when the user comes back;
        // both setText calls take string resource ids.
        int themeTitle = this.getThemeSettings().preferenceStore.getThemeMode().getTitleRes();
        settingsTheme.titleView.setText(R.string.settings_theme);
        settingsTheme.subtitleView.setText(themeTitle);
    }

    /** The mail sign-in's user info: the settings show the signed-in mail account. */
    public static final class GetUserInfoDelegate implements rs.l_2<UserInfo, kotlin.Unit> {
        public final SettingsFragment fragment;

        public GetUserInfoDelegate(SettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public kotlin.Unit invoke(UserInfo info) {
            // Same effect as UserInfoCallback: Loaded(info) reaches AuthStateObserver through
            // settingsState.
            this.fragment.getViewModel().settingsState.setValue(new SettingsState.Loaded(info));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** The mail sign-in failed: its message becomes the screen's error message. */
    public static final class LoginErrorHandler implements rs.l_2<String, kotlin.Unit> {
        public final SettingsFragment fragment;

        public LoginErrorHandler(SettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public kotlin.Unit invoke(String message) {
            // Unlike the top-level LoginErrorHandler, which shows a toast, this only stores the
            // message in the view model.
            this.fragment.getViewModel().errorMessage.setValue(message);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** The companion's type as its callers name it. */
    public interface Companion {
    }

    /**
     * Holds nothing, and its marker argument is not used.
     */
    public static final class SettingsCompanion implements Companion {
        public SettingsCompanion(DefaultConstructorMarker marker) {
        }
    }
}
