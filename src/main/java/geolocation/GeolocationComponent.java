/*
 * Wires city selection and geolocation objects together from an Android context, an HTTP client,
 * shared preferences and analytics trackers. Each dependency is a Kotlin lazy value whose provider
 * runs on the first getValue, so each object is built on demand and at most once per component.
 * Reading the city view model pulls in most of the graph: it forces the updater, which forces the
 * permission requester and the callback, and the callback forces the city repository. The updater
 * object itself lives in a static field of GeolocationUpdater and is shared across components.
 */
package geolocation;

import android.content.Context;
import android.content.SharedPreferences;

import analytics7.AnalyticsTracker;

import app.cache.LocationCache;

import app.city.CityHttpClient;
import app.city.CityPreferences;
import app.city.CityRepository;
import app.city.CitySelectViewModel;

import app.cityselect.CitySelectGeolocationUpdater;

import config.GeoConfig;

import app.geolocation.DetectLocationFunction;
import app.geolocation.LocatingRepository;

import okhttp3.OkHttpClient;

import app.permission.FineLocationPermission;
import app.permission.PermissionRequester;

import app.sms.SmsServiceFunctions;

import app.ui.support.ViewModelFactory;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.search.geolocation.GeolocationUpdater;

public final class GeolocationComponent {
    /**
     * Lazy CitySelectGeolocationUpdater; the same instance is registered on the updater and passed
     * to the city view model.
     */
    public final Lazy callback;
    public final Context context;
    /**
     * Built at most once per component, even though the factory makes a new helper on each call.
     */
    public final Lazy defaultFactory = LazyKt.lazy(DefaultFactory.INSTANCE);
    /**
     * Lazy CityRepository, read through getGeoSource by the callback, the app.city view model and
     * SourceFactory.
     */
    public final Lazy geoSource;
    public final Lazy locationCache;
    public final Lazy locationRepository;
    public final int limit;
    public final Function0<Unit> provider;
    public final Lazy permissionManager;
    public final SharedPreferences preferences;
    public final SmsServiceFunctions permissions;
    public final OkHttpClient settings;
    public final List<AnalyticsTracker> sources;
    public final Lazy updater;
    public final Lazy viewModel;

    public GeolocationComponent(Context context, OkHttpClient httpClient, SharedPreferences sharedPreferences, List<? extends AnalyticsTracker> list, SmsServiceFunctions smsServiceFunctions, int limit, Function0<Unit> function0) {
        this.context = context;
        this.settings = httpClient;
        this.preferences = sharedPreferences;
        this.sources = (List<AnalyticsTracker>) list;
        this.permissions = smsServiceFunctions;
        this.limit = limit;
        this.provider = function0;
        // The local provider classes capture this component and read its fields only when invoked.
        // The order in which the lazies are assigned below therefore does not matter, as long as
        // no lazy value is read inside the constructor.
        final class PermissionManagerProvider extends Lambda implements Function0 {
            PermissionManagerProvider() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                return new FineLocationPermission(GeolocationComponent.this.context);
            }
        }
        this.permissionManager = LazyKt.lazy(new PermissionManagerProvider());
        final class GeoSourceProvider extends Lambda implements Function0 {
            GeoSourceProvider() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                // The repository is built from preference-backed CityPreferences, a CityHttpClient
                // on the shared OkHttp client, and a string resource.
                return new CityRepository(new CityPreferences(GeolocationComponent.this.preferences), new CityHttpClient(GeolocationComponent.this.settings),
                        GeolocationComponent.this.context.getString(ru.pelraro.mailnews.R.string.new_mobs_host));
            }
        }
        this.geoSource = LazyKt.lazy(new GeoSourceProvider());
        final class LocationCacheProvider extends Lambda implements Function0 {
            LocationCacheProvider() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                return new LocationCache(GeolocationComponent.this.sources);
            }
        }
        this.locationCache = LazyKt.lazy(new LocationCacheProvider());
        final class LocationRepositoryProvider extends Lambda implements Function0 {
            LocationRepositoryProvider() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                // Forcing the updater also forces the callback, and both reads return the same
                // cached callback, so the view model and the updater's callback list see one
                // object.
                return new CitySelectViewModel(GeolocationComponent.this.context, getGeoSource(), (GeolocationUpdater) GeolocationComponent.this.updater.getValue(),
                        (CitySelectGeolocationUpdater) GeolocationComponent.this.callback.getValue(), GeolocationComponent.this.permissions);
            }
        }
        this.locationRepository = LazyKt.lazy(new LocationRepositoryProvider());
        final class ViewModelFactoryProvider extends Lambda implements Function0 {
            ViewModelFactoryProvider() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                // SourceFactory reads getGeoSource on each invoke, so every view model it produces
                // shares this component's single repository.
                return new ViewModelFactory(new SourceFactory(GeolocationComponent.this));
            }
        }
        this.viewModel = LazyKt.lazy(new ViewModelFactoryProvider());
        final class CallbackProvider extends Lambda implements Function0 {
            CallbackProvider() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                // Both getters force their lazies, so the callback shares the repository and the
                // permission requester used elsewhere in this component.
                CityRepository geoSource = getGeoSource();
                PermissionRequester permissionManager = getPermissionManager();
                return new CitySelectGeolocationUpdater(permissionManager, geoSource);
            }
        }
        this.callback = LazyKt.lazy(new CallbackProvider());
        final class UpdaterProvider extends Lambda implements Function0 {
            UpdaterProvider() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                Context context = GeolocationComponent.this.context;
                PermissionRequester permissionManager = getPermissionManager();
                // Reuses the shared updater instance, creating it on first use.
                GeolocationUpdater updater = GeolocationUpdater.instance;
                if (updater == null) {
                    // The locating repository and the updater receive the same permission
                    // requester.
                    updater = GeolocationUpdater.Companion.create(new LocatingRepository(context, new DetectLocationFunction(permissionManager)), new GeoConfig(context), permissionManager);
                    GeolocationUpdater.instance = updater;
                }
                CitySelectGeolocationUpdater callback = (CitySelectGeolocationUpdater) GeolocationComponent.this.callback.getValue();
                // This runs once per component because the lazy caches its result. Each new
                // component adds its own callback to the shared updater's list.
                updater.callbacks.add(callback);
                return updater;
            }
        }
        this.updater = LazyKt.lazy(new UpdaterProvider());
    }

    public final PermissionRequester getPermissionManager() {
        return (PermissionRequester) this.permissionManager.getValue();
    }

    /**
     * Forces the lazy CityRepository; every caller in this component gets the same instance.
     */
    public final CityRepository getGeoSource() {
        return (CityRepository) this.geoSource.getValue();
    }
}
