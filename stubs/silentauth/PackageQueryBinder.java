// Stand-in for the sign-in SDK's silent-auth host binder (silentauth.PackageQueryBinder), which answers
// SDK clients that bind SilentAuthService. The sign-in service is not rebuilt here: the binder keeps the
// host's PackageManager, names its interface, and answers no silent-auth request (unknown codes are refused).
package silentauth;

import android.content.pm.PackageManager;
import android.os.Binder;

public class PackageQueryBinder extends Binder {
    public static final String DESCRIPTOR = "com.vk.silentauth.host.SilentAuthService";

    public final PackageManager packageManager;

    public PackageQueryBinder(PackageManager packageManager) {
        this.packageManager = packageManager;
        attachInterface(null, DESCRIPTOR);
    }
}
