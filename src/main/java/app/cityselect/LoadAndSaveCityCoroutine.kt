/*
 * Resolves a city from coordinates and publishes progress through the updater's mutable state. The
 * state becomes Idle first. Fetching, parsing and caching then run on the IO dispatcher. On
 * success the state becomes Result with the city; any thrown error is logged and the state becomes
 * Disabled.
 */
package app.cityselect

import android.net.Uri
import app.city.CityParser
import app.cityselect.CitySelectGeolocationUpdater.State
import app.geolocation.LocationInfo
import cities.CityData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LoggerRegistry
import org.json.JSONObject

internal class LoadAndSaveCityCoroutine(
    private val updater: CitySelectGeolocationUpdater,
    private val coords: LocationInfo,
) {
    suspend fun run() {
        updater.mutableState.value = State.Idle.INSTANCE
        runCatching {
            // Any exception from the request, the JSON parsing or the cache write reaches
            // onFailure instead of propagating.
            withContext(Dispatchers.IO) {
                fetchCity()
            }
        }.onSuccess { city ->
            LoggerRegistry.loggers?.forEach {
                it.info("CitySelectGeolocationUpdaterCallback", "City successfully updated")
            }
            updater.mutableState.value = State.Result(city)
        }.onFailure { e ->
            LoggerRegistry.loggers?.forEach {
                it.error("CitySelectGeolocationUpdaterCallback", "Error loading city by coordinates", e)
            }
            updater.mutableState.value = State.Disabled.INSTANCE
        }
    }

    // Requests the city for the current coordinates and stores it in the cache.
    private suspend fun fetchCity(): CityData {
        // The query uses each coordinate's default toString, so the URL ends with, for example,
        // lat=55.75&lon=37.62.
        val url = Uri.parse(updater.citiesRepository.mobsHost + "news/v2")
            .buildUpon()
            .appendPath("getMyCity")
            .appendQueryParameter("lat", coords.latitude.toString())
            .appendQueryParameter("lon", coords.longitude.toString())
            .toString()

        val body = updater.citiesRepository.cityHttp.fetchBody(url)
        val json = JSONObject(body)
        // The city is saved before it is returned, so a cache failure also ends in Disabled.
        return CityParser.INSTANCE.invoke(json).also { city ->
            updater.citiesRepository.cityCache.saveSelectedCity(city)
        }
    }
}
