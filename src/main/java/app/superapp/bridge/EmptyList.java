package app.superapp.bridge;

/** The empty result of the subscription checks; COMPANION is its shared marker. */
public final class EmptyList {
    public static final Marker COMPANION = new Marker();

    public static final class Marker {
    }
}
