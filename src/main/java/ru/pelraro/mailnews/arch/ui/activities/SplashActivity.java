/*
 * Runs the launch sequence: it builds a dependency component, reports launch analytics, works out
 * the user's city, then walks a fixed chain of presenter calls before opening the content or main
 * screen and finishing. Each step's result observer and error observer both start the next step,
 * so a failed request skips only its own work. City detection branches to a stored city, the
 * device location, a permission request or a region picker, and every branch rejoins at
 * loadCitiesStatus. The chain starts only on a fresh launch, not on recreation from saved state.
 */
package ru.pelraro.mailnews.arch.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;

import dagger.Lazy;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.pelraro.ads.mediation.AdMediationManager;
import ru.pelraro.ads.mediation.utils.PreferencesTools;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.NotificationResources;
import ru.pelraro.mailnews.arch.R;
import ru.pelraro.mailnews.arch.RegionNavigator;
import ru.pelraro.mailnews.arch.analytics.EventState;
import ru.pelraro.mailnews.arch.models.AnalyticEvent;
import ru.pelraro.mailnews.arch.models.City;
import ru.pelraro.mailnews.arch.models.ContentObject;
import ru.pelraro.mailnews.arch.models.LocationParcelable;
import ru.pelraro.mailnews.arch.models.PerformanceEvent;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.models.Status;
import ru.pelraro.mailnews.arch.models.GeoObjectParcelable;
import ru.pelraro.mailnews.arch.di.AuthorizeRequestFactory;
import ru.pelraro.mailnews.arch.di.modules.ActivityModule;
import ru.pelraro.mailnews.arch.di.modules.NetworkModule;
import ru.pelraro.mailnews.arch.di.modules.ServiceModule;
import ru.pelraro.mailnews.arch.di.modules.StorageModule;
import ru.pelraro.mailnews.arch.di.modules.AnalyticsModule;
import ru.pelraro.mailnews.arch.settings.SettingsProvider;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;
import ru.pelraro.mailnews.arch.ui.presenters.RubricsPresenter;
import ru.pelraro.mailnews.arch.utils.FcmConfig;

/**
 * Each presenter is a dagger Lazy, so it is created on the first get() and the same instance is
 * returned later; registering, observing and executing through separate get() calls relies on
 * that.
 */
public class SplashActivity extends AppCompatActivity {
    @Inject Lazy<RubricsPresenter> rubricsPresenter;
    @Inject Lazy<SettingsProvider> settingsProvider;
    @Inject Lazy<AnalyticsPresenter<AnalyticEvent, List<Status>>> analyticsPresenter;
    @Inject Lazy<AnalyticsPresenter<City, List<Status>>> cityPresenter;
    @Inject Lazy<AnalyticsPresenter<LocationParcelable, List<City>>> cityLocationPresenter;
    @Inject Lazy<AnalyticsPresenter<Void, List<City>>> citiesPresenter;
    @Inject Lazy<AnalyticsPresenter<Void, List<ContentObject>>> contentPresenter;
    @Inject@Named("FCM") Lazy<AnalyticsPresenter<Void, List<Status>>> fcmPresenter;
    @Inject Lazy<AnalyticsPresenter<PerformanceEvent, List<Status>>> performancePresenter;
    @Inject@Named("NOTIFICATIONS_STATUS") Lazy<AnalyticsPresenter<Void, List<Status>>> notificationsPresenter;
    @Inject@Named("UID") Lazy<AnalyticsPresenter<Void, List<Status>>> uidPresenter;
    @Inject@Named("SPLASH") Lazy<FcmConfig> splashPresenter;
    @Inject@Named("LATEST_RUBRIC") Lazy<AnalyticsPresenter<Void, List<Rubric>>> latestRubricPresenter;

    /**
     * Forwarded to whichever screen ends the chain; stays null when the intent has neither extras
     * nor the push payload bundle.
     */
    private Bundle launchExtras;
    /**
     * Launch start in wall-clock milliseconds, handed to the main screen.
     */
    private long startTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Taken before super.onCreate and layout inflation so the measured time includes them.
        setStartTime(System.currentTimeMillis());

        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_activity);

        // Injection must finish before any Lazy field below is touched.
        AuthorizeRequestFactory.Builder component = AuthorizeRequestFactory.builder();
        component.appComponent(((MailNewsApplication)getApplication()).getComponent());
        component.activityModule(new ActivityModule(this));
        component.networkModule(new NetworkModule());
        component.storageModule(new StorageModule());
        component.analyticsModule(new AnalyticsModule());
        component.serviceModule(new ServiceModule());
        component.build().inject(this);

        launchExtras = getIntent().getExtras();
        // The push payload bundle is consulted only when the intent has no extras at all.
        if (null == launchExtras) {
            launchExtras = getIntent().getBundleExtra("ru.pelraro.mailnews.push_payloads");
        }

        // Only these three are registered here; later presenters are registered by the step that
        // first uses them.
        getLifecycle().addObserver(performancePresenter.get());
        getLifecycle().addObserver(analyticsPresenter.get());
        getLifecycle().addObserver(citiesPresenter.get());

        // Keeps a recreation from repeating the analytics event, the city lookup and the ad load.
        if (savedInstanceState == null) {
            performancePresenter.get().observe(this, (List<Status> status) -> {
            }, Throwable::printStackTrace);
            performancePresenter.get().execute(Collections.singletonList(PerformanceEvent.create("Counter_AppLaunch", true)));

            citiesPresenter.get().observe(this, (List<City> cities) -> {
                // A city is known when the list is non-empty and its first id is zero or more.
                // Example: first id 5 goes to loadUid, first id -1 to requestLocation.
                if (cities != null && !cities.isEmpty() && (cities.get(0).getId() >= 0L)) {
                    loadUid();
                } else {
                    requestLocation();
                }
            }, Throwable::printStackTrace);

            citiesPresenter.get().execute(Collections.emptyList());

            // фоновая подгрузка объявлений
            AdMediationManager.getInstance().load(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Same code as the coarse location request in requestLocation.
        if (requestCode==1001) {
            // An empty grant array counts as a denial and opens region selection.
            if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            } else {
                RegionNavigator.openRegionSelection(this);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sent on every resume with status on or off, read from the ad preference at that moment.
        analyticsPresenter.get().execute(Collections.singletonList(AnalyticEvent.builder()
                .id(getString(NotificationResources.id_settings_ad_on_off))
                .params(Collections.singletonMap(
                "status",
                PreferencesTools.areAdsAllowed(this) ? "on" : "off"
        )).state(EventState.STARTUP).build()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The region picker's answer is handled under code 1001; any other request code only
        // reaches the superclass.
        if (requestCode==1001) {
            if (resultCode==RESULT_OK) {
                // A missing id extra falls back to the cancelled marker's id, so it is reported
                // like a cancellation.
                long cityId = data.getLongExtra("ru.pelraro.mailnews.CITY_ID", GeoObjectParcelable.CANCELED.getId());
                String cityName = data.getStringExtra("ru.pelraro.mailnews.CITY_NAME");
                loadCitiesStatus(Collections.singletonList(City.just(cityId, cityName)));
            } else {
                // Any non-OK result reports the cancelled marker's id and name as the city.
                loadCitiesStatus(Collections.singletonList(City.just(GeoObjectParcelable.CANCELED.getId(), GeoObjectParcelable.CANCELED.getCityName())));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadUid() {
        getLifecycle().addObserver(uidPresenter.get());

        uidPresenter.get().observe(this, (List<Status> status) -> {
            loadRubrics();
        }, (Throwable error) -> {
            if (null != error)
                error.printStackTrace();
            loadRubrics();
        });

        uidPresenter.get().execute(Collections.emptyList());
    }

    /**
     * Called with the cities found by location (an empty list after a lookup error) or with the
     * single chosen city; loadUid follows either way.
     */
    private void loadCitiesStatus(List<City> reportedCities) {
        getLifecycle().addObserver(cityPresenter.get());

        cityPresenter.get().observe(this, (List<Status> status) -> {
            loadUid();
        }, (Throwable error) -> {
            if (null != error)
                error.printStackTrace();
            loadUid();
        });

        cityPresenter.get().execute(reportedCities);
    }

    /**
     * On success a startup analytics event carries the notification state; on error no event is
     * sent, but loadFcm still runs.
     */
    private void checkNotifications() {
        getLifecycle().addObserver(notificationsPresenter.get());

        notificationsPresenter.get().observe(this, (List<Status> status) -> {
            // SystemOff when notifications are disabled for the app system-wide; otherwise On if
            // the first status reports true, and AppOff if it reports false or the list is null or
            // empty. Example: enabled with [true] gives On, with [] gives AppOff.
            AnalyticEvent notificationsStatusEvent = AnalyticEvent.builder()
                    .id(getString(NotificationResources.id_settings_pushes_on_off))
                    .params(Collections.singletonMap(
                            "status",
                            NotificationManagerCompat.from(this).areNotificationsEnabled() ? ((status != null) && (!status.isEmpty()) && status.get(0).getStatus() ? "On" : "AppOff") : "SystemOff")
                    ).state(EventState.STARTUP).build();
            analyticsPresenter.get().execute(Collections.singletonList(notificationsStatusEvent));
            loadFcm();
        }, (Throwable error) -> {
            if (null != error)
                error.printStackTrace();
            loadFcm();
        });

        notificationsPresenter.get().execute(Collections.emptyList());
    }

    /**
     * Ends in one of three ways: a location lookup that feeds loadCitiesStatus, a permission
     * request answered in onRequestPermissionsResult, or the region picker answered in
     * onActivityResult.
     */
    private void requestLocation() {
        // Only a result equal to ConnectionResult.SUCCESS goes on to the permission check.
        if (com.google.android.gms.common.b_2.a().c(this) == ConnectionResult.SUCCESS) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)== PackageManager.PERMISSION_GRANTED) {
                com.google.android.gms.location.e_2.a(this).h().a(this, locations -> {
                    // Only when both checks pass is a Location taken and turned into coordinates;
                    // otherwise region selection opens.
                    if (locations.e() && locations.b() != null) {
                        Location location = locations.b();

                        // Registered only once a location exists, so a failed lookup never binds
                        // this presenter.
                        getLifecycle().addObserver(cityLocationPresenter.get());

                        // Found cities go straight into loadCitiesStatus; on error an empty list
                        // is reported so the chain continues.
                        cityLocationPresenter.get().observe(SplashActivity.this, this::loadCitiesStatus, error -> {
                            if (null != error)
                                error.printStackTrace();
                            loadCitiesStatus(Collections.emptyList());
                        });

                        cityLocationPresenter.get().execute(Collections.singletonList(LocationParcelable.builder().latitude(location.getLatitude()).longitude(location.getLongitude()).build()));
                    } else {
                        // Нет инфы о местоположении устройства - перенаправляем на экран выбора региона
                        RegionNavigator.openRegionSelection(this);
                    }
                });
            } else {
                // Only coarse location is requested; the answer comes back with code 1001.
                ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.ACCESS_COARSE_LOCATION }, 1001);
            }
        } else {
            // Нет работающих сервисов гугла - перенаправляем на экран выбора региона
            RegionNavigator.openRegionSelection(this);
        }
    }

    /**
     * The rubric list is not used here; both outcomes continue to loadLatestRubrics.
     */
    private void loadRubrics() {
        getLifecycle().addObserver(rubricsPresenter.get());

        rubricsPresenter.get().observe(this, (List<Rubric> rubrics) -> {
            loadLatestRubrics();
        }, (Throwable error) -> {
            if (null != error)
                error.printStackTrace();
            loadLatestRubrics();
        });

        rubricsPresenter.get().execute(Collections.emptyList());
    }

    private void loadLatestRubrics() {
        getLifecycle().addObserver(latestRubricPresenter.get());

        latestRubricPresenter.get().observe(this, (List<Rubric> rubrics) -> {
            checkNotifications();
        }, (Throwable error) -> {
            if (null != error)
                error.printStackTrace();
            checkNotifications();
        });

        latestRubricPresenter.get().execute(Collections.emptyList());
    }

    /**
     * The status list is not inspected; loadContent follows either way.
     */
    private void loadFcm() {
        getLifecycle().addObserver(fcmPresenter.get());

        fcmPresenter.get().observe(this, (List<Status> status) -> {
            loadContent();
        }, (Throwable error) -> {
            if (null != error)
                error.printStackTrace();
            loadContent();
        });

        fcmPresenter.get().execute(Collections.emptyList());
    }

    /**
     * The only step that leaves the splash: a non-empty content list opens the content screen with
     * those objects, while a null or empty list, or an error, opens the main screen with the start
     * time. finish then removes the splash so Back does not return to it.
     */
    private void loadContent() {
        getLifecycle().addObserver(contentPresenter.get());

        contentPresenter.get().observe(this, (List<ContentObject> contentObjects) -> {
            if ((null != contentObjects) && !contentObjects.isEmpty()) {
                RegionNavigator.openContent(this, contentObjects, launchExtras);
                finish();
            } else {
                RegionNavigator.openMain(this, getStartTime(), launchExtras);
                finish();
            }
        }, (Throwable error) -> {
            RegionNavigator.openMain(this, getStartTime(), launchExtras);
            finish();
        });

        contentPresenter.get().execute(Collections.emptyList());
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
