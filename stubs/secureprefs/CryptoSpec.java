// Stand-in for the sign-in SDK's cipher settings (recovered name secureprefs.CryptoSpec): one default.
package secureprefs;

public enum CryptoSpec {
    DEFAULT
}
