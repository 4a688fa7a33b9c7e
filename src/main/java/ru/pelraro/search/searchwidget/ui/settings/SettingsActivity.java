/*
 * Shows the search widget settings screen: a pager with homescreen and notification previews, and
 * a bottom sheet of switches that take their starting values from WidgetPrefs and report changes
 * through SettingsCheckedListener. onCreate binds the layout, gets a SearchWidgetSettingsViewModel
 * from a ViewModelProvider, logs how the screen was opened, and subscribes to the model's state,
 * toast, city name and refresh streams. Lifecycle callbacks then drive the model: onStart loads
 * the selected city, onResume refreshes state, and onStop sends the state of both widget types.
 * Every component comes from the shared WidgetHolder.component, which must be set before the
 * activity is constructed. A location permission launcher registered at construction reloads the
 * city when permission is granted.
 */
package ru.pelraro.search.searchwidget.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import analytics7.AnalyticsLogger;

import f.g_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.bindings.TabSettingsBinding;
import app.ui.bindings.ViewPagerBinding;

import app.widget.di.WidgetComponent;
import app.widget.di.WidgetComponentProvider;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlinfunctions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.font.Intrinsics;
import kotlin.Pair;

import services.ServiceProvider;

import app.ui.listeners.ClickHandler;

import app.permission.FineLocationPermission;
import app.permission.PermissionRequester;

import app.widget7.WidgetPrefs;

import ru.pelraro.mailnews.R;
import ru.pelraro.search.searchwidget.ui.widget.ConfigurableHomescreenWidget;

import app.ui.support.ContextUtilsKt;
import app.ui.support.ViewModelFactory;

import app.task.SwitchRunnable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import androidx.viewbinding.ViewBindings;

import model.WidgetType;

import app.widget5.ExternalSettingsItem;
import app.widget5.ExternalViewProvider;
import app.widget5.ExternalWidgetState;
import app.widget5.WidgetHolder;

import app.searchwidget.settings.BottomSheetStateListener;
import app.searchwidget.settings.PageChangeCallback;
import app.searchwidget.settings.SearchWidgetSettingsViewModel;
import app.searchwidget.settings.SettingsCheckedListener;
import app.searchwidget.settings.SettingsClickListener;
import app.searchwidget.settings.SettingsObserver;
import app.searchwidget.settings.SettingsWidgetView;
import app.searchwidget.settings.ToastMessage;

public final class SettingsActivity extends g_2 {
    /**
     * Companion and IntentFactory hold the same factory instance, which callers use to build the
     * launch intent.
     */
    public static final IntentFactory Companion = new IntentFactory(null);
    public static final IntentFactory IntentFactory = Companion;

    /**
     * Assigned in onCreate once every required view has been found; methods that read it before
     * then throw an uninitialized-property exception.
     */
    public ViewPagerBinding binding;
    /**
     * The three component fields hold one object (see the constructor): settingsConfig supplies
     * the WidgetPrefs session, searchConfig the permission notifier, and permissionConfig the
     * event tracker used on a grant.
     */
    public final WidgetComponent settingsConfig;
    public final WidgetComponent searchConfig;
    public final WidgetComponent permissionConfig;
    /**
     * Launcher for the fine location permission request; a granted result runs GrantedCallback,
     * which calls onPermissionGranted.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    /**
     * Set from the only_home extra in onCreate before the pager adapter is attached, so
     * TabsAdapter already sees the final value when it counts pages.
     */
    public boolean onlyHome;
    /**
     * Filled by TabsAdapter.onCreateViewHolder when the pager creates the matching page, and null
     * until then.
     */
    public SettingsWidgetView notificationPreview;
    public SettingsWidgetView homescreenPreview;
    /**
     * Set in onCreate; each lifecycle callback below reads it and throws if it is still null.
     */
    public SearchWidgetSettingsViewModel viewModel;
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();

    public static final class IntentFactory {
        public IntentFactory(DefaultConstructorMarker marker) {

        }

        /**
         * Builds the explicit intent for this activity. onCreate reads extra_from to choose
         * analytics events and the start tab ("Notification" opens the notification tab), and
         * reads only_home to limit the pager to one page.
         */
        public final Intent createIntent(Context context, String from, boolean onlyHome) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(from, "from");
            Intent intent = new Intent(context, SettingsActivity.class);
            intent.putExtra("extra_from", from);
            intent.putExtra("only_home", onlyHome);
            return intent;
        }
    }

    /**
     * Declaration order fixes each tab's pager position and view type: ordinal 0 is the homescreen
     * page and ordinal 1 the notification page. tabTitle is a string resource id that
     * TabLayoutMediator shows as the tab label.
     */
    public enum Tab {
        HOMESCREEN(R.string.searchwidget_settings_tab_homescreen),
        NOTIFICATION(R.string.searchwidget_settings_tab_notification);

        private final int tabTitle;

        Tab(int tabTitle) {
            this.tabTitle = tabTitle;
        }

        public final int getTabTitle() {
            return this.tabTitle;
        }
    }

    /**
     * Serves pages whose views are built once per view type and never rebound; creating a page
     * also stores its view in the matching preview field of the outer activity.
     */
    public final class TabsAdapter extends RecyclerView.Adapter<TabsAdapter.TabViewHolder> {
        public final class TabViewHolder extends RecyclerView.ViewHolder {
            public TabViewHolder(View view) {
                super(view);
            }
        }

        @Override
        public int getItemCount() {
            // With onlyHome there is one page, so the notification panel is never created and
            // notificationPreview stays null.
            return onlyHome ? 1 : Tab.values().length;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position other than 0 maps to NOTIFICATION, so with two tabs position 1 gives
            // view type 1.
            return (position == 0 ? Tab.HOMESCREEN : Tab.NOTIFICATION).ordinal();
        }

        @Override
        public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The homescreen and notification previews differ only in the last argument passed to
            // the SettingsWidgetView constructor.
            if (viewType == Tab.HOMESCREEN.ordinal()) {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                SettingsWidgetView widgetView = new SettingsWidgetView(context, null, 0, 6, 0);
                SettingsActivity.this.homescreenPreview = widgetView;
                return new TabViewHolder(widgetView);
            }
            Context notificationContext = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(notificationContext, "parent.context");
            SettingsWidgetView notificationView = new SettingsWidgetView(notificationContext, null, 0, 6, 1);
            SettingsActivity.this.notificationPreview = notificationView;
            return new TabViewHolder(notificationView);
        }

        @Override
        public void onBindViewHolder(TabViewHolder tabViewHolder, int position) {
            // Nothing is bound because each page view is self-contained; the holder stays as
            // created.
            Intrinsics.checkNotNullParameter(tabViewHolder, "holder");
        }
    }

    /**
     * All three fields hold the same WidgetHolder.component instance. It must be set before this
     * activity is constructed, or checkNotNull throws.
     */
    public SettingsActivity() {
        WidgetComponent widgetComponent = WidgetHolder.component;
        Intrinsics.checkNotNull(widgetComponent);
        this.settingsConfig = widgetComponent;
        WidgetComponent searchComponent = WidgetHolder.component;
        Intrinsics.checkNotNull(searchComponent);
        this.searchConfig = searchComponent;
        WidgetComponent permissionComponent = WidgetHolder.component;
        Intrinsics.checkNotNull(permissionComponent);
        this.permissionConfig = permissionComponent;
        // Registering during construction meets the Activity Result API rule that launchers be
        // registered before the activity reaches STARTED; registering later throws. The notifier
        // comes from searchComponent's lazy holder and is cast to FineLocationPermission.
        this.permissionLauncher = PermissionRequester.registerForActivity$default((FineLocationPermission) searchComponent.notifierLazy.getValue(), this, null, null, new GrantedCallback(this), 6, null);
    }

    /**
     * Called through GrantedCallback when the location permission is granted. It records the grant
     * with the event tracker, then reloads the selected city so the screen can use the new
     * permission. It throws if onCreate has not yet assigned viewModel.
     */
    public static final void onPermissionGranted(SettingsActivity settingsActivity) {
        settingsActivity.permissionConfig.eventTracker.onPermissionGranted();
        SearchWidgetSettingsViewModel settingsViewModel = settingsActivity.viewModel;
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        settingsViewModel.loadSelectedCity();
    }

    /**
     * Loads a vector drawable, tints it with the colour resolved from the theme's
     * textColorPrimary, and sets it as the switch's start drawable. If VectorDrawableCompat.create
     * returns null, the start drawable is cleared rather than left as it was.
     */
    public final void setSwitchIcon(Switch view, int drawableRes) {
        VectorDrawableCompat icon = VectorDrawableCompat.create(getResources(), drawableRes, null);
        if (icon != null) {
            icon.setTint(ContextUtilsKt.resolveColor(this, ContextUtilsKt.resolveThemeAttr(this, android.R.attr.textColorPrimary)));
        } else {
            icon = null;
        }
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    /**
     * Builds the screen in a fixed order: theme, view binding, view model, analytics, observers,
     * bottom sheet, pager, switches and click handlers. A missing required view throws
     * NullPointerException naming its resource before any content is set.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WidgetComponent widgetComponent = WidgetHolder.component;
        Intrinsics.checkNotNull(widgetComponent);
        // The widget theme is applied before the layout is inflated, so the inflated views resolve
        // their theme attributes against it.
        setTheme(widgetComponent.themeResId);
        // Bind the layout's views, failing on the first one that is missing
        View root = LayoutInflater.from(this).inflate(R.layout.searchwidget_activity_settings, null, false);
        View bottomSheetView = ViewBindings.findChildViewById(root, R.id.bottomSheet);
        if (bottomSheetView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.bottomSheet)));
        }
        LinearLayout bottomSheet = (LinearLayout) bottomSheetView;
        AppCompatImageView bottomSheetToggle = (AppCompatImageView) ViewBindings.findChildViewById(bottomSheetView, R.id.settings_bottom_sheet_toggle);
        if (bottomSheetToggle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(bottomSheetView.getResources().getResourceName(R.id.settings_bottom_sheet_toggle)));
        }
        LinearLayout groupHomescreen = (LinearLayout) ViewBindings.findChildViewById(bottomSheetView, R.id.settings_group_homescreen);
        if (groupHomescreen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(bottomSheetView.getResources().getResourceName(R.id.settings_group_homescreen)));
        }
        LinearLayout groupNotification = (LinearLayout) ViewBindings.findChildViewById(bottomSheetView, R.id.settings_group_notification);
        if (groupNotification == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(bottomSheetView.getResources().getResourceName(R.id.settings_group_notification)));
        }
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(bottomSheetView, R.id.settings_tab_layout);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(bottomSheetView.getResources().getResourceName(R.id.settings_tab_layout)));
        }
        Switch switchHomescreenCurrencies = (Switch) ViewBindings.findChildViewById(bottomSheetView, R.id.switch_homescreen_currencies);
        if (switchHomescreenCurrencies == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(bottomSheetView.getResources().getResourceName(R.id.switch_homescreen_currencies)));
        }
        Switch switchHomescreenExternal = (Switch) ViewBindings.findChildViewById(bottomSheetView, R.id.switch_homescreen_external);
        if (switchHomescreenExternal == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(bottomSheetView.getResources().getResourceName(R.id.switch_homescreen_external)));
        }
        Switch switchHomescreenSearchField = (Switch) ViewBindings.findChildViewById(bottomSheetView, R.id.switch_homescreen_search_field);
        if (switchHomescreenSearchField == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(bottomSheetView.getResources().getResourceName(R.id.switch_homescreen_search_field)));
        }
        Switch switchNotifCurrencies = (Switch) ViewBindings.findChildViewById(bottomSheetView, R.id.switch_notif_currencies);
        if (switchNotifCurrencies == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(bottomSheetView.getResources().getResourceName(R.id.switch_notif_currencies)));
        }
        Switch switchNotifExternal = (Switch) ViewBindings.findChildViewById(bottomSheetView, R.id.switch_notif_external);
        if (switchNotifExternal == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(bottomSheetView.getResources().getResourceName(R.id.switch_notif_external)));
        }
        Switch switchNotifWeather = (Switch) ViewBindings.findChildViewById(bottomSheetView, R.id.switch_notif_weather);
        if (switchNotifWeather == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(bottomSheetView.getResources().getResourceName(R.id.switch_notif_weather)));
        }
        // Views inside the bottom sheet are looked up under the sheet, and the remaining views
        // under the root. The sheet layout is passed as both of the first two constructor
        // arguments.
        TabSettingsBinding bottomSheetBinding = new TabSettingsBinding(bottomSheet, bottomSheet, bottomSheetToggle, groupHomescreen, groupNotification,
                tabLayout, switchHomescreenCurrencies, switchHomescreenExternal, switchHomescreenSearchField, switchNotifCurrencies, switchNotifExternal, switchNotifWeather);
        AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.settings_back);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.settings_back)));
        }
        LinearLayout citySelect = (LinearLayout) ViewBindings.findChildViewById(root, R.id.settings_city_select);
        if (citySelect == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.settings_city_select)));
        }
        ProgressBar citySelectLoading = (ProgressBar) ViewBindings.findChildViewById(root, R.id.settings_city_select_loading);
        if (citySelectLoading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.settings_city_select_loading)));
        }
        AppCompatTextView citySelectText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.settings_city_select_text);
        if (citySelectText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.settings_city_select_text)));
        }
        FrameLayout mainButton = (FrameLayout) ViewBindings.findChildViewById(root, R.id.settings_main_button);
        if (mainButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.settings_main_button)));
        }
        TextView mainButtonText = (TextView) ViewBindings.findChildViewById(root, R.id.settings_main_button_text);
        if (mainButtonText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.settings_main_button_text)));
        }
        ViewPager2 settingsViewPager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.settings_view_pager);
        if (settingsViewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.settings_view_pager)));
        }
        // The cast requires the layout's top element to be a FrameLayout; otherwise it throws
        // ClassCastException.
        FrameLayout rootLayout = (FrameLayout) root;
        this.binding = new ViewPagerBinding(rootLayout, bottomSheetBinding, backButton, citySelect, citySelectLoading, citySelectText, mainButton,
                mainButtonText, settingsViewPager);
        setContentView(rootLayout);
        WidgetComponent factoryComponent = WidgetHolder.component;
        Intrinsics.checkNotNull(factoryComponent);
        WidgetComponentProvider widgetComponentProvider = new WidgetComponentProvider(factoryComponent);
        ViewModelFactory viewModelFactory = new ViewModelFactory(widgetComponentProvider);
        // A ViewModelProvider scoped to this activity returns the same model across configuration
        // changes, so the factory builds a new one only on first creation.
        ViewModel createdViewModel = new ViewModelProvider(this, viewModelFactory).get(SearchWidgetSettingsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(createdViewModel, "ViewModelProvider(\n     \u2026ngsViewModel::class.java)");
        SearchWidgetSettingsViewModel settingsViewModel = (SearchWidgetSettingsViewModel) createdViewModel;
        this.viewModel = settingsViewModel;
        // restored is 1 when the activity is recreated from saved state. The analytics below run
        // only when it is 0, so a recreation such as a rotation does not log the opening again.
        int restored = 1;
        if (bundle == null) {
            restored = 0;
        }
        String stringExtra = getIntent().getStringExtra("extra_from");
        if (restored == 0) {
            boolean fromNotification = Intrinsics.areEqual(stringExtra, "Notification");
            // Only the Notification and Launcher sources log Settings_Action, each with its
            // matching WidgetType parameter; any other source skips this event.
            if (fromNotification || Intrinsics.areEqual(stringExtra, "Launcher")) {
                if (fromNotification) {
                    AnalyticsLogger analyticsLogger = settingsViewModel.analyticsHandler;
                    WidgetType widgetType = WidgetType.NOTIFICATION;
                    Objects.requireNonNull(analyticsLogger);
                    Intrinsics.checkNotNullParameter(widgetType, "widgetType");
                    analyticsLogger.logEvent("Settings_Action", widgetType.toAnalyticsParam());
                } else {
                    AnalyticsLogger launcherLogger = settingsViewModel.analyticsHandler;
                    WidgetType launcherType = WidgetType.LAUNCHER;
                    Objects.requireNonNull(launcherLogger);
                    Intrinsics.checkNotNullParameter(launcherType, "widgetType");
                    launcherLogger.logEvent("Settings_Action", launcherType.toAnalyticsParam());
                }
            }
            AnalyticsLogger openedLogger = settingsViewModel.analyticsHandler;
            Objects.requireNonNull(openedLogger);
            Pair[] fromPairs = new Pair[1];
            // Example: with no extra_from, the screen logs only Settings_Opened with From=Unknown.
            // With extra_from "Notification", it logs Settings_Action for NOTIFICATION, then
            // Settings_Opened with From=Notification.
            if (stringExtra == null) {
                stringExtra = "Unknown";
            }
            fromPairs[0] = new Pair<>("From", stringExtra);
            openedLogger.logEvent("Settings_Opened", fromPairs);
        }
        // Read here, before TabsAdapter is created below; the adapter checks onlyHome each time it
        // counts pages.
        this.onlyHome = getIntent().getBooleanExtra("only_home", false);
        SearchWidgetSettingsViewModel stateViewModel = this.viewModel;
        if (stateViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Each observer is tied to this activity's lifecycle, so it gets updates only while the
        // activity is started and is removed on destroy. Each SettingsObserver receives a distinct
        // index, 0 to 3, one per stream.
        stateViewModel.state.observe(this, new SettingsObserver(this, 0));
        SearchWidgetSettingsViewModel toastViewModel = this.viewModel;
        if (toastViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        toastViewModel.toast.observe(this, new SettingsObserver(this, 1));
        SearchWidgetSettingsViewModel cityViewModel = this.viewModel;
        if (cityViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        cityViewModel.cityName.observe(this, new SettingsObserver(this, 2));
        SearchWidgetSettingsViewModel refreshViewModel = this.viewModel;
        if (refreshViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        refreshViewModel.refresh.observe(this, new SettingsObserver(this, 3));
        ViewPagerBinding viewPagerBinding = this.binding;
        if (viewPagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabSettingsBinding tabSettingsBinding = viewPagerBinding.header;
        // State 3 is STATE_EXPANDED and 4 is STATE_COLLAPSED, so the sheet starts expanded in
        // portrait and collapsed otherwise. The toggle icon then shows a down arrow when expanded
        // and an up arrow when collapsed. BottomSheetStateListener receives the later state
        // changes.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(tabSettingsBinding.sheet);
        behavior.addBottomSheetCallback(new BottomSheetStateListener(viewPagerBinding));
        behavior.setState(ContextUtilsKt.isPortrait(this) ? 3 : 4);
        tabSettingsBinding.icon.setImageResource(behavior.getState() == 3 ? R.drawable.searchwidget_ic_settings_arrow_down : R.drawable.searchwidget_ic_settings_arrow_up);
        tabSettingsBinding.icon.setOnClickListener(new ClickHandler(behavior));
        ViewPagerBinding pagerBinding = this.binding;
        if (pagerBinding != null) {
            ViewPager2 viewPager = pagerBinding.pager;
            viewPager.registerOnPageChangeCallback(new PageChangeCallback(this));
            pagerBinding.pager.setAdapter(new TabsAdapter());
            // TabLayoutMediator.attach requires the pager to have an adapter already, so it must
            // follow setAdapter; each tab's title is looked up in Tab by position.
            new TabLayoutMediator(pagerBinding.header.tabs, pagerBinding.pager, (tab, position) -> tab.setText(Tab.values()[position].getTabTitle())).attach();
            Intent intent = getIntent();
            // Unlike the analytics above, this runs on every creation, including recreation. With
            // onlyHome the pager has one page, and ViewPager2 clamps the requested index 1 down to
            // 0.
            if (Intrinsics.areEqual(intent != null ? intent.getStringExtra("extra_from") : null, "Notification")) {
                pagerBinding.pager.setCurrentItem(Tab.NOTIFICATION.ordinal(), true);
            }
            ViewPagerBinding switchesBinding = this.binding;
            if (switchesBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TabSettingsBinding switches = switchesBinding.header;
            // Every switch is given its checked state from this single WidgetPrefs read before its
            // listener is attached, so the initial setChecked fires no change event. Each
            // SettingsCheckedListener gets its own index, 0 to 5.
            WidgetPrefs settingsState = getSettingsState();
            Switch currenciesSwitch = switches.homescreenCurrencies;
            currenciesSwitch.setChecked(settingsState.isHomescreenCurrenciesShown());
            currenciesSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 0));
            Switch searchFieldSwitch = switches.homescreenSearchField;
            WidgetComponent searchComponent = WidgetHolder.component;
            Intrinsics.checkNotNull(searchComponent);
            ExternalWidgetState searchState = searchComponent.widgetStateStore;
            // The search-field switch is VISIBLE (0) only when the external widget state exists
            // and reports the field available; otherwise it is GONE (8).
            searchFieldSwitch.setVisibility((searchState != null ? searchState.isSearchFieldAvailable() : false) ? 0 : 8);
            searchFieldSwitch.setChecked(settingsState.isHomescreenSearchFieldViewShown());
            searchFieldSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 1));
            setSwitchIcon(searchFieldSwitch, R.drawable.searchwidget_ic_settings_search);
            WidgetComponent externalComponent = WidgetHolder.component;
            Intrinsics.checkNotNull(externalComponent);
            ExternalWidgetState externalWidgetState = externalComponent.widgetStateStore;
            ExternalSettingsItem settingsItem = externalWidgetState != null ? externalWidgetState.getSettingsItem() : null;
            // With no external settings item, the homescreen external switch keeps whatever state
            // the layout gives it.
            if (settingsItem != null) {
                // When the item's title string is "from_news", no switch is shown; instead the
                // external section is turned on in the view model and in the homescreen preview.
                // Any other title fills the homescreen external switch with that title, an
                // optional icon and the saved checked state, and makes it visible.
                if (Intrinsics.areEqual(getString(settingsItem.title), "from_news")) {
                    SearchWidgetSettingsViewModel externalViewModel = this.viewModel;
                    if (externalViewModel != null) {
                        externalViewModel.setShowHomescreenExternal(true);
                        SettingsWidgetView settingsWidgetView = this.homescreenPreview;
                        // homescreenPreview stays null until the pager creates the homescreen
                        // page; while it is null, only the view model is updated.
                        if (settingsWidgetView != null) {
                            ((ConfigurableHomescreenWidget) settingsWidgetView.content).setExternalVisibility(true);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Switch externalSwitch = switches.homescreenExternal;
                    externalSwitch.setText(settingsItem.title);
                    Integer icon = settingsItem.icon;
                    if (icon != null) {
                        setSwitchIcon(externalSwitch, icon.intValue());
                    }
                    externalSwitch.setVisibility(0);
                    externalSwitch.setChecked(settingsState.isHomescreenExternalAvailable());
                    externalSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 2));
                }
            }
            switches.notifCurrencies.setChecked(settingsState.isNotifCurrenciesShown());
            switches.notifCurrencies.setOnCheckedChangeListener(new SettingsCheckedListener(this, 3));
            switches.notifWeather.setChecked(settingsState.isNotifWeatherShown());
            switches.notifWeather.setOnCheckedChangeListener(new SettingsCheckedListener(this, 4));
            WidgetComponent notifComponent = WidgetHolder.component;
            Intrinsics.checkNotNull(notifComponent);
            // The notification external switch is set up from a separate source, the component's
            // settings provider; with no provider or no item, the switch is left untouched.
            ExternalViewProvider externalViewProvider = notifComponent.settings;
            ExternalSettingsItem notifSettingsItem = externalViewProvider != null ? externalViewProvider.getSettingsItem() : null;
            if (notifSettingsItem != null) {
                Switch notifExternalSwitch = switches.notifExternal;
                notifExternalSwitch.setText(notifSettingsItem.title);
                Integer notifIcon = notifSettingsItem.icon;
                if (notifIcon != null) {
                    setSwitchIcon(notifExternalSwitch, notifIcon.intValue());
                }
                notifExternalSwitch.setVisibility(0);
                notifExternalSwitch.setChecked(settingsState.isExternalAvailable());
                notifExternalSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 5));
            }
            ViewPagerBinding clicksBinding = this.binding;
            if (clicksBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // All three click listeners use SettingsClickListener, with indices 0 to 2 for the
            // content container, the close button and the buttons layout.
            clicksBinding.contentContainer.setOnClickListener(new SettingsClickListener(this, 0));
            clicksBinding.closeButton.setOnClickListener(new SettingsClickListener(this, 1));
            clicksBinding.buttonsLayout.setOnClickListener(new SettingsClickListener(this, 2));
            // Posting to the sheet defers SwitchRunnable to a later main-thread message, after
            // onCreate has returned and the sheet is attached.
            clicksBinding.header.sheet.post(new SwitchRunnable(clicksBinding, this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a relaunch with action_pin_app_widget_success by showing the custom toast saying
        // the homescreen widget was added; other intents are ignored. setIntent is not called, so
        // getIntent still returns the launch intent.
        if (intent != null && Intrinsics.areEqual(intent.getAction(), "action_pin_app_widget_success")) {
            Integer num = Integer.valueOf((int) R.drawable.searchwidget_ic_settings_added);
            Toast toast = new Toast(this);
            View inflate = View.inflate(this, R.layout.searchwidget_view_settings_toast, null);
            ((TextView) inflate.findViewById(R.id.toast_text)).setText((int) R.string.searchwidget_settings_toast_homescreen_added);
            // num is a fixed resource id and never null, so the icon is always set and always
            // visible.
            if (num != null) {
                AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.toast_icon);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "it.toast_icon");
                appCompatImageView.setImageResource(num.intValue());
            }
            AppCompatImageView iconView = (AppCompatImageView) inflate.findViewById(R.id.toast_icon);
            Intrinsics.checkNotNullExpressionValue(iconView, "it.toast_icon");
            iconView.setVisibility(num != null ? 0 : 8);
            toast.setView(inflate);
            // Duration 0 is Toast.LENGTH_SHORT.
            toast.setDuration(0);
            toast.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SearchWidgetSettingsViewModel searchWidgetSettingsViewModel = this.viewModel;
        if (searchWidgetSettingsViewModel != null) {
            // Runs on every return to the foreground, so the model's state is refreshed even when
            // the activity was only paused.
            searchWidgetSettingsViewModel.updateState();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        SearchWidgetSettingsViewModel searchWidgetSettingsViewModel = this.viewModel;
        if (searchWidgetSettingsViewModel != null) {
            // Reloads the selected city on every start, not only at creation; onPermissionGranted
            // triggers the same reload after a grant.
            searchWidgetSettingsViewModel.loadSelectedCity();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        SearchWidgetSettingsViewModel searchWidgetSettingsViewModel = this.viewModel;
        if (searchWidgetSettingsViewModel != null) {
            // Reports the state of both widget types, notification first, each time the screen
            // stops.
            searchWidgetSettingsViewModel.analyticsHandler.sendWidgetState(WidgetType.NOTIFICATION);
            searchWidgetSettingsViewModel.analyticsHandler.sendWidgetState(WidgetType.LAUNCHER);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Builds a short custom toast from toastMessage. The text is always set; the icon is set and
     * shown only when icon is non-null, and otherwise the icon view is GONE. A null message throws
     * NullPointerException.
     */
    public final void showToast(ToastMessage toastMessage) {
        Objects.requireNonNull(toastMessage);
        Intrinsics.checkNotNullParameter(this, "context");
        Toast toast = new Toast(this);
        View inflate = View.inflate(this, R.layout.searchwidget_view_settings_toast, null);
        ((TextView) inflate.findViewById(R.id.toast_text)).setText(toastMessage.text);
        Integer num = toastMessage.icon;
        if (num != null) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.toast_icon);
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "it.toast_icon");
            appCompatImageView.setImageResource(num.intValue());
        }
        AppCompatImageView iconView = (AppCompatImageView) inflate.findViewById(R.id.toast_icon);
        Intrinsics.checkNotNullExpressionValue(iconView, "it.toast_icon");
        iconView.setVisibility(toastMessage.icon != null ? 0 : 8);
        toast.setView(inflate);
        toast.setDuration(0);
        toast.show();
    }

    /**
     * Switches the bottom sheet between the homescreen and notification switch groups and
     * recolours the header to match. For homescreen, the close button drawable is tinted
     * black_alpha_60, and the title text and its compound drawables black; otherwise all of them
     * are white. The colours are resource ids resolved against this context at each call.
     */
    public final void updateSectionColors(boolean homescreen) {
        ViewPagerBinding viewPagerBinding = this.binding;
        if (viewPagerBinding != null) {
            TabSettingsBinding tabSettingsBinding = viewPagerBinding.header;
            tabSettingsBinding.homescreenGroup.setVisibility(homescreen ? 0 : 8);
            View view = tabSettingsBinding.notificationGroup;
            Intrinsics.checkNotNullExpressionValue(view, "bottomSheet.settingsGroupNotification");
            view.setVisibility(homescreen ? 8 : 0);
            Pair<Integer, Integer> colors = homescreen ? new Pair<>(Integer.valueOf((int) R.color.searchwidget_black_alpha_60), Integer.valueOf((int) R.color.searchwidget_black)) : new Pair<>(Integer.valueOf((int) R.color.searchwidget_white), Integer.valueOf((int) R.color.searchwidget_white));
            int iconColor = colors.getFirst().intValue();
            int textColor = colors.getSecond().intValue();
            Drawable drawable = viewPagerBinding.closeButton.getDrawable();
            // A close button without a drawable is skipped instead of failing.
            if (drawable != null) {
                drawable.setTint(ContextUtilsKt.resolveColor(this, iconColor));
            }
            viewPagerBinding.titleView.setTextColor(ContextUtilsKt.resolveColor(this, textColor));
            Drawable[] compoundDrawables = viewPagerBinding.titleView.getCompoundDrawables();
            Intrinsics.checkNotNullExpressionValue(compoundDrawables, "settingsCitySelectText.compoundDrawables");
            // getCompoundDrawables returns four slots, any of which can be empty; filterNotNull
            // drops the empty ones, so only the drawables that are present are tinted.
            Iterator iterator = ArraysKt.filterNotNull(compoundDrawables).iterator();
            while (iterator.hasNext()) {
                ((Drawable) iterator.next()).setTint(ContextUtilsKt.resolveColor(this, textColor));
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Returns the WidgetPrefs session from the shared component. onCreate calls it once and seeds
     * every switch from that one result.
     */
    public final WidgetPrefs getSettingsState() {
        return this.settingsConfig.getSession();
    }
}
