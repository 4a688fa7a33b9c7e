package app.geolocation

import kotlinx.coroutines.CoroutineScope
import ru.pelraro.search.geolocation.GeolocationUpdater
import kotlin.coroutines.Continuation

/**
 * The city screen's "refresh geolocation": one location fix, handed to the updater's callbacks.
 * The second argument is the completion slot of the launching call, unused here.
 */
class UpdateLocationCoroutine(
    private val updater: GeolocationUpdater,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updater.getLocation()
    }
}
