/*
 * Backs the city selection screen: it switches between automatic detection and a hand-picked city
 * through CityRepository, asks the geolocation updater for a fresh location, and exposes a text
 * label as LiveData. The label is written by a CityStateObserver built for this view model, which
 * maps each CitySelectGeolocationUpdater state to a string. isLocating reads the same callback's
 * state directly instead of the label.
 */
package app.city;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import app.cityselect.CitySelectGeolocationUpdater;


import app.coroutine.AppDispatchers;

import app.geolocation.UpdateLocationCoroutine;

import app.sms.SmsServiceFunctions;

import cities.CityData;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.search.geolocation.GeolocationUpdater;

public final class CitySelectViewModel {
    public final CitySelectGeolocationUpdater citySelectCallback;
    public final Context context;
    public final GeolocationUpdater geolocationUpdater;
    public final SmsServiceFunctions locatingAvailability;
    public final MediatorLiveData<String> mutableState;
    public final CityRepository repository;
    public final LiveData<String> state;
    /**
     * Writes a label into mutableState for each state value passed to its onChanged.
     */
    public final Observer<CitySelectGeolocationUpdater.State> updateObserver;

    public CitySelectViewModel(Context context, CityRepository repository, GeolocationUpdater geolocationUpdater, CitySelectGeolocationUpdater citySelectGeolocationUpdaterCallback, SmsServiceFunctions locatingAvailabilityProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(geolocationUpdater, "geolocationUpdater");
        Intrinsics.checkNotNullParameter(citySelectGeolocationUpdaterCallback, "citySelectGeolocationUpdaterCallback");
        Intrinsics.checkNotNullParameter(locatingAvailabilityProvider, "locatingAvailabilityProvider");
        this.context = context;
        this.repository = repository;
        this.geolocationUpdater = geolocationUpdater;
        this.citySelectCallback = citySelectGeolocationUpdaterCallback;
        this.locatingAvailability = locatingAvailabilityProvider;
        // Created before mutableState is assigned; this works because the observer reads that
        // field only when onChanged runs.
        this.updateObserver = new CityStateObserver(this);
        this.mutableState = new MediatorLiveData<>();
        // The same object, typed as LiveData so that callers can observe it but not set it.
        this.state = this.mutableState;
    }

    public final void refreshGeolocation() {
        GeolocationUpdater geolocationUpdater = this.geolocationUpdater;

        // The updater is wrapped in a new UpdateLocationCoroutine and passed with
        // AppDispatchers.main; the remaining arguments are fixed.
        bs.c_2.n(AppDispatchers.main, null, 0, new UpdateLocationCoroutine(geolocationUpdater, null), 3, null);
    }

    /** Location permission was just granted: the city is detected from now on, starting with an update now. */
    public final void onPermissionGranted() {
        this.repository.setAutoDetectEnabled(true);
        refreshGeolocation();
    }

    /** A city picked by hand: detection is switched off and the city is stored as the selected one. */
    public final void selectCity(CityData city) {
        // Detection is switched off even when city is null, in which case saveSelectedCity stores
        // nothing.
        this.repository.setAutoDetectEnabled(false);
        this.repository.cityCache.saveSelectedCity(city);
    }

    public final boolean isAutoDetectEnabled() {
        // Reads the SharedPreferences-backed flag, which is false if it was never set.
        return this.repository.cityCache.autoDetectFlag.getValue(CityPreferences.delegatedProperties[0]);
    }

    public final CityData getSelectedCity() {
        return this.repository.getSavedCity();
    }

    /** The geolocation callback whose state the city label follows. */
    public final CitySelectGeolocationUpdater getCityLocator() {
        return this.citySelectCallback;
    }

    /** True from a location update's start until its result or stop. */
    public final boolean isLocating() {
        // Only Enabled counts; Idle, Disabled, Result and a null value all give false.
        return this.citySelectCallback.state.getValue() instanceof CitySelectGeolocationUpdater.State.Enabled;
    }
}
