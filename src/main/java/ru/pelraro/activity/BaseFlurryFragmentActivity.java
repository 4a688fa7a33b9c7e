/*
 * Base activity that holds analytics events across its lifecycle and reacts to connectivity
 * changes. onCreate builds an analytics presenter tied to the lifecycle. It also restores events
 * saved under the FlurryEvent simple-name key and registers a connectivity receiver, which
 * onDestroy unregisters. Events queued with addPendingEvent are logged and removed on each
 * onResume, and any still queued when state is saved are written as bundles for the next onCreate
 * to read. onResume also reapplies the landscape preference, and subclasses react to network
 * recovery by overriding onNetworkAvailable.
 */
package ru.pelraro.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;

import gen.app.res.ui.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.deprecated.AnalyticsSink;
import ru.pelraro.mailnews.arch.deprecated.FlurryEvent;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.models.AnalyticEvent;
import ru.pelraro.mailnews.arch.models.Status;
import ru.pelraro.mailnews.arch.domain.EventDataSource;
import ru.pelraro.mailnews.arch.ui.presenters.SimpleLiveDataPresenter;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;

public abstract class BaseFlurryFragmentActivity extends AppCompatActivity implements AnalyticsSink {
    /** The analytics, crash-report and update services' ids that the app's start sets (Main, MailApp). */
    public static String flurryApiKey;
    public static String flurryKey;
    public static String crashReporter;
    public static String hockeyAppId;
    public static String updateProvider;

    /**
     * Created in onCreate, so addPendingEvent and onResume need onCreate to have run.
     */
    private List<FlurryEvent> pendingEvents;
    private ConnectivityReceiver connectivityReceiver;
    /**
     * Last applied landscape preference. Because it starts at true, a first resume with landscape
     * disabled switches to portrait, while a first resume with it enabled leaves the requested
     * orientation untouched.
     */
    private boolean autoOrientation = true;
    private AnalyticsPresenter<AnalyticEvent, List<Status>> eventPresenter;

    public void addPendingEvent(FlurryEvent event) {
        pendingEvents.add(event);
    }

    /**
     * Needs the presenter built in onCreate.
     */
    public void sendAnalyticEvents(List<AnalyticEvent> analyticEvents){
        eventPresenter.load(analyticEvents);
    }

    private class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast flagged as having no connectivity is ignored; any other connectivity
            // broadcast, including one without the extra, calls onNetworkAvailable.
            if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                return;
            }

            onNetworkAvailable();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ViewUtils.applyTheme(this);
        super.onCreate(savedInstanceState);

        eventPresenter = new SimpleLiveDataPresenter<>(new EventDataSource(((MailNewsApplication)getApplicationContext()).getComponent().getEventRepository()), null);
        getLifecycle().addObserver(eventPresenter);
        eventPresenter.observe(this, null, null);

        if (savedInstanceState != null) {
            final Parcelable[] list = savedInstanceState.getParcelableArray(FlurryEvent.class.getSimpleName());
            if (list != null) {
                pendingEvents = new ArrayList<>(list.length);
                for (final Parcelable parcelable : list) {
                    // Only Bundle entries are rebuilt into events; anything else in the saved
                    // array is dropped.
                    if (parcelable instanceof Bundle) {
                        pendingEvents.add(FlurryEvent.fromBundle((Bundle)parcelable));
                    }
                }
            }
        }
        // Covers both a fresh start and a saved state without the key, so pendingEvents is never
        // null once onCreate returns.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<FlurryEvent>();
        }

        connectivityReceiver = new ConnectivityReceiver();
        final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // A failure here is printed instead of thrown, so destruction still completes.
            unregisterReceiver(connectivityReceiver);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Orientation is only touched when rotation is supported and the landscape preference
        // differs from the last applied value; enabled asks for UNSPECIFIED, disabled forces
        // PORTRAIT.
        if(((MailNewsApplication)getApplicationContext()).getComponent().getPreferencesService().isRotationSupported()) {
            if (((MailNewsApplication)getApplicationContext()).getComponent().getPreferencesService().isLandscapeEnabled() != autoOrientation) {
                autoOrientation = ((MailNewsApplication)getApplicationContext()).getComponent().getPreferencesService().isLandscapeEnabled();
                setRequestedOrientation(autoOrientation ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        // Drains from the tail, so events are logged newest first: A, B, C added in that order are
        // logged C, B, A, and the list ends empty.
        while (!pendingEvents.isEmpty()) {
            Analytics.logEvent(this, pendingEvents.remove(pendingEvents.size() - 1));
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Nothing is written for an empty queue; onCreate then finds no key and starts a new list.
        if (pendingEvents.size() > 0) {
            final Parcelable[] pasrcels = new Parcelable[pendingEvents.size()];
            for (int i = 0; i < pendingEvents.size(); i++) {
                pasrcels[i] = FlurryEvent.toBundle(pendingEvents.get(i));
            }
            outState.putParcelableArray(FlurryEvent.class.getSimpleName(), pasrcels);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Empty here; overrides must call super.
     */
    @CallSuper
    public void onNetworkAvailable() {
    }

    /**
     * Builds a NightModeOnOff event whose keys list names its two params in order; for example
     * (true, "menu") gives status "on" and from "menu".
     */
    public FlurryEvent createNightModeEvent(boolean status, String from){
        Bundle flurryParams = new Bundle();
        flurryParams.putString("status", status?"on":"off");
        flurryParams.putString("from", from);
        ArrayList<String> keys = new ArrayList<>();
        keys.add("status");
        keys.add("from");

        final FlurryEvent.Builder builder = FlurryEvent.builder();
        builder.setName("NightModeOnOff");
        builder.setParams(flurryParams);
        builder.setKeys(keys);
        return builder.build();
    }

    /** A list's header item was swiped away; screens that react to it override this. */
    public void onItemDismissed() {
    }
}
