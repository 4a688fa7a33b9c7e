/*
 * Subscribes to fused location updates at the configured interval and writes each fix into the
 * Config's GeolocationCache. The constructor builds the clients and a balanced-power
 * LocationRequest; requestLocationOnce registers the inner callback, which stores each result, and
 * ties the coroutine's failure and cancellation to that registration.
 */
package app.geolocation;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import app.collect.CoroutineIntrinsics;
import app.continuation.Continuation;
import app.coroutine.CancellableContinuationImpl;
import app.font.Intrinsics;
import app.functions.Function1;
import app.lambda.Lambda;
import kotlin.Unit;
import app.locationservices.FusedLocationClient;
import app.locationservices.LocationApis;
import app.locationservices.LocationSettingsClient;
import app.locationservices.LocationUpdateCallback;
import app.suspend.CoroutineSingletons;
import app.tasks.Task;
import app.tasks.TaskExecutors;
import app.tasks.TaskImpl;
import app.text.StringBuilders;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.Date;

public final class LocationProvider {

    /**
     * One instance is made per requestLocationOnce call and also serves as the handle passed to
     * removeLocationUpdates.
     */
    public final class LocationResultCallback extends LocationUpdateCallback {

        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Only the newest fix in a batch is kept; a null result or a missing location stores
            // nothing.
            Location location = locationResult == null ? null : locationResult.getLastLocation();
            if (location != null) {
                // A network fix would be saved with extra "network (GLS)".
                config.cache.saveLocation(new LocationInfo(new Date(location.getTime()), location.getAccuracy(),
                        location.getLatitude(), location.getLongitude(), location.getProvider() + " (GLS)"));
            }
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
        }
    }

    public final Config config;
    public final FusedLocationClient fusedClient;
    public final LocationSettingsClient settingsClient;
    public final LocationRequest request;

    /**
     * Equality and hashing use both the interval in milliseconds and the cache.
     */
    public static final class Config {
        public final long intervalMillis;
        public final GeolocationCache cache;

        public Config(long intervalMillis, GeolocationCache cache) {
            Intrinsics.checkNotNullParameter(cache, "cache");
            this.intervalMillis = intervalMillis;
            this.cache = cache;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Config)) {
                return false;
            }
            Config other = (Config) o;
            if (intervalMillis != other.intervalMillis) {
                return false;
            }
            if (!Intrinsics.areEqual(cache, other.cache)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            long interval = this.intervalMillis;
            // Folds the long interval to an int by XORing its halves, times 31, plus the cache's
            // hash; for 60000 ms that is 60000 * 31 = 1860000 plus cache.hashCode().
            return cache.hashCode() + (int) (interval ^ interval >>> 32) * 31;
        }

        @Override
        public String toString() {
            return StringBuilders.of("Config(interval=").append(intervalMillis).append(", cache=").append(cache)
                    .append(')').toString();
        }
    }

    // Suspends until the request fails; cancelling the caller removes the location updates.
    public Object requestLocationOnce(Continuation<? super Unit> continuation) {
        // Wraps the intercepted caller continuation so the request can suspend and be cancelled.
        CancellableContinuationImpl<Unit> cont =
                new CancellableContinuationImpl<>(CoroutineIntrinsics.intercepted(continuation), 1);
        cont.initCancellability();
        final LocationResultCallback callback = new LocationResultCallback();
        // Updates are delivered on the main looper, so the callback and its cache writes run on
        // the main thread.
        Task<Void> task = fusedClient.requestLocationUpdates(request, callback, Looper.getMainLooper());
        ContinuationFailureListener failureListener = new ContinuationFailureListener(cont);
        TaskImpl<Void> taskImpl = (TaskImpl<Void>) task;
        // No success listener is added, so the task succeeding leaves cont unresumed; the failure
        // listener runs on the main thread.
        taskImpl.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);

        // Function of one argument whose argument, the cancellation cause, is ignored; it removes
        // the same callback registered above.
        final class RemoveUpdatesOnCancel extends Lambda implements Function1 {
            @Override
            public Object invoke(Object cause) {
                fusedClient.removeLocationUpdates(callback);
                return Unit.INSTANCE;
            }

            RemoveUpdatesOnCancel() {
                super(1);
            }
        }
        cont.invokeOnCancellation(new RemoveUpdatesOnCancel());
        // While cont has not been resumed, getResult yields COROUTINE_SUSPENDED, which is returned
        // to suspend the caller; otherwise the method returns Unit.
        Object result = cont.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public LocationProvider(Context appContext, Config config) {
        Intrinsics.checkNotNullParameter(appContext, "context");
        this.config = config;
        // Reading the key makes sure LocationApis is initialized before the clients are built.
        Object clientKey = LocationApis.CLIENT_KEY;
        fusedClient = new FusedLocationClient(appContext);
        settingsClient = new LocationSettingsClient(appContext);

        LocationRequest request = new LocationRequest();
        request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        long interval = config.intervalMillis;
        // A negative interval is rejected before the request is changed; zero is allowed.
        if (interval < 0L) {
            throw new IllegalArgumentException(new StringBuilder(38).append("invalid interval: ").append(interval)
                    .toString());
        }
        request.interval = interval;
        // Unless a fastest interval was set explicitly, it becomes one sixth of the interval,
        // truncated: 60000 ms gives 10000 ms and 1000 ms gives 166 ms.
        if (!request.explicitFastestInterval) {
            request.fastestInterval = (long) (interval / 6.0);
        }

        this.request = request;
    }
}
