package app.tls;

import ss.g_2;

/**
 * Holds only an empty companion, with no state or members of its own.
 */
public final class TlsConfigHolder {
    public static final HolderCompanion Companion = new HolderCompanion(null);

    public static final class HolderCompanion {
        public HolderCompanion(g_2 defaultConstructorMarker) {
        }
    }
}
