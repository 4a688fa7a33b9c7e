/*
 * Builds reactive location streams. One stream gives a live fix from the fused provider or the
 * platform provider. A timed variant falls back to the last known location, and the last-known
 * lookup itself falls back to a configured default location. Each stream is handed the io
 * scheduler and then the Android main-thread scheduler. Two helpers check the device location mode
 * setting and whether Play Services is available.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.provider.Settings;

import callables.ContextCallable;

import com.google.android.gms.location.LocationRequest;

import common.ErrorHandlers;

import geo.LocationConfig;
import geo.LocationDefaults;

import handlers.LocationErrorHandlers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jr.j_2;
import jr.p_2;

import io.reactivex.functions.Consumer;

import places.DefaultLocation;

import providers.FusedLocationOnSubscribe;
import providers.ManagerLocationOnSubscribe;

import vr.f0_2;
import vr.r_2;
import vr.w_2;
import vr.x_2;

import z6.g_2;

public final class LocationSource {
    public static final j_2<Location> locationUpdates(Context context) {
        LocationRequest request = new LocationRequest();
        request.G(100);
        // request.f holds the update count, which is read back below to decide whether E is
        // applied to the fused stream.
        request.f = 1;
        LocationConfig config = new LocationConfig();
        // The platform provider uses the network provider, one update, a smallest displacement of
        // 10 and an interval of 1000.
        config.provider = "network";
        config.numUpdates = 1L;
        config.smallestDisplacement = 10.0F;
        config.interval = 1000L;
        j_2 observable;
        // Fused provider when Play Services are available, the platform provider otherwise
        if (isPlayServicesAvailable(context)) {
            FusedLocationOnSubscribe fusedSource = new FusedLocationOnSubscribe(context, request, null);
            observable = new vr.b_2<>(fusedSource);
            int numUpdates = request.f;
            // E is applied only for a count from 1 to Integer.MAX_VALUE - 1. With the count set to
            // 1 it gets E(1); for zero, a negative count or MAX_VALUE the fused stream is used as
            // built.
            if (numUpdates > 0 && numUpdates < Integer.MAX_VALUE) {
                observable = observable.E(numUpdates);
            }
        } else {
            ManagerLocationOnSubscribe managerSource = new ManagerLocationOnSubscribe(context, config, null);
            j_2 managerObservable = new vr.b_2<>(managerSource);
            long numUpdates = config.numUpdates;
            // Unlike the fused branch, an out-of-range count here does not keep the stream. It is
            // replaced by j_2.o built from an exception, so subscribers get "Unexpected
            // numUpdates" instead of locations.
            if (numUpdates > 0L && numUpdates < Long.MAX_VALUE) {
                observable = managerObservable.E(numUpdates);
            } else {
                observable = j_2.o(new Exception("Unexpected numUpdates"));
            }
        }
        j_2 subscribed = observable.D(io.reactivex.schedulers.Schedulers.io());
        ErrorHandlers onError = ErrorHandlers.LOCATION_UPDATES;
        Consumer<Object> onNext = or.a_2.d;
        io.reactivex.functions.Action onComplete = or.a_2.c;
        // The LOCATION_UPDATES handler is passed as the error consumer. The same completion action
        // fills both action slots of l.
        return subscribed.l(onNext, onError, onComplete, onComplete).w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static final j_2<Location> locationWithTimeout(Context context, long timeoutMillis) {
        j_2 updates = locationUpdates(context);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        j_2 fallback = lastKnownLocation(context);
        p_2 scheduler = es.a_2.b;
        // Both values are constants, so these checks fail only if es.a_2.b is null.
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Falls back to the last known location on timeout and on error
        f0_2 timeout = new f0_2<>(updates, timeoutMillis, unit, scheduler, fallback);
        // lastKnownLocation is called a second time, so the timeout path and the error path each
        // hold their own independent stream.
        j_2 errorFallback = lastKnownLocation(context);
        or.a_2.j_2 resume = new or.a_2.j_2<>(errorFallback);
        return new w_2<>(timeout, resume);
    }

    public static final j_2<Location> lastKnownLocation(Context context) {
        ContextCallable callable = new ContextCallable(context, 1);
        j_2 source = new r_2<>(callable);
        LocationErrorHandlers onError = LocationErrorHandlers.LAST_LOCATION;
        Consumer<Object> onNext = or.a_2.d;
        io.reactivex.functions.Action onComplete = or.a_2.c;
        j_2 handled = source.l(onNext, onError, onComplete, onComplete);
        LocationDefaults defaults = LocationDefaults.INSTANCE;
        DefaultLocation defaultLocation = LocationDefaults.defaultLocation;
        // A missing default location throws here, when the stream is built, not when someone
        // subscribes.
        Objects.requireNonNull(defaultLocation, "item is null");
        // Emits the default location on error
        or.a_2.j_2 fallback = new or.a_2.j_2<>(defaultLocation);
        // x_2 pairs the handled lookup with the default location; the io scheduler and the
        // main-thread scheduler are then applied in that order.
        return new x_2<>(handled, fallback).D(io.reactivex.schedulers.Schedulers.io()).w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static final boolean isLocationModeOn(Context context) {
        LocationDefaults locationDefaults = LocationDefaults.INSTANCE;
        int mode = 0;
        // If the setting is absent, the exception is swallowed and mode stays 0, so the location
        // mode reads as off. Any nonzero mode counts as on.
        try {
            mode = Settings.Secure.getInt(context.getContentResolver(), "location_mode");
        } catch (Settings.SettingNotFoundException e) {
        }
        return mode != 0;
    }

    public static final boolean isPlayServicesAvailable(Context context) {
        int versionCode = g_2.e;
        // Only a result of 0 from z6.i_2.b counts as available. Any other result makes
        // locationUpdates use the platform provider.
        return z6.i_2.b(context, 12451000) == 0;
    }
}
