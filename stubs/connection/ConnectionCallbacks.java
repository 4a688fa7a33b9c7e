// Stand-in for Play services' connection callbacks as the shrunken code joins them (recovered name
// connection.ConnectionCallbacks): GoogleApiClient.ConnectionCallbacks.onConnected and
// OnConnectionFailedListener.onConnectionFailed, plus the suspension update (updateState).
package connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionFailed(ConnectionResult connectionResult);

    void updateState(int cause, boolean fromService);
}
