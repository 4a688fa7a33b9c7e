/*
 * Shows the settings screen and connects three presenters to it: one loads the
 * SettingsActivityModel list, one sends analytic events and one switches the debug API. onCreate
 * injects them through a Dagger component, registers each with the lifecycle and attaches
 * observers. It also listens for a local recreate broadcast and starts the first settings load.
 * Subclasses get the loaded settings by overriding onSettingsLoaded and send events through
 * getAnalyticsManager or getAnalyticsPresenter. Errors from all three presenters are only printed.
 */
package ru.pelraro.mailnews.arch.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.R;
import ru.pelraro.mailnews.arch.di.DaggerSettingsComponent;
import ru.pelraro.mailnews.arch.di.modules.ActivityModule;
import ru.pelraro.mailnews.arch.di.modules.AnalyticsPresenterModule;
import ru.pelraro.mailnews.arch.di.modules.DebugApiModule;
import ru.pelraro.mailnews.arch.di.modules.SettingsModule;
import ru.pelraro.mailnews.arch.di.modules.SettingsPresenterModule;
import ru.pelraro.mailnews.arch.models.AnalyticEvent;
import ru.pelraro.mailnews.arch.models.SettingsActivityModel;
import ru.pelraro.mailnews.arch.models.Status;
import ru.pelraro.mailnews.arch.ui.activities.delegates.Injector;
import ru.pelraro.mailnews.arch.ui.activities.delegates.SettingsHost;
import ru.pelraro.mailnews.arch.ui.activities.delegates.ThemeHost;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;

public class SettingsActivity extends AppCompatActivity implements ThemeHost.ThemeHostListener, SettingsHost.SettingsHostListener {
    @Inject
    Injector<ThemeHost.ThemeHostListener> themeInjector;

    @Inject
    Injector<SettingsHost.SettingsHostListener> settingsInjector;

    @Inject
    AnalyticsPresenter<AnalyticEvent, List<Status>> analyticsPresenter;

    @Inject
    AnalyticsPresenter<Void, List<SettingsActivityModel>> settingsPresenter;

    @Inject
    @Named("DEBUG_API")
    AnalyticsPresenter<Boolean, List<Status>> debugPresenter;

    /**
     * Any local broadcast with the RECREATE action rebuilds this activity. The receiver is
     * registered in onCreate and unregistered in onDestroy, so a destroyed activity does not
     * remain a receiver.
     */
    private BroadcastReceiver recreateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            recreate();
        }
    };

    /**
     * Has to run after setContentView because it looks up the toolbar in the inflated layout; it
     * sets the title and the Up arrow.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_settings);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Wraps the flag in a one-element list, which is the input form debugPresenter.load takes.
     */
    protected void setDebugApiEnabled(boolean enabled) {
        debugPresenter.load(Collections.singletonList(enabled));
    }

    @Override
    public void applyTheme(int themeResource) {
        setTheme(themeResource);
    }

    @Override
    public int getNightThemeRes() {
        return R.style.MailNews_Activity_ActionBar_Night;
    }

    @Override
    public int getDayThemeRes() {
        return R.style.MailNews_Activity_ActionBar;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection and both inject calls happen before super.onCreate, so a theme chosen through
        // applyTheme is in place before the layout is inflated.
        DaggerSettingsComponent.Builder builder = DaggerSettingsComponent.builder();
        builder.activityModule(new ActivityModule(this));
        builder.settingsModule(new SettingsModule());
        builder.appComponent(((MailNewsApplication) getApplicationContext()).getComponent());
        builder.settingsPresenterModule(new SettingsPresenterModule());
        builder.analyticsPresenterModule(new AnalyticsPresenterModule());
        builder.debugApiModule(new DebugApiModule());
        builder.build().inject(this);

        themeInjector.inject(this);
        // Paired with the release call in onDestroy; between the two calls this activity serves as
        // the SettingsHost listener.
        settingsInjector.inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        // Each presenter joins the lifecycle before its observer is attached and before the first
        // load at the end of onCreate.
        getLifecycle().addObserver(settingsPresenter);
        getLifecycle().addObserver(analyticsPresenter);
        getLifecycle().addObserver(debugPresenter);

        settingsPresenter.observe(this, this::onSettingsLoaded, Throwable::printStackTrace);
        analyticsPresenter.observe(this, this::onStatusesLoaded, Throwable::printStackTrace);
        // Reload the settings once the debug API switch has been applied
        debugPresenter.observe(this, settings -> settingsPresenter.load(Collections.emptyList()), Throwable::printStackTrace);

        IntentFilter recreateFilter = new IntentFilter("ru.pelraro.mailnews.actions.RECREATE");
        LocalBroadcastManager.getInstance(this).registerReceiver(recreateReceiver, recreateFilter);

        // The settings presenter takes Void input, so an empty list triggers the load.
        settingsPresenter.load(Collections.emptyList());

        setupToolbar();
    }

    /**
     * Empty hook that subclasses override to show the loaded settings list.
     */
    protected void onSettingsLoaded(List<SettingsActivityModel> settingsActivityModels) {}

    /** Where subclasses send their analytic events: the screen's analytics presenter. */
    protected AnalyticsPresenter<AnalyticEvent, List<Status>> getAnalyticsManager() {
        return analyticsPresenter;
    }

    /**
     * Statuses returned for analytic events are received and ignored.
     */
    private void onStatusesLoaded(List<Status> statuses) {}

    @Override
    protected void onDestroy() {
        // Releasing both injectors and unregistering the receiver here mirror the inject and
        // register calls in onCreate.
        super.onDestroy();

        themeInjector.release(this);
        settingsInjector.release(this);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(recreateReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            // Up closes the screen without calling setResult.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the same presenter as getAnalyticsManager.
     */
    protected AnalyticsPresenter<AnalyticEvent, List<Status>> getAnalyticsPresenter() {
        return analyticsPresenter;
    }

    @Override
    public void setOrientation(int orientation) {
        setRequestedOrientation(orientation);
    }
}
