/*
 * Holds only a static companion instance with no state or behavior. The companion's constructor
 * ignores its marker argument.
 */
package app.tls;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TlsConfigHolder {
    public static final HolderCompanion Companion = new HolderCompanion(null);

    public static final class HolderCompanion {
        public HolderCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
