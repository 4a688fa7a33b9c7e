// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (obfuscated name y7.a_2):
// a thin holder of the real client (requestLocationUpdates, removeLocationUpdates).
package y7;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public final class a_2 {

    public final FusedLocationProviderClient client;

    public a_2(Context context) {
        this.client = LocationServices.getFusedLocationProviderClient(context);
    }

    @SuppressWarnings("MissingPermission")
    public void requestLocationUpdates(LocationRequest request, b_2 callback, Looper looper) {
        // Drops the Task the real call returns, so a failed request goes unseen.
        client.requestLocationUpdates(request, callback, looper);
    }

    public void removeLocationUpdates(b_2 callback) {
        client.removeLocationUpdates(callback);
    }
}
