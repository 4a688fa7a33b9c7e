package app.geolocation

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The device's location for the geolocation updater, read from the platform LocationManager.
 * [permissionCheck] answers whether the location permission is granted (true); without it nothing
 * is asked of the system.
 */
class LocatingRepository(context: Context, private val permissionCheck: Function0<*>) {

    private val locationManager: LocationManager? =
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    private fun granted(): Boolean = permissionCheck.invoke() == true

    /**
     * The newest last known fix of the gps and network providers, or null without permission,
     * without a LocationManager or without any fix.
     */
    @SuppressLint("MissingPermission")
    suspend fun detectLocation(): LocationInfo? {
        val manager = locationManager ?: return null
        if (!granted()) return null
        val providers = manager.allProviders.filter { it == LocationManager.GPS_PROVIDER || it == LocationManager.NETWORK_PROVIDER }
        val newest = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        return newest?.let { toInfo(it) }
    }

    /**
     * Location updates of the network provider (gps when there is none), at most one per
     * [delayMillis]; the updates are removed when the collector stops. Empty without permission.
     */
    @SuppressLint("MissingPermission")
    fun listenLocationUpdate(delayMillis: Long): Flow<LocationInfo> {
        val manager = locationManager ?: return emptyFlow()
        if (!granted()) return emptyFlow()
        val providers = manager.allProviders
        val provider = when {
            providers.contains(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            providers.contains(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            else -> return emptyFlow()
        }
        return callbackFlow {
            val listener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    trySend(toInfo(location))
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                override fun onProviderEnabled(provider: String) {}
                override fun onProviderDisabled(provider: String) {}
            }
            manager.requestLocationUpdates(provider, delayMillis, 0f, listener, Looper.getMainLooper())
            awaitClose { manager.removeUpdates(listener) }
        }
    }

    private fun toInfo(location: Location): LocationInfo =
        LocationInfo(java.util.Date(location.time), location.accuracy, location.latitude, location.longitude, location.provider)
}
