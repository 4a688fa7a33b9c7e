// Stand-in for an obfuscated class of the sign-in/superapp SDK (zg.a_2), written from its callers: only the members they use.
package zg;

/** Holds the SDK's global auth config (e), null until the SDK is set up. */
public final class a_2 {
    public static f_2 e;

    private a_2() {
    }
}
