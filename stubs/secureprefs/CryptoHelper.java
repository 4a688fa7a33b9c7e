// Stand-in for the sign-in SDK's key holder (recovered name secureprefs.CryptoHelper): the alias of the key the
// encrypted preferences are stored under; no key is made here.
package secureprefs;

public final class CryptoHelper {

    public static final String KEY = "sdk_key";

    private CryptoHelper() {
    }
}
