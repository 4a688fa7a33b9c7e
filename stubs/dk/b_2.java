// Stand-in for an obfuscated class of the sign-in/superapp SDK (dk.b_2), written from its callers: only the members they use.
package dk;

import android.location.Location;

/** Location helpers: b = the location that stands for "none". */
public final class b_2 {
    public static final Location b = new Location("");

    private b_2() {
    }
}
