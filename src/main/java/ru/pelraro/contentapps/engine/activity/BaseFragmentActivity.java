/*
 * Supplies behaviour shared by the screens built on it. onCreate runs the application initializer,
 * sets up an analytics presenter tied to the lifecycle, configures the tracker when one is
 * available, and restores two visibility flags from saved state. setSupportActionBar turns on the
 * up arrow when hasBackButton says so, and the home item then acts as back. setUiVisibility shows
 * or hides the action bar and swaps two window flags, and isNavigationVisible reads one of them
 * back. onSaveInstanceState stores that reading and the override flag under the keys onCreate
 * reads.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.analytics.c_2;

import java.util.Collections;
import java.util.List;

import ru.pelraro.activity.BaseFlurryFragmentActivity;
import ru.pelraro.contentapps.engine.utils.AppUtils;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.analytics.AnalyticsClient;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.models.PerformanceEvent;
import ru.pelraro.mailnews.arch.models.Status;
import ru.pelraro.mailnews.arch.usecases.SendEventsUseCase;
import ru.pelraro.mailnews.arch.ui.presenters.SimpleCloseableLiveDataPresenter;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;
import ru.pelraro.util.TrackerProvider;

public abstract class BaseFragmentActivity extends BaseFlurryFragmentActivity {
    private boolean navigationShown;
    private boolean overrideNativeUiVisibility;

    /**
     * Created in onCreate, so trackEvent cannot be used before then. Each call sends one event as
     * a single-item list.
     */
    private AnalyticsPresenter<PerformanceEvent, List<Status>> eventPresenter;

    /** The search key: the search screen the app registered (SupportActivityDelegate), if any. */
    public static void openSearch(android.app.Activity activity) {
        // Nothing happens when no search screen is registered.
        if (ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate.getSearchActivityClass() != null) {
            activity.startActivity(new Intent(activity, ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate.getSearchActivityClass()));
        }
    }

    /** Whether the screen needs the device's location (a city picker does); none by default. */
    public boolean isLocationRequired() {
        return false;
    }

    /** The screen's data load, for the screens that have one; none by default. */
    protected void loadData() {
    }

    /** Whether the screen's action bar shows the up arrow, which goes back; none by default. */
    public boolean hasBackButton() {
        return false;
    }

    public boolean isHomeAsUpEnabled() {
        return hasBackButton();
    }

    @Override
    public void setSupportActionBar(androidx.appcompat.widget.Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // Runs whenever a toolbar becomes the action bar, so a subclass returning true from
        // hasBackButton gets the up arrow without extra code. ActionBarActivityBase calls it from
        // its onCreate.
        if (getSupportActionBar() != null && isHomeAsUpEnabled()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /** The screen's own toolbar is its action bar. */
    public void setupToolbar(androidx.appcompat.widget.Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void trackEvent(PerformanceEvent event) {
        this.eventPresenter.load(Collections.singletonList(event));
    }

    public void setNavigationShown(boolean navigationShown) {
        this.navigationShown = navigationShown;
    }

    public void setOverrideNativeUiVisibility(boolean overrideNativeUiVisibility) {
        this.overrideNativeUiVisibility = overrideNativeUiVisibility;    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MailNewsApplication) getApplicationContext()).getComponent().initializer().initialize();

        // The presenter is added as a lifecycle observer and is then observed with this screen as
        // owner and no callbacks.
        this.eventPresenter = new SimpleCloseableLiveDataPresenter<>(new SendEventsUseCase(new AnalyticsClient(this, ((MailNewsApplication) getApplication()).getComponent().getPreferencesService())), null);
        getLifecycle().addObserver(eventPresenter);
        eventPresenter.observe(this, null, null);

        com.google.android.gms.analytics.e_2 tracker = TrackerProvider.getInstance().getTracker(this);
        // The tracker calls are skipped when the provider returns no tracker.
        if (tracker != null) {
            tracker.a(true);
            tracker.g(getLocalClassName());
            tracker.a(new c_2().a());
        }

        // Without saved state, both flags start false. The keys must match the ones written in
        // onSaveInstanceState.
        setOverrideNativeUiVisibility(savedInstanceState != null && savedInstanceState.getBoolean("is_override_native_ui_visibility", false));
        setNavigationShown(savedInstanceState != null && savedInstanceState.getBoolean("is_navigation_showd", false));
        AppUtils.onActivityCreated(this);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back only when the up arrow is enabled; otherwise the item goes on to the
        // superclass.
        if (item.getItemId() == android.R.id.home && isHomeAsUpEnabled()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // AppUtils is told of the resume before super.onResume, and the analytics call comes after
        // it.
        AppUtils.onActivityResumed(this);
        super.onResume();
        Analytics.trackActivityResumed(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The navigation value saved here is read from the window flag through
        // isNavigationVisible, not from the navigationShown field. onCreate restores it into that
        // field.
        outState.putBoolean("is_navigation_showd", isNavigationVisible());
        outState.putBoolean("is_override_native_ui_visibility", isOverrideNativeUiVisibility());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

    public boolean isNavigationVisible() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Visible means bit 1024 of the window flags is clear; setUiVisibility sets that bit when
        // hiding.
        if ((attributes.flags & 1024) == 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isNavigationLocked() {
        return false;
    }

    public boolean isNavigationShown() {
        return navigationShown;
    }

    /** False for screens without a toolbar (comments, sharing); screens with one return true. */
    public boolean isToolbarEnabled() {
        return false;
    }

    /** The name SideBarActionBar asks: back goes through onBackPressed only with a toolbar. */
    public boolean hasActionBar() {
        return isToolbarEnabled();
    }

    public boolean isOverrideNativeUiVisibility() {
        return overrideNativeUiVisibility;
    }

    public void setUiVisibility(boolean visibility, boolean override) {
        // The override value is recorded even without an action bar, but then the window flags
        // stay as they are and onUiVisibilityChanged is not called. Showing clears 1024 and adds
        // 2048, and hiding does the reverse, so exactly one of the two is set afterwards.
        setOverrideNativeUiVisibility(override);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            return;
        }
        if (visibility) {
            supportActionBar.show();
            getWindow().clearFlags(1024);
            getWindow().addFlags(2048);
        } else {
            supportActionBar.hide();
            getWindow().clearFlags(2048);
            getWindow().addFlags(1024);
        }
        onUiVisibilityChanged(visibility);
    }

    /**
     * Called after each visibility change that setUiVisibility makes; empty by default.
     */
    protected void onUiVisibilityChanged(boolean visible) {

    }

    /** Fills the screen's content once its layout is set; screens with their own content override. */
    protected void setupContent() {
    }

    /** A loader of the screen finished with the result; screens that start loaders override. */
    public void handleLoadFinished(androidx.loader.content.Loader<ru.pelraro.mailnews.arch.deprecated.Error> loader,
                                   ru.pelraro.mailnews.arch.deprecated.Error data) {
    }

    /** Back for a screen without an action bar: this screen closes. */
    public void navigateBack() {
        finish();
    }
}
