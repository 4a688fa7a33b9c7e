package location;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * A reactive source backed by a GoogleApiClient: each subscription connects a client (subscribe),
 * and ObserverCallback hands the connected client to onApiClientReady or fails the emitter.
 */
public abstract class ApiClient<T> extends LocationClientBase implements jr.l_2<T> {

    protected ApiClient(Context context, Api[] apis) {
        super(context, apis);
    }

    public abstract void subscribe(jr.k_2<T> emitter);

    /** The client connected: the subclass starts its work for the emitter. */
    public abstract void onApiClientReady(GoogleApiClient client, jr.k_2<T> emitter);

    @Override
    public void a(jr.k_2<T> emitter) {
        subscribe(emitter);
    }

    /** Connection events of one subscription's client. */
    public final class ObserverCallback implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
        public final jr.k_2<T> emitter;

        public ObserverCallback(jr.k_2<T> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onConnected(@Nullable Bundle bundle) {
            onApiClientReady(apiClient, emitter);
        }

        @Override
        public void onConnectionSuspended(int cause) {
            emitter.tryOnError(new IllegalStateException("GoogleApiClient connection suspended: " + cause));
        }

        @Override
        public void onConnectionFailed(@NonNull ConnectionResult result) {
            emitter.tryOnError(new IllegalStateException("Error connecting to GoogleApiClient: " + result));
        }
    }
}
