// Stand-in for an obfuscated class of the sign-in/superapp SDK (ij.a_2), written from its callers: only the members they use.
package ij;

/** The SDK's core: g() = its auth data provider (none here: no user is signed in to the SDK). */
public final class a_2 {
    private a_2() {
    }

    public static Object g() {
        return null;
    }
}
