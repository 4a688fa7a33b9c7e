// Stand-in for the private helper of Firebase's FirebaseCommonRegistrar that the shrinker made reachable
// (a(value) = safeValue: blanks and slashes become underscores, as version values allow). The real
// registrar in firebase-common keeps it private, so callers import this one.
package firebase;

public final class FirebaseCommonRegistrar {

    private FirebaseCommonRegistrar() {
    }

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
