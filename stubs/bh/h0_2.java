// Stand-in for an obfuscated class of the sign-in/superapp SDK (bh.h0_2), written from its callers: only the members they use.
package bh;

/** The SDK entry point; logout does nothing here. */
public class h0_2 {
    public static final h0_2 a_5 = new h0_2();

    /** Logout (default-argument form). */
    public static void q(h0_2 self, Object reason, Object callback, int defaultsMask) {
    }

    /** Whether an account is signed in through the SDK: never here. */
    public boolean p() {
        return false;
    }
}
