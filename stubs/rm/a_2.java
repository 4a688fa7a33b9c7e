// Stand-in for an obfuscated class of the sign-in/superapp SDK (rm.a_2), written from its callers: only the members they use.
package rm;

/** The result of a restore confirmation by the API's code (a()); a_3 is its companion that looks codes up. */
public enum a_2 {
    UNKNOWN(0);

    private final int code;

    a_2(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }

    public static final class a_3 {
    }
}
