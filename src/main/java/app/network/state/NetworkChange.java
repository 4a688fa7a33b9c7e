/*
 * Transport change events passed to NetworkStateListener.onTransportChanged. Added and Removed
 * each keep one shared INSTANCE, so one value per kind is enough.
 */
package app.network.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NetworkChange {
    /**
     * Subclasses call this form with a null marker; the marker carries no data.
     */
    public NetworkChange(DefaultConstructorMarker marker) {}

    public NetworkChange() {}

    public static final class Added extends NetworkChange {
        public static final Added INSTANCE = new Added();

        public Added() {
            super(null);
        }
    }

    public static final class Removed extends NetworkChange {
        public static final Removed INSTANCE = new Removed();

        public Removed() {
            super(null);
        }
    }
}
