package app.commonid;

/**
 * Stand-in for the sign-in SDK's common-id storage (recovered name app.commonid.CommonIdStorage): only its
 * Kotlin companion is named; the id itself lives in the "__common_id_prefs__" preferences.
 */
public final class CommonIdStorage {

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
