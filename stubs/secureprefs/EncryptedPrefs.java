// Stand-in for the sign-in SDK's encrypted preferences writer (recovered name secureprefs.EncryptedPrefs): the
// SDK's keystore encryption is not rebuilt, so nothing is written.
package secureprefs;

import android.content.Context;

public class EncryptedPrefs {

    public final Context context;

    public EncryptedPrefs(Context context) {
        this.context = context;
    }

    public void store(String name, String keyAlias, SafePreferences preferences) {
    }
}
