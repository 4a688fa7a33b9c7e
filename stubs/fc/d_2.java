// Stand-in for an obfuscated class of the sign-in/superapp SDK (fc.d_2), written from its callers: only the members they use.
package fc;

/** Checks on the SDK's API errors. */
public final class d_2 {
    private d_2() {
    }

    /** Whether the API error asks for a fresh confirmation code; the stand-in knows no such error. */
    public static boolean p(api.ApiException error) {
        return false;
    }
}
