/*
 * Links geolocation callbacks to city selection. It keeps the repository's auto-detect flag in
 * step and publishes State values through LiveData. onStart reports whether auto-detect is on.
 * onUpdateStarted switches auto-detect on and posts Enabled, and onStop posts Disabled.
 * onLocationReceived logs the location and launches LoadAndSaveCityCoroutine for it. The
 * constructor switches auto-detect off when geoPermissionManager reports no permission.
 */
package app.cityselect;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cities.CityData;

import app.city.CityPreferences;
import app.city.CityRepository;

import coroutines.CoroutineBuilders;

import app.font.Intrinsics;

import app.geolocation.LocationInfo;

import logging.AppLogger;
import logging.LoggerRegistry;

import app.permission.PermissionRequester;

import ru.pelraro.search.geolocation.GeolocationUpdater;

import kotlin.jvm.internal.DefaultConstructorMarker;

import scopes.AppScopes;

public final class CitySelectGeolocationUpdater implements GeolocationUpdater.LocationCallback {

    public static final class Companion {
       public Companion(DefaultConstructorMarker marker) {
       }
    }

    public static final CitySelectGeolocationUpdater.Companion Companion = new CitySelectGeolocationUpdater.Companion((DefaultConstructorMarker)null);

    public final CityRepository citiesRepository;

    /**
     * Only this class writes the state. Nothing is posted at construction, so observers see no
     * value until the first callback.
     */
    public final MutableLiveData<CitySelectGeolocationUpdater.State> mutableState;

    /**
     * This is the same object as mutableState, exposed under the read-only LiveData type so
     * observers cannot post to it.
     */
    public final LiveData<CitySelectGeolocationUpdater.State> state;

    @Override
    public void onUpdateStarted() {
       this.citiesRepository.setAutoDetectEnabled(true);
       // postValue can be called from any thread and delivers on the main thread later. If several
       // posts arrive before delivery, observers may see only the latest one.
       this.mutableState.postValue(CitySelectGeolocationUpdater.State.Enabled.INSTANCE);
    }

    @Override
    public void onStop() {
       this.mutableState.postValue(CitySelectGeolocationUpdater.State.Disabled.INSTANCE);
    }

    @Override
    public boolean onStart() {
       // Reads the stored auto-detect flag through CityPreferences' first delegated property
       // descriptor. It returns true only while that flag is set.
       return this.citiesRepository.cityCache.autoDetectFlag.getValue(CityPreferences.delegatedProperties[0]);
    }

    @Override
    public void onLocationReceived(LocationInfo location) {
       // The location is rendered into the message with its toString.
       String msg = "Location updated: " + location;
       Intrinsics.checkNotNullParameter(msg, "msg");
       Iterable loggers = LoggerRegistry.loggers;
       if (loggers != null) {
          for (AppLogger logger : (Iterable<AppLogger>) loggers) {
             logger.info("CitySelectGeolocationUpdaterCallback", msg);
          }
       }

       // Loading and saving the city runs asynchronously. This callback returns before the city is
       // known. It runs on the main thread, which sets the state (the request itself goes to IO).
       CoroutineBuilders.launch(AppScopes.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), 0, (kotlin.jvm.functions.Function2) (scope, continuation) -> new LoadAndSaveCityCoroutine(this, location).run((kotlin.coroutines.Continuation) continuation), 2, null);
    }

    public CitySelectGeolocationUpdater(PermissionRequester geoPermissionManager, CityRepository citiesRepository) {
       Intrinsics.checkNotNullParameter(geoPermissionManager, "geoPermissionManager");
       Intrinsics.checkNotNullParameter(citiesRepository, "citiesRepository");
       this.citiesRepository = citiesRepository;
       this.mutableState = new MutableLiveData<>();
       Intrinsics.checkNotNullParameter(this.mutableState, "<this>");
       this.state = this.mutableState;
       // Permission is checked only once, here. A permission granted later does not re-enable
       // auto-detect on its own; onUpdateStarted does that.
       if (!geoPermissionManager.hasPermission()) {
          this.citiesRepository.setAutoDetectEnabled(false);
       }

    }

    /**
     * The base type for published states. Result carries a CityData value. Disabled, Enabled and
     * Idle are singletons, compared by identity.
     */
    public abstract static class State {
       public State() {
       }

       public State(DefaultConstructorMarker marker) {
          this();
       }

       /**
        * A value state. Two Results are equal, and hash alike, when their cityData is equal.
        */
       public static final class Result extends CitySelectGeolocationUpdater.State {
          public final CityData cityData;

          public Result(CityData cityData) {
             super((DefaultConstructorMarker)null);
             Intrinsics.checkNotNullParameter(cityData, "cityData");
             this.cityData = cityData;
          }

          @Override
          public boolean equals(Object other) {
             if (this == other) {
                return true;
             }
             if (!(other instanceof CitySelectGeolocationUpdater.State.Result)) {
                return false;
             }
             CitySelectGeolocationUpdater.State.Result result = (CitySelectGeolocationUpdater.State.Result) other;
             return Intrinsics.areEqual(this.cityData, result.cityData);
          }

          @Override
          public int hashCode() {
             return this.cityData.hashCode();
          }

          @Override
          public String toString() {
             return "Result(cityData=" + this.cityData + ')';
          }
       }

       public static final class Disabled extends CitySelectGeolocationUpdater.State {
          public static final CitySelectGeolocationUpdater.State.Disabled INSTANCE = new CitySelectGeolocationUpdater.State.Disabled();

          public Disabled() {
             super((DefaultConstructorMarker)null);
          }
       }

       public static final class Enabled extends CitySelectGeolocationUpdater.State {
          public static final CitySelectGeolocationUpdater.State.Enabled INSTANCE = new CitySelectGeolocationUpdater.State.Enabled();

          public Enabled() {
             super((DefaultConstructorMarker)null);
          }
       }

       public static final class Idle extends CitySelectGeolocationUpdater.State {
          public static final CitySelectGeolocationUpdater.State.Idle INSTANCE = new CitySelectGeolocationUpdater.State.Idle();

          public Idle() {
             super((DefaultConstructorMarker)null);
          }
       }
    }
}
