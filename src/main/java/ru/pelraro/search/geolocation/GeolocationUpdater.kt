/*
 * Delivers location fixes to registered callbacks in two ways: a one-off lookup bounded by a
 * timeout, and a continuous update stream. The stream starts when the app process comes to the
 * foreground and is cancelled when it goes to the background. Creating an instance through the
 * companion stores it in a static field and registers it with the process lifecycle.
 */
package ru.pelraro.search.geolocation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import config.GeoConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.geolocation.LocatingRepository
import app.geolocation.LocationInfo
import app.permission.PermissionRequester

class GeolocationUpdater private constructor(private val locationSource: LocatingRepository, private val geoConfig: GeoConfig, private val availabilityChecker: PermissionRequester) : LifecycleObserver {

    private var updateJob: Job? = null
    /**
     * Only getLocation sets this, and nothing resets it, so after one successful lookup no later
     * ON_START launches the stream.
     */
    private var isRefreshing: Boolean = false

    // Must be ready before the observer is registered, since registration may dispatch ON_START right away
    @JvmField val callbacks = arrayListOf<LocationCallback>()

    companion object {
        @JvmField var instance: GeolocationUpdater? = null

        fun create(locationSource: LocatingRepository, geoConfig: GeoConfig, availabilityChecker: PermissionRequester): GeolocationUpdater {
            val updater = GeolocationUpdater(locationSource, geoConfig, availabilityChecker)
            instance = updater
            return updater
        }
    }

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    // Once a location has been obtained, no further updates are started
    suspend fun getLocation(): LocationInfo? {
        // The timeout is 10000 ms, or 10 seconds. The result is null on timeout or when the source
        // returns null, and callbacks hear only about non-null fixes.
        val location = withTimeoutOrNull(10000L) {
            locationSource.detectLocation()?.also { updateCallbacks(it) }
        }
        if (location != null) {
            isRefreshing = true
        }
        return location
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun updateLocationIfNeeded() {
        // The any check stops calling onStart at the first callback that returns true. If the list
        // is empty, no stream starts.
        if (!isRefreshing && availabilityChecker.isAvailable() && callbacks.any { it.onStart() }) {
            // The GlobalScope job is not bound to any lifecycle, so only the ON_STOP cancel ends
            // it. Collection runs on the default dispatcher, so callbacks are invoked off the main
            // thread.
            updateJob = GlobalScope.launch {
                locationSource.listenLocationUpdate(geoConfig.delay()).collect { updateCallbacks(it) }
            }
        }
    }

    private fun updateCallbacks(location: LocationInfo) {
        callbacks.forEach { it.onLocationReceived(location) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun stopLocationUpdates() {
        updateJob?.cancel()
    }

    interface LocationCallback {
        fun onStop()
        fun onUpdateStarted()
        fun onStart(): Boolean
        fun onLocationReceived(locationInfo: LocationInfo)
    }
}
