// Stand-in for the sign-in SDK's encrypted key storage (recovered name keystore.CryptoHolder): the API
// config's storage when it keeps its keys in the kit's encrypted preferences (prefs).
package keystore;

import crypto.SafePrefs;

public class CryptoHolder {
    public final SafePrefs prefs;

    public CryptoHolder(SafePrefs prefs) {
        this.prefs = prefs;
    }
}
