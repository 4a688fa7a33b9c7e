// Stand-in for an obfuscated class of the sign-in/superapp SDK (ij.a_2), written from its callers: only the members they use.
package ij;

/**
 * The SDK's core: g() = its auth data provider (none here: no user is signed in to the SDK); f() = the core
 * itself, m = its auth API.
 */
public final class a_2 {
    private static final a_2 CORE = new a_2();

    public final app.account.g0_2 m = new d9.e_2();

    private a_2() {
    }

    public static a_2 f() {
        return CORE;
    }

    public static Object g() {
        return null;
    }
}
