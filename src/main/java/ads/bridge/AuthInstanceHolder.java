/*
 * Holds a static volatile slot for a single AuthInstanceHolder, so a written value is visible to
 * all threads, plus an empty companion object.
 */
package ads.bridge;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AuthInstanceHolder {
    public static volatile AuthInstanceHolder instance;
    public static final Companion DEFAULT = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
