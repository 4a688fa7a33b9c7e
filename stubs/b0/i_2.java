// Stand-in for androidx.core.app.BundleCompat (obfuscated name b0.i_2): b(bundle, key, binder) = putBinder.
package b0;

import android.os.Bundle;
import android.os.IBinder;

public final class i_2 {

    private i_2() {
    }

    public static void b(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }
}
