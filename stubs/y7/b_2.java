// Stand-in for com.google.android.gms.location.LocationCallback (obfuscated name y7.b_2):
// b(result) = onLocationResult.
package y7;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public abstract class b_2 extends LocationCallback {

    /**
     * Subclasses must implement this, while the real onLocationResult is an optional no-op.
     */
    public abstract void b(LocationResult result);

    @Override
    public void onLocationResult(@NonNull LocationResult result) {
        b(result);
    }
}
