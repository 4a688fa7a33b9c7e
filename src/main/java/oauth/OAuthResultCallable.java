/*
 * Runs one of three lookups for a Context, chosen by kind, and returns the result as a plain
 * Object. Kind 1 is the involved one. It checks the system location mode, tries the fused provider
 * from Google Play services, then falls back to the best last-known fix from LocationManager. If
 * that also fails it returns LocationDefaults.DEFAULT_LOCATION, so it never returns null. Because
 * it can block on a connection, kind 1 must be called off the main thread.
 */
package oauth;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import com.my.tracker.MyTracker;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import constants.OkAppKeyProvider;

import app.auth.config.AuthConfig;
import app.auth.config.AuthConfigHolder;
import app.font.Intrinsics;

import geo.LocationDefaults;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.location.LocationServices;

import ru.pelraro.mailnews.R;

// kind 0: OK app key, kind 1: last known location, otherwise: MyTracker instance id
public final class OAuthResultCallable implements Callable {
    public final int kind;
    public final Context context;

    @Override
    public final Object call() {
        int kind = this.kind;
        Location end = null;
        switch (kind) {
            case 0:
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                // AuthConfigHolder.config must be set before call(); otherwise the
                // uninitialized-property exception is thrown and nothing is returned.
                AuthConfig config = AuthConfigHolder.config;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                // The provider is only checked for null; the returned key is read from the app's
                // string resources, not from the provider.
                Objects.requireNonNull((OkAppKeyProvider) config.okAppKeyProvider);
                String string = context.getString(R.string.vk_odnoklassniki_app_key);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026vk_odnoklassniki_app_key)");
                return string;
            case 1:
                Context context2 = this.context;
                Intrinsics.checkNotNullParameter(context2, "$context");
                int value = 0;
                try {
                    // A missing setting leaves value at 0, which skips every lookup and yields the
                    // default location.
                    value = Settings.Secure.getInt(context2.getContentResolver(), "location_mode");
                } catch (Settings.SettingNotFoundException ignored) {
                }
                if (value != 0) {
                    Location lastLocation;
                    // The fused provider is tried only when the availability check returns 0 for
                    // the given minimum version; otherwise lastLocation stays null and
                    // LocationManager is used instead.
                    if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context2, 12451000) == 0) {
                        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context2);
                        builder.addApi((Api) LocationServices.API);
                        GoogleApiClient googleApiClient = builder.build();
                        // Throws IllegalStateException on the main thread, before blockingConnect
                        // could block it.
                        Preconditions.checkState(Looper.myLooper() != Looper.getMainLooper(), "blockingConnect must not be called on the UI thread");
                        ConnectionResult connectionResult = googleApiClient.blockingConnect();
                        lastLocation = null;
                        if (connectionResult.isSuccess()) {
                            try {
                                // Any exception from the lookup is swallowed and leaves
                                // lastLocation null. The finally block disconnects the client
                                // either way, but only after a successful connection.
                                lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                            } catch (Exception ignored) {
                            } finally {
                                googleApiClient.disconnect();
                            }
                        }
                    } else {
                        lastLocation = null;
                    }
                    if (lastLocation == null) {
                        // A missing location service leaves end null, which later gives the
                        // default location.
                        LocationManager manager = (LocationManager) context2.getSystemService("location");
                        if (manager != null) {
                            float accuracy = Float.MAX_VALUE;
                            long time = 0;
                            List<String> providers = manager.getAllProviders();
                            if (providers != null) {
                                // Keeps the newest fix that is also more accurate than the current one
                                for (String item : providers) {
                                    try {
                                        // A provider the app lacks permission for throws
                                        // SecurityException; it is caught, so the loop continues
                                        // with the next provider.
                                        Location lastKnownLocation = manager.getLastKnownLocation(item);
                                        if (lastKnownLocation != null) {
                                            float accuracy2 = lastKnownLocation.getAccuracy();
                                            long time2 = lastKnownLocation.getTime();
                                            // The first non-null fix is always taken, whatever its
                                            // values. Example: fix A has time 100 and accuracy 20,
                                            // then fix B has time 200 and accuracy 50. B is newer
                                            // but has a larger accuracy radius, so A is kept.
                                            if (end == null || (time2 > time && accuracy2 < accuracy)) {
                                                end = lastKnownLocation;
                                                time = time2;
                                                accuracy = accuracy2;
                                            }
                                        }
                                    } catch (SecurityException ignored) {
                                    }
                                }
                            }
                        }
                    } else {
                        end = lastLocation;
                    }
                }
                // end is still null here when location mode is off, the manager is absent or no
                // provider has a fix.
                if (end == null) {
                    return LocationDefaults.DEFAULT_LOCATION;
                }
                return end;
            default:
                Context context3 = this.context;
                Intrinsics.checkNotNullParameter(context3, "$context");
                // Any other kind returns the MyTracker instance id for this context.
                return MyTracker.getInstanceId(context3);
        }
    }

    /**
     * The context comes first and the kind second; the context is not null-checked until call().
     */
    public OAuthResultCallable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
