/*
 * Builds a settings screen with four switches and two widget previews. onCreate inflates the
 * layout and fills its switch container with four lazily built switches. It adds both preview
 * roots to the preview container and binds the view model's four LiveData flags to callbacks
 * through lifecycle-bound observers. Toolbar and switch clicks go to ToggleClickListener with
 * distinct indexes, and updateVisibility ties each preview to its switch. The lazy preview views
 * read binding without a check, so they must not be touched before onCreate assigns it, while the
 * permission launcher is set up earlier, in the constructor.
 */
package ru.pelraro.mailnews.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;

import ui.binding.ConstraintBinding;

import bs.c_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import news.ui.ShareDialogHelper;

import f.g_2;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.notifications.NotificationPermission;

import app.migrate.ObserverCallback;

import app.permission.PermissionRequester;

import ru.pelraro.mailnews.R;

import app.settings.CurrencySwitchCallback;
import app.settings.AlvoTecSettingsViewModel;
import app.settings.AlvoTecSwitchCallback;
import app.settings.SearchWidgetSwitchCallback;
import app.settings.ToggleClickListener;
import app.settings.WeatherSwitchCallback;

import app.news.widget.WidgetComponents;

import app.newssearch.NewsSearchNotificationHolder;
import app.newssearch.AlvoTecNotificationView;

public final class AlvoTecSettingsActivity extends g_2 {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned once in onCreate and null before that. The preview initializers dereference it
     * directly, so reading a preview earlier throws a NullPointerException.
     */
    public ConstraintBinding binding;
    /**
     * Each switch Lazy uses the default synchronized mode, so createSwitcher runs once per switch
     * and its getter always returns that one instance, the same one onCreate adds to the container
     * and updateVisibility reads.
     */
    public final Lazy mainSwitcher$delegate = LazyKt.lazy(new MainSwitcherInit());
    public final Lazy currenciesSwitcher$delegate = LazyKt.lazy(new CurrenciesSwitcherInit());
    /**
     * Built on the first getPreviewView call. That call also resolves WidgetComponents through
     * previewStore$delegate if it was not resolved yet.
     */
    public final Lazy previewView$delegate = LazyKt.lazy(new PreviewViewInit());
    public final Lazy previewPresenter$delegate = LazyKt.lazy(new PreviewPresenterInit());
    public final Lazy previewStore$delegate;
    public final Lazy searchSwitcher$delegate = LazyKt.lazy(new SearchSwitcherInit());
    public final Lazy viewModel$delegate;
    public final Lazy weatherSwitcher$delegate = LazyKt.lazy(new WeatherSwitcherInit());
    public final Lazy notificationHelper$delegate;
    public final Lazy notificationChecker$delegate;
    /**
     * Registered while the activity is being constructed, with ShowNotificationSettings and
     * ClearPendingCallback handed to PermissionRequester as its callbacks.
     */
    public final ActivityResultLauncher<String> permissionRequest;
    // Run and cleared by the permission launcher's result callback.
    public Function0<Unit> pendingCallback;

    /**
     * The currencies and weather switches pass indented = true, so their start padding is
     * widget_settings_switchers_margin_start. The search and main switches pass false and use
     * settings_padding_horizontal like every other edge.
     */
    final class CurrenciesSwitcherInit extends Lambda<SwitchMaterial> implements Function0<SwitchMaterial> {
        CurrenciesSwitcherInit() {
            super(0);
        }

        @Override
        public final SwitchMaterial invoke() {
            return AlvoTecSettingsActivity.this.createSwitcher(R.string.widget_currencies_switcher, true);
        }
    }

    final class MainSwitcherInit extends Lambda<SwitchMaterial> implements Function0<SwitchMaterial> {
        MainSwitcherInit() {
            super(0);
        }

        @Override
        public final SwitchMaterial invoke() {
            return AlvoTecSettingsActivity.this.createSwitcher(R.string.widget_main_switcher, false);
        }
    }

    final class PreviewViewInit extends Lambda<AlvoTecNotificationView> implements Function0<AlvoTecNotificationView> {
        PreviewViewInit() {
            super(0);
        }

        @Override
        public final AlvoTecNotificationView invoke() {
            // WidgetComponents supplies both the context and the settings that decide the
            // preview's initial root, weather and currencies visibility.
            WidgetComponents widgetComponents = (WidgetComponents) AlvoTecSettingsActivity.this.previewStore$delegate.getValue();
            ConstraintBinding constraintBinding = AlvoTecSettingsActivity.this.binding;
            // leadingIcon, cast to LinearLayoutCompat, is the container onCreate later adds both
            // preview roots to. Reading it here throws if binding is still null.
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) constraintBinding.leadingIcon;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.previewContainer");
            Objects.requireNonNull(widgetComponents);
            Intrinsics.checkNotNullParameter(linearLayoutCompat, "container");
            AlvoTecNotificationView alvoTecNotificationView = new AlvoTecNotificationView(widgetComponents.context, linearLayoutCompat);
            // 0 is View.VISIBLE and 8 is View.GONE. This settings-based root visibility is
            // overwritten by the updateVisibility call in onCreate right after the root is added.
            alvoTecNotificationView.getRoot().setVisibility(widgetComponents.settings.isNewsNotifWidgetShown() ? 0 : 8);
            alvoTecNotificationView.setWeatherVisible(widgetComponents.settings.isNotifWeatherShown());
            alvoTecNotificationView.setCurrenciesVisible(widgetComponents.settings.isNotifCurrenciesShown());
            return alvoTecNotificationView;
        }
    }

    final class SearchSwitcherInit extends Lambda<SwitchMaterial> implements Function0<SwitchMaterial> {
        SearchSwitcherInit() {
            super(0);
        }

        @Override
        public final SwitchMaterial invoke() {
            return AlvoTecSettingsActivity.this.createSwitcher(R.string.widget_search_switcher, false);
        }
    }

    final class WeatherSwitcherInit extends Lambda<SwitchMaterial> implements Function0<SwitchMaterial> {
        WeatherSwitcherInit() {
            super(0);
        }

        @Override
        public final SwitchMaterial invoke() {
            return AlvoTecSettingsActivity.this.createSwitcher(R.string.widget_weather_switcher, true);
        }
    }

    public AlvoTecSettingsActivity() {
        new LinkedHashMap();
        // Passes the "opened from the notification widget" flag to the view model.
        final class ViewModelParametersInit extends Lambda implements Function0 {
            ViewModelParametersInit() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Kept inside the lambda because an Activity has no intent while its constructor
                // runs, so getIntent there would return null. Read at view-model creation, a
                // missing extra counts as false.
                return c_2.o(AlvoTecSettingsActivity.this.getIntent().getBooleanExtra("extra_is_from_notif_widget", false));
            }
        }
        final Function0 functions = new ViewModelParametersInit();
        // NONE does no locking. The view model is first read from onCreate on the main thread.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SettingsViewModelInitializer(this, null, null, functions));
        // SYNCHRONIZED runs each initializer at most once, even when two threads read the value at
        // the same moment.
        this.previewStore$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new WidgetComponentsInitializer(this, null, null));
        this.notificationHelper$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ShareDialogHelperInitializer(this, null, null));
        this.notificationChecker$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new NotificationPermissionInitializer(this, null, null));
        ShowNotificationSettings showNotificationSettings = new ShowNotificationSettings();
        ClearPendingCallback clearPendingCallback = new ClearPendingCallback();
        // Calling getNotificationChecker() here resolves the NotificationPermission during
        // construction, before the other injected values, which stay unresolved until first read.
        ActivityResultLauncher<String> activityResultLauncher = PermissionRequester.registerForActivity$default(getNotificationChecker(), this, null, showNotificationSettings, clearPendingCallback, 2, null);
        this.permissionRequest = activityResultLauncher;
    }

    /**
     * Returns an unattached switch, full width and wrap height (-1 and -2 are MATCH_PARENT and
     * WRAP_CONTENT). Start padding is the switchers start margin when indented and the horizontal
     * settings padding otherwise. End padding is always the horizontal settings padding, and top
     * and bottom both use the vertical margin. Text is 16sp in text_primary.
     */
    public final SwitchMaterial createSwitcher(int textResId, boolean indented) {
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(-1, -2);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.widget_settings_switchers_margin_vertical);
        int dimensionPixelSize2 = getResources().getDimensionPixelSize(indented ? R.dimen.widget_settings_switchers_margin_start : R.dimen.settings_padding_horizontal);
        int dimensionPixelSize3 = getResources().getDimensionPixelSize(R.dimen.settings_padding_horizontal);
        int color = ContextCompat.getColor(this, R.color.text_primary);
        SwitchMaterial switchMaterial = new SwitchMaterial(this, null);
        switchMaterial.setLayoutParams(layoutParams);
        switchMaterial.setPadding(dimensionPixelSize2, dimensionPixelSize, dimensionPixelSize3, dimensionPixelSize);
        switchMaterial.setText(getResources().getText(textResId));
        switchMaterial.setTextSize(16.0f);
        switchMaterial.setTextColor(color);
        return switchMaterial;
    }

    public final SwitchMaterial getCurrenciesSwitcher() {
        return (SwitchMaterial) this.currenciesSwitcher$delegate.getValue();
    }

    public final AlvoTecNotificationView getPreviewView() {
        return (AlvoTecNotificationView) this.previewView$delegate.getValue();
    }

    public final NewsSearchNotificationHolder getPreviewPresenter() {
        return (NewsSearchNotificationHolder) this.previewPresenter$delegate.getValue();
    }

    public final NotificationPermission getNotificationChecker() {
        return (NotificationPermission) this.notificationChecker$delegate.getValue();
    }

    public final SwitchMaterial getSearchSwitcher() {
        return (SwitchMaterial) this.searchSwitcher$delegate.getValue();
    }

    public final AlvoTecSettingsViewModel getViewModel() {
        return (AlvoTecSettingsViewModel) this.viewModel$delegate.getValue();
    }

    public final SwitchMaterial getWeatherSwitcher() {
        return (SwitchMaterial) this.weatherSwitcher$delegate.getValue();
    }

    public final SwitchMaterial getMainSwitcher() {
        return (SwitchMaterial) this.mainSwitcher$delegate.getValue();
    }

    /**
     * Reads the switches' checked state, not the view model. With both switches off, both previews
     * are shown; otherwise each preview follows its own switch, so at least one is always visible.
     * For example, search on and main off shows the presenter and hides the notification view.
     */
    public final void updateVisibility() {
        boolean searchChecked = getSearchSwitcher().isChecked();
        // With neither widget enabled, both previews are shown.
        if (!searchChecked && !getMainSwitcher().isChecked()) {
            getPreviewView().getRoot().setVisibility(0);
            getPreviewPresenter().getRoot().setVisibility(0);
            return;
        }
        getPreviewPresenter().getRoot().setVisibility(getSearchSwitcher().isChecked() ? 0 : 8);
        getPreviewView().getRoot().setVisibility(getMainSwitcher().isChecked() ? 0 : 8);
    }

    final class PreviewPresenterInit extends Lambda<NewsSearchNotificationHolder> implements Function0<NewsSearchNotificationHolder> {
        PreviewPresenterInit() {
            super(0);
        }

        @Override
        public final NewsSearchNotificationHolder invoke() {
            WidgetComponents widgetComponents = (WidgetComponents) AlvoTecSettingsActivity.this.previewStore$delegate.getValue();
            ConstraintBinding constraintBinding = AlvoTecSettingsActivity.this.binding;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) constraintBinding.leadingIcon;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.previewContainer");
            Objects.requireNonNull(widgetComponents);
            Intrinsics.checkNotNullParameter(linearLayoutCompat, "container");
            return new NewsSearchNotificationHolder(widgetComponents.context, linearLayoutCompat);
        }
    }

    final class ShowNotificationSettings extends Lambda<Unit> implements rs.a_2<Unit> {
        ShowNotificationSettings() {
            super(0);
        }

        /**
         * Passed to the permission requester. It opens a settings dialog through the injected
         * ShareDialogHelper with the notification-permission title and text, and resolves that
         * helper on its first run.
         */
        @Override
        public final Unit invoke() {
            ((ShareDialogHelper) AlvoTecSettingsActivity.this.notificationHelper$delegate.getValue()).showSettingsDialog(AlvoTecSettingsActivity.this, AlvoTecSettingsActivity.this.getString(R.string.notification_permission_title), AlvoTecSettingsActivity.this.getString(R.string.notification_permission_text));
            return Unit.INSTANCE;
        }
    }

    final class ClearPendingCallback extends Lambda<Unit> implements rs.a_2<Unit> {
        ClearPendingCallback() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            // Runs the stored callback and then clears the field, so any stored callback runs at
            // most once. With nothing stored, it only leaves the field null.
            Function0<Unit> pending = AlvoTecSettingsActivity.this.pendingCallback;
            if (pending != null) {
                pending.invoke();
            }
            AlvoTecSettingsActivity.this.pendingCallback = null;
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent, so the root is attached only by setContentView below.
        View view = LayoutInflater.from(this).inflate(R.layout.news_widget_activity_settings, null, false);
        // i always holds the ID being looked up, so a failed lookup falls through to the final
        // throw naming that view. For example, a layout without scrollView reports
        // R.id.scrollView.
        int i = R.id.previewContainer;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.previewContainer);
        if (linearLayoutCompat != null) {
            i = R.id.scrollView;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
            if (nestedScrollView != null) {
                i = R.id.switchersContainer;
                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.switchersContainer);
                if (linearLayoutCompat2 != null) {
                    i = R.id.toolbar;
                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (materialToolbar != null) {
                        // Built from the root, preview container, scroll view, switch container
                        // and toolbar. Later code casts the binding's leadingIcon, titleText and
                        // subtitleText fields to the preview container, switch container and
                        // toolbar types.
                        ConstraintBinding constraintBinding = new ConstraintBinding((ConstraintLayout) view, linearLayoutCompat, nestedScrollView, linearLayoutCompat2, materialToolbar);
                        this.binding = constraintBinding;
                        setContentView(constraintBinding.getLayout());
                        ConstraintBinding constraintBinding2 = this.binding;
                        if (constraintBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            constraintBinding2 = null;
                        }
                        LinearLayoutCompat switchersContainer = (LinearLayoutCompat) constraintBinding2.titleText;
                        // Clears any children the layout placed there, then adds the four switches
                        // in a fixed order: search, main, currencies, weather. These getter calls
                        // are what first create the switches.
                        switchersContainer.removeAllViews();
                        switchersContainer.addView(getSearchSwitcher());
                        switchersContainer.addView(getMainSwitcher());
                        switchersContainer.addView(getCurrenciesSwitcher());
                        switchersContainer.addView(getWeatherSwitcher());
                        // Observers are attached after the switches exist. Each observer is tied
                        // to this activity's lifecycle, so it receives the current value only once
                        // the activity starts and is removed on destroy.
                        LiveData liveData = getViewModel().alvoTecEnabled;
                        Intrinsics.checkNotNullParameter(liveData, "<this>");
                        final AlvoTecSwitchCallback alvoTecSwitchCallback = new AlvoTecSwitchCallback(this);
                        liveData.observe(this, new ObserverCallback(alvoTecSwitchCallback, 24));
                        LiveData liveData2 = getViewModel().searchWidgetEnabled;
                        Intrinsics.checkNotNullParameter(liveData2, "<this>");
                        final SearchWidgetSwitchCallback searchWidgetSwitchCallback = new SearchWidgetSwitchCallback(this);
                        liveData2.observe(this, new ObserverCallback(searchWidgetSwitchCallback, 25));
                        LiveData liveData3 = getViewModel().currencyEnabled;
                        Intrinsics.checkNotNullParameter(liveData3, "<this>");
                        final WeatherSwitchCallback weatherSwitchCallback = new WeatherSwitchCallback(this);
                        liveData3.observe(this, new ObserverCallback(weatherSwitchCallback, 26));
                        LiveData liveData4 = getViewModel().weatherEnabled;
                        Intrinsics.checkNotNullParameter(liveData4, "<this>");
                        final CurrencySwitchCallback currencySwitchCallback = new CurrencySwitchCallback(this);
                        liveData4.observe(this, new ObserverCallback(currencySwitchCallback, 27));
                        // Toolbar navigation clicks go to ToggleClickListener with index 0, and
                        // the four switches below use 1 to 4.
                        ConstraintBinding constraintBinding4 = this.binding;
                        if (constraintBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            constraintBinding4 = null;
                        }
                        ((MaterialToolbar) constraintBinding4.subtitleText).setNavigationOnClickListener(new ToggleClickListener(this, 0));
                        // The search preview is added before the main preview, so it comes first
                        // in the container. Building it here is safe from the binding check
                        // because binding is already set.
                        ConstraintBinding constraintBinding5 = this.binding;
                        if (constraintBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            constraintBinding5 = null;
                        }
                        ((LinearLayoutCompat) constraintBinding5.leadingIcon).addView(getPreviewPresenter().getRoot());
                        ConstraintBinding constraintBinding6 = this.binding;
                        if (constraintBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            constraintBinding6 = null;
                        }
                        ((LinearLayoutCompat) constraintBinding6.leadingIcon).addView(getPreviewView().getRoot());
                        // No LiveData value has reached the switches yet, because observers fire
                        // only after the activity starts. Both switches are therefore unchecked,
                        // and this first pass makes both previews visible.
                        updateVisibility();
                        // Click listeners are attached last, after the switches are in place and
                        // the first visibility pass has run.
                        getSearchSwitcher().setOnClickListener(new ToggleClickListener(this, 1));
                        getMainSwitcher().setOnClickListener(new ToggleClickListener(this, 2));
                        getWeatherSwitcher().setOnClickListener(new ToggleClickListener(this, 3));
                        getCurrenciesSwitcher().setOnClickListener(new ToggleClickListener(this, 4));
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
