// Stand-in for the sign-in SDK's phone-input companion (obfuscated name app.auth.profile.l_2): j1 is its
// companion object (a_2), read before a typed phone is parsed.
package app.auth.profile;

public final class l_2 {
    public static final a_2 j1 = new a_2();

    private l_2() {
    }

    public static final class a_2 {
    }
}
