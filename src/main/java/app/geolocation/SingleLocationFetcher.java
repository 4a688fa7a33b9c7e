/*
 * Requests one location fix from the gps and network providers. UpdateLocationListener turns a fix
 * into LocationInfo, stores it in the configured cache and schedules timeoutTask after
 * config.interval. Single-update requests are delivered on the main looper, and the handler posts
 * there too. LocationConfig bundles the intervals and the cache the fetcher writes to.
 * fromLocation is the shared conversion used by the listener and by LocationConverter.
 */
package app.geolocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import app.auth.login3.TaskRunnable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLocationFetcher {

    public final LocationConfig config;

    public final LocationManager locationManager;

    /**
     * Main looper; single-update callbacks are delivered on it.
     */
    public final Looper looper;

    /**
     * Posts timeoutTask on the main thread.
     */
    public final Handler handler;

    public final UpdateLocationListener locationListener;

    public final NoOpLocationListener noOpListener;

    public final Runnable timeoutTask;

    public final AtomicBoolean requesting;

    public static final class NoOpLocationListener implements LocationListener {
        @Override // android.location.LocationListener
        public void onLocationChanged(Location location) {
            Intrinsics.checkNotNullParameter(location, "location");
        }

        @Override // android.location.LocationListener
        public void onProviderDisabled(String provider) {
            Intrinsics.checkNotNullParameter(provider, "provider");
        }

        @Override // android.location.LocationListener
        public void onProviderEnabled(String provider) {
            Intrinsics.checkNotNullParameter(provider, "provider");
        }

        @Override // android.location.LocationListener
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    public static final LocationInfo fromLocation(SingleLocationFetcher singleLocationFetcher, Location location) {
        // Throws NullPointerException for a null fetcher; the fetcher is not otherwise read.
        Objects.requireNonNull(singleLocationFetcher);
        // The extra field tags the provider, so a GPS fix yields "gps (default)". The fix's own
        // time is kept rather than now, so LocationCache ages it from when it was taken.
        return new LocationInfo(new Date(location.getTime()), location.getAccuracy(), location.getLatitude(), location.getLongitude(), location.getProvider() + " (default)");
    }

    public SingleLocationFetcher(Context context, LocationConfig config) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.config = config;
        // Fails at once with IllegalStateException when the system offers no LocationManager.
        Object objC = ContextCompat.getSystemService(context, LocationManager.class);
        if (objC == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        this.locationManager = (LocationManager) objC;
        Looper mainLooper = Looper.getMainLooper();
        this.looper = mainLooper;
        this.handler = new Handler(mainLooper);
        this.locationListener = new UpdateLocationListener();
        this.noOpListener = new NoOpLocationListener();
        this.timeoutTask = new TaskRunnable(this);
        this.requesting = new AtomicBoolean(false);
    }

    /**
     * Callers must hold location permission; the lint check is suppressed here, and the platform
     * throws SecurityException without it.
     */
    @SuppressLint({"MissingPermission"})
    public final void requestLocation() {
        List<String> allProviders = this.locationManager.getAllProviders();
        Intrinsics.checkNotNullExpressionValue(allProviders, "locationManager.allProviders");
        // Each provider is asked only if the device lists it, so a device with neither makes no
        // request and gets no callback.
        if (allProviders.contains("gps")) {
            this.locationManager.requestSingleUpdate("gps", this.noOpListener, this.looper);
        }
        if (allProviders.contains("network")) {
            this.locationManager.requestSingleUpdate("network", this.noOpListener, this.looper);
        }
    }

    public static final class LocationConfig {

        /**
         * Delay in milliseconds before timeoutTask runs after a fix, passed straight to
         * postDelayed.
         */
        public final long interval;

        public final long minInterval;

        public final GeolocationCache cache;

        public LocationConfig(long interval, long minInterval, GeolocationCache cache) {
            Intrinsics.checkNotNullParameter(cache, "cache");
            this.interval = interval;
            this.minInterval = minInterval;
            this.cache = cache;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LocationConfig)) {
                return false;
            }
            LocationConfig locationConfig = (LocationConfig) obj;
            if (this.interval != locationConfig.interval || this.minInterval != locationConfig.minInterval) {
                return false;
            }
            // areEqual treats two nulls as equal and otherwise defers to cache.equals.
            return Intrinsics.areEqual(this.cache, locationConfig.cache);
        }

        @Override
        public int hashCode() {
            long interval = this.interval;
            long minInterval = this.minInterval;
            // Each long folds its high and low 32 bits with XOR. For example, interval 1 and
            // minInterval 2 give (1*31+2)*31 = 1023, plus the cache's hash.
            return this.cache.hashCode() + (((int) (interval ^ (interval >>> 32))) * 31 + ((int) (minInterval ^ (minInterval >>> 32)))) * 31;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("Config(interval=");
            sb.append(this.interval);
            sb.append(", minInterval=");
            return sb.append(this.minInterval).append(", cache=").append(this.cache).append(')').toString();
        }
    }

    public final class UpdateLocationListener implements LocationListener {
        @Override // android.location.LocationListener
        public void onLocationChanged(Location location) {
            Intrinsics.checkNotNullParameter(location, "lastLocation");
            LocationInfo locationInfo = SingleLocationFetcher.fromLocation(SingleLocationFetcher.this, location);
            // Drops every outstanding single-update registration of the no-op listener, so a later
            // fix from the other provider is not delivered to it.
            SingleLocationFetcher.this.locationManager.removeUpdates(SingleLocationFetcher.this.noOpListener);
            // Removing before posting keeps at most one pending timeoutTask and restarts its delay
            // from this fix.
            SingleLocationFetcher.this.handler.removeCallbacks(SingleLocationFetcher.this.timeoutTask);
            SingleLocationFetcher.this.handler.postDelayed(SingleLocationFetcher.this.timeoutTask, SingleLocationFetcher.this.config.interval);
            // The cache is written after the timer is rescheduled, and saveLocation never receives
            // null on this path.
            SingleLocationFetcher.this.config.cache.saveLocation(locationInfo);
        }

        @Override // android.location.LocationListener
        public void onProviderDisabled(String provider) {
            Intrinsics.checkNotNullParameter(provider, "provider");
        }

        @Override // android.location.LocationListener
        public void onProviderEnabled(String provider) {
            Intrinsics.checkNotNullParameter(provider, "provider");
        }

        @Override // android.location.LocationListener
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }
}
