/*
 * Streams device locations to an Rx emitter through a GoogleApiClient. subscribe builds and
 * connects the client with this class's callbacks and ties the emitter's disposal to a
 * DispatchRunnable built on this client. Once connected, onApiClientReady asks a y7.a_2 provider
 * for updates that match the stored request. Each result delivers its last location to the
 * emitter.
 */
package location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import app.auth.flow.DispatchRunnable;
import jr.k_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LocationUpdatesClient extends BaseApiClient<Location> {
    public Exception error;
    /**
     * Created only in onApiClientReady, so it is null until the client has connected.
     */
    public y7.a_2 locationProvider;
    public y7.b_2 locationCallback;
    public final Context ctx;
    public final LocationRequest request;

    /**
     * The marker is not read; ctx and the inherited context both come from the same argument.
     */
    public LocationUpdatesClient(Context context, LocationRequest locationRequest, DefaultConstructorMarker marker) {
        super(context);
        this.ctx = context;
        this.request = locationRequest;
    }

    @Override
    public void subscribe(k_2<Location> emitter) {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this.context);
        for (Api api : this.apis) {
            builder.addApi(api);
        }
        // One ObserverCallback serves as both the connection listener and the failure listener for
        // this emitter.
        ApiClient.ObserverCallback observerCallback = new ApiClient.ObserverCallback(emitter);
        builder.addConnectionCallbacks(observerCallback);
        builder.addOnConnectionFailedListener(observerCallback);
        // Stored in the inherited apiClient field as well as used locally.
        GoogleApiClient googleApiClient = this.apiClient = builder.build();
        try {
            googleApiClient.connect();
        } catch (Throwable th) {
            vr.b_2.a_2<Location> singleEmitter = (vr.b_2.a_2) emitter;
            // A throwing connect reaches RxJavaPlugins.onError only when both n() and c(th) on the
            // emitter return false.
            if (!singleEmitter.n() && !singleEmitter.c(th)) {
                io.reactivex.plugins.RxJavaPlugins.onError(th);
            }
        }
        DispatchRunnable cancelAction = new DispatchRunnable(this);
        kr.a_2 disposable = new kr.a_2(cancelAction);
        // The disposable wraps a DispatchRunnable built on this client and is attached to the
        // emitter after the connect attempt.
        io.reactivex.internal.disposables.DisposableHelper.set((vr.b_2.a_2) emitter, disposable);
        this.error = new Exception();
    }

    /**
     * The client connected: updates for the request go to a LocationResultCallback of this
     * emitter, delivered on the main looper.
     */
    @Override
    public void onApiClientReady(GoogleApiClient client, k_2<Location> emitter) {
        this.locationProvider = new y7.a_2(this.ctx);
        this.locationCallback = new LocationResultCallback(emitter);
        this.locationProvider.requestLocationUpdates(this.request, this.locationCallback, android.os.Looper.getMainLooper());
    }

    public static final class LocationResultCallback extends y7.b_2 {
        public final k_2<? super Location> emitter;

        public LocationResultCallback(k_2<? super Location> emitter) {
            this.emitter = emitter;
        }

        @Override
        public final void b(LocationResult locationResult) {
            // Nothing is emitted when n() is true, when the result is null, or when it holds no
            // last location.
            if (!((vr.b_2.a_2) this.emitter).n() && locationResult != null) {
                Location location = locationResult.getLastLocation();
                if (location != null) {
                    ((vr.b_2.a_2) this.emitter).e(location);
                }
            }
        }
    }
}
